// Niagara stand-in.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;

public abstract class BPointDeviceExt extends BComponent implements BIPointFolder
{
  public BDevice getDevice() { return getAncestor(BDevice.class); }

  @Override
  public BPointDeviceExt getDeviceExt() { return this; }
}
