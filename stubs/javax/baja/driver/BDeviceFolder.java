// Niagara stand-in.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public class BDeviceFolder extends BComponent
{
  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }
}
