/*
 * The base for System 600 point proxies. It holds the point number and the scaling, performs the
 * READ exchange, and passes a successful reply to the subclass's readData for conversion. Writes
 * go through updateOutput, which here returns false.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.BSystem600Network;
import com.welnodor.system600.messages.ReadPointResponse;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BSystem600ProxyExt extends BProxyExt
{
  /**
   * This point number is sent in READ requests and defaults to 0.
   */
  public static final Property pointNumber = newProperty(0, 0, null);
  public int getPointNumber() { return getInt(pointNumber); }
  public void setPointNumber(int v) { set(pointNumber, v); }

  /**
   * The numeric proxy uses slope and intercept as slope times raw plus intercept.
   */
  public static final Property slope = newProperty(0, 1.0, null);
  public double getSlope() { return getDouble(slope); }

  public static final Property intercept = newProperty(0, 0.0, null);
  public double getIntercept() { return getDouble(intercept); }

  public static final Property descriptor = newProperty(0, "", null);

  @Override
  public void readSubscribed(Context cx)
  {
    try
    {
      // The proxy must sit under a device, and that device under a BSystem600Network. Otherwise
      // the cast or a null access throws, and the catch below records it as a fault.
      BSystem600Device device = (BSystem600Device) getDevice();
      BSystem600Network network = (BSystem600Network) device.getNetwork();
      // For device 1 and point 9, the request is READ 1 9. The reply is trimmed first, so a blank
      // line counts as no value.
      ReadPointResponse response = new ReadPointResponse(network.sendSync("READ " + device.getAddress() + " " + getPointNumber()));
      if (response.isError()) readFail("no value at point " + getPointNumber());
      else readData(response);
    }
    catch (Exception e)
    {
      // Connection errors and parse errors alike become the fault cause through the exception's
      // text. Because readOk is never reached, the point's out keeps its previous value.
      readFail(e.toString());
    }
  }

  public abstract void readData(ReadPointResponse response);

  /**
   * This driver writes nothing to the device.
   */
  public boolean updateOutput(BStatusValue out) { return false; }

  /**
   * The context is ignored here; a subclass can change the result only by overriding updateOutput.
   */
  @Override
  public boolean write(Context cx) { return updateOutput(getWriteValue()); }
}
