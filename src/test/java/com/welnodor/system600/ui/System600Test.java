/*
 * Tests the driver against a panel server that serves sample data and starts once for the whole
 * class. Before each test, a new network gets a device at address 1 named ahu and a device folder.
 * Each test drives the device or point manager as a user would: load a target, discover, then add
 * or create. It then checks the printed tables, the proxy types made and the values read. The
 * field editor's static cancel flag lets one test make the discovery dialogs count as cancelled.
 */
package com.welnodor.system600.ui;

import static org.junit.Assert.*;

import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.BSystem600DeviceFolder;
import com.welnodor.system600.BSystem600Network;
import com.welnodor.system600.enums.BApogeeUnit;
import com.welnodor.system600.job.BApogeeLearnPointEntry;
import com.welnodor.system600.point.BSystem600ProxyExt;

import java.net.ServerSocket;
import java.nio.file.Path;
import javax.baja.control.BControlPoint;
import javax.baja.control.BStringPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrTypeInfo;
import org.junit.Before;
import org.junit.Test;
import panel.System600Panel;

public class System600Test
{
  /**
   * The field is static so only the first setUp starts the panel. It starts on port 0 and its
   * actual port is read back with getLocalPort for every later test.
   */
  static ServerSocket panel;
  BSystem600Network network = new BSystem600Network();
  BSystem600Device device = new BSystem600Device();
  BSystem600DeviceFolder folder = new BSystem600DeviceFolder();

  @Before
  public void setUp() throws Exception
  {
    if (panel == null) panel = System600Panel.start(0, Path.of("stubs/panel/sample.txt"));
    // The flag is static, so it is reset here because cancelledDialogsStartNoJob sets it to true.
    BWbFieldEditor.cancel = false;
    network.setPort(panel.getLocalPort());
    // Point discovery and point reads address this device as 1.
    device.set(BSystem600Device.address, 1);
    network.add("ahu", device);
    network.add("folder", folder);
  }

  /**
   * Loads the given network or folder into a new device manager and discovers; nothing is added.
   */
  BSystem600DeviceManager discoverDevices(BObject on) throws Exception
  {
    BSystem600DeviceManager m = new BSystem600DeviceManager();
    m.doLoadValue(on, null);
    m.getController().doDiscover(null);
    return m;
  }

  BSystem600PointManager discoverPoints() throws Exception
  {
    BSystem600PointManager m = new BSystem600PointManager();
    m.doLoadValue(device.getPoints(), null);
    m.getController().doDiscover(null);
    return m;
  }

  BComponent newText(BSystem600PointManager m) throws Exception
  {
    return m.getController().doNew(MgrTypeInfo.make(Sys.loadType(BStringPoint.class)), "text");
  }

  /**
   * If the named point is absent, the lookup returns null and the call on it throws.
   */
  BSystem600ProxyExt proxy(String point) { return (BSystem600ProxyExt) ((BComponent) device.getPoints().get(point)).get(BControlPoint.proxyExt); }

  @Test
  public void discoverDevicesOnTheBus() throws Exception
  {
    BObject before = network.getDefaultDeviceConfig();
    BSystem600DeviceManager m = discoverDevices(network);
    // Discovery must replace the network's default config object; the cancelled test checks that
    // it stays the same instead.
    assertNotSame(before, network.getDefaultDeviceConfig());
    // The learn table must end with device3 at address 3, with revision 2.1, application 2040 and
    // description Boiler plant.
    assertTrue(m.getLearn().toString().endsWith("device3 | 3 | 2.1 | 2040 | Boiler plant | "));
    m.getLearn().updateRoots(new Object[0]);
    m.doLoadValue(network, null);
    // After the roots are emptied, loading the network again must give two learned roots.
    assertEquals(2, m.getLearn().getRoots().length);
  }

  @Test
  public void addDevicesIntoFolder() throws Exception
  {
    BSystem600DeviceManager m = discoverDevices(folder);
    m.getController().doAdd();
    // Adding from a folder must still list device3 with its points extension, its address data and
    // ok status and health.
    assertTrue(m.getModel().toString().endsWith("\ndevice3 | System600Device | points  | 3 | 2.1 | 2040 | ok | true | ok | "));
    assertTrue(m.getLearn().toString().contains("\n* module://icons/x16/device.png device1"));
    // The second learned root must not count as the existing ahu device.
    assertFalse(m.getLearn().isExisting(m.getLearn().getRoots()[1], device));
  }

