// Plays the host station; the README gives its arguments.
import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.BSystem600Network;
import com.welnodor.system600.enums.BApogeeUnit;
import com.welnodor.system600.point.BSystem600ProxyExt;
import com.welnodor.system600.ui.BSystem600DeviceManager;
import com.welnodor.system600.ui.BSystem600PointManager;

import javax.baja.control.BControlPoint;
import javax.baja.control.BStringPoint;
import javax.baja.sys.Sys;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Runs device discovery and then point discovery on a real bus and prints each manager's model and
 * learn tables; the host property is never set, so it keeps its default of localhost.
 */
public class Station
{
  /**
   * Arguments in order are the port, the first and last bus address to scan, a unit word and the
   * point number for the added text point. Only the first three are parsed before discovery. The
   * last two are read once per found device, so with no devices they are never checked.
   */
  public static void main(String[] args) throws Exception
  {
    BSystem600Network network = new BSystem600Network();
    network.setPort(Integer.parseInt(args[0]));
    network.getDefaultDeviceConfig().setStartAddress(Integer.parseInt(args[1]));
    network.getDefaultDeviceConfig().setEndAddress(Integer.parseInt(args[2]));
    BSystem600DeviceManager devices = new BSystem600DeviceManager();
    devices.doLoadValue(network, null);
    devices.getController().doDiscover(null);
    devices.getController().doAdd();
    System.out.println(devices.getModel() + "\n" + devices.getLearn());

    for (BSystem600Device device : network.getChildren(BSystem600Device.class))
    {
      // Any word other than exactly english, including English, selects metric.
      device.setDefaultUnit(args[3].equals("english") ? BApogeeUnit.english : BApogeeUnit.metric);
      BSystem600PointManager points = new BSystem600PointManager();
      points.doLoadValue(device.getPoints(), null);
      points.getController().doDiscover(null);
      points.getController().doAdd();
      // Creates a string point named text among the device's points; the cast depends on that
      // point's proxy being a System 600 proxy.
      BSystem600ProxyExt text = (BSystem600ProxyExt) points.getController()
        .doNew(MgrTypeInfo.make(Sys.loadType(BStringPoint.class)), "text").get(BControlPoint.proxyExt);
      text.setPointNumber(Integer.parseInt(args[4]));
      // Reads every point once, including text. A failed read leaves a fault cause on the proxy
      // instead of a new out value.
      for (BControlPoint point : device.getPoints().getChildren(BControlPoint.class))
        ((BSystem600ProxyExt) point.get(BControlPoint.proxyExt)).readSubscribed(null);
      System.out.println(points.getModel() + "\n" + points.getLearn());
    }
  }
}
