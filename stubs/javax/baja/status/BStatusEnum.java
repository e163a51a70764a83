// Niagara stand-in.
package javax.baja.status;

import javax.baja.sys.BDynamicEnum;

public class BStatusEnum extends BStatusValue
{
  public BStatusEnum() { setValue(BDynamicEnum.make(0)); }
}
