// Niagara stand-in.
package javax.baja.control;

import javax.baja.status.BStatusEnum;

public class BEnumPoint extends BControlPoint
{
  public BEnumPoint() { set(out, new BStatusEnum()); }
}
