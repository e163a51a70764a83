// Niagara stand-in.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public class DeviceController extends MgrController
{
  protected DeviceController(BDeviceManager manager) { super(manager); }
}
