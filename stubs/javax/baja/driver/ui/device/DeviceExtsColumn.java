// Niagara stand-in.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn
{
  public DeviceExtsColumn(BDevice template) { super("Exts"); }

  public String text(BComponent row)
  {
    String names = "";
    for (BComponent ext : row.getChildren(BPointDeviceExt.class)) names += ext.getName() + " ";
    return names;
  }
}
