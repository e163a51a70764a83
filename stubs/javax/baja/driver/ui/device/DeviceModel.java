// Niagara stand-in.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.workbench.mgr.MgrModel;

public abstract class DeviceModel extends MgrModel
{
  protected DeviceModel(BDeviceManager manager) { super(manager, BDevice.class); }
}
