// Niagara stand-in.
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property tuningPolicyName = newProperty(0, "defaultPolicy", null);
  public static final Property conversion = newProperty(0, "default", null);
  public static final Property faultCause = newProperty(0, "", null);
  public static final Property readValue = newProperty(0, null, null);
  public static final Property writeValue = newProperty(0, null, null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);

  public BStatusValue getReadValue() { return (BStatusValue) get(readValue); }
  public BStatusValue getWriteValue() { return (BStatusValue) get(writeValue); }
  public void setDeviceFacets(BFacets f) { set(deviceFacets, f); }

  public BDevice getDevice() { return getAncestor(BDevice.class); }

  public void readOk(BStatusValue v)
  {
    set(readValue, v);
    set(faultCause, "");
    getParent().set(BControlPoint.out, v.newCopy());
  }

  /**
   * This method only records the cause. Niagara's readFail also sets the proxy's status to fault.
   */
  public void readFail(String cause) { set(faultCause, cause); }
  public abstract void readSubscribed(Context cx);
  public abstract boolean write(Context cx);
}
