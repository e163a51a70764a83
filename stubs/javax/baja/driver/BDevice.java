// Niagara stand-in.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public abstract class BDevice extends BComponent
{
  /**
   * Status and health are plain strings here, whereas Niagara uses BStatus and BHealth.
   */
  public static final Property status = newProperty(0, "ok", null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property health = newProperty(0, "ok", null);

  public BDeviceNetwork getNetwork() { return getAncestor(BDeviceNetwork.class); }
}