  @Test
  public void deviceTableNewAndSelection() throws Exception
  {
    BSystem600DeviceManager m = discoverDevices(network);
    // The first new type must build a System 600 device.
    assertTrue(m.getModel().getNewTypes()[0].newInstance() instanceof BSystem600Device);
    m.getModel().select(folder, device);
    // Selecting a folder and a device together must yield only the device.
    assertArrayEquals(new BSystem600Device[] { device }, m.getSelectedDevices());
  }

  @Test
  public void discoverPointsInTheChosenUnit() throws Exception
  {
    device.setDefaultUnit(BApogeeUnit.english);
    // In english, point1 is learned with slope 0.18 and intercept -40.0; the metric run below
    // shows 0.1 instead.
    assertTrue(discoverPoints().getLearn().toString().endsWith("numericPoint.png point1 | 1 | LAI | 0.18 | -40.0 | Supply air temperature | "));
  }

  @Test
  public void addPointsByTypeWithTheirProxies() throws Exception
  {
    BSystem600PointManager m = discoverPoints();
    assertSame(BSystem600PointManager.stringIcon, m.getLearn().getIcon(new BApogeeLearnPointEntry()));
    // An entry with the default type gets the string icon and is offered 13 point types.
    assertEquals(13, m.getLearn().toTypes(new BApogeeLearnPointEntry()).length);
    m.getController().doAdd();
    assertTrue(m.getModel().toString().contains("\n/ahu/points/point1 | point1 | LAI | 0.0 | 1 | 0.1 | -40.0 | Supply air temperature |"));
    String proxies = "";
    for (String point : new String[] { "point1", "point2", "point3" }) proxies += proxy(point).getType().getTypeName();
    // point1, point2 and point3 must get numeric, boolean and enum proxies, in that order.
    assertEquals("System600NumericProxyExtSystem600BooleanProxyExtSystem600EnumProxyExt", proxies);
    // The proxy's device facets must be the very same object as its point's facets.
    assertSame(((BControlPoint) proxy("point1").getParent()).getFacets(), proxy("point1").get(BProxyExt.deviceFacets));
  }

  @Test
  public void pointTableNewAndSelection() throws Exception
  {
    BSystem600PointManager m = discoverPoints();
    assertEquals(13, m.getModel().getNewTypes().length);
    BComponent text = newText(m);
    // A new string point must get a string proxy.
    assertEquals("System600StringProxyExt", proxy("text").getType().getTypeName());
    m.getModel().select(text, device.getPoints());
    // Selecting the point together with the points container must yield only the point.
    assertArrayEquals(new BControlPoint[] { (BControlPoint) text }, m.getSelectedPoints());
  }

  @Test
  public void readPointValuesWithoutWriting() throws Exception
  {
    BSystem600PointManager m = discoverPoints();
    m.getController().doAdd();
    newText(m);
    proxy("text").setPointNumber(9);
    String out = "";
    for (String point : new String[] { "point1", "point2", "point3", "text" })
    {
      proxy(point).readSubscribed(null);
      out += device.getPoints().get(point) + ";";
    }
    // point1 is scaled to about 21.2, point2 reads true, point3 is ordinal 2 and text reads North
    // wing. The final check confirms that write reports nothing sent.
    assertEquals("21.200000000000003;true;2;North wing;", out);
    assertFalse(proxy("text").write(null));
  }

  @Test
  public void cancelledDialogsStartNoJob() throws Exception
  {
    BWbFieldEditor.cancel = true;
    BObject before = network.getDefaultDeviceConfig();
    // With cancel set, neither discovery starts a job, and the network keeps its original config
    // object.
    assertNull(discoverDevices(network).getLearn().getJob());
    assertSame(before, network.getDefaultDeviceConfig());
    assertNull(discoverPoints().getLearn().getJob());
  }

  @Test
  public void noValueAndNoBusFail() throws Exception
  {
    discoverPoints().getController().doAdd();
    proxy("point1").setPointNumber(5);
    proxy("point1").readSubscribed(null);
    // Point 5 gets an empty reply, so the fault cause names that point.
    assertEquals("no value at point 5", proxy("point1").getString(BProxyExt.faultCause));
    ServerSocket closed = new ServerSocket(0);
    closed.close();
    // Binding a server socket and then closing it leaves a port with no listener, so connections
    // to it are refused.
    network.setPort(closed.getLocalPort());
    proxy("point2").readSubscribed(null);
    assertTrue(proxy("point2").getString(BProxyExt.faultCause).contains("Connection refused"));
    // The first IDENT throws, so no device is learned.
    assertEquals(0, discoverDevices(network).getLearn().getRoots().length);
  }
}
