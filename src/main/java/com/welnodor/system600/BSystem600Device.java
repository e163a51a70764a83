/*
 * A System 600 device component that holds its bus address, the unit wanted for point learning and
 * its points container. It starts a point-learning job for itself.
 */
package com.welnodor.system600;

import com.welnodor.system600.enums.BApogeeUnit;
import com.welnodor.system600.job.BApogeeLearnPointsJob;
import com.welnodor.system600.point.BSystem600PointDeviceExt;

import javax.baja.driver.BDevice;
import javax.baja.job.BJob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSystem600Device extends BDevice
{
  /**
   * This address is put into the POINTS and READ requests for this device, and it defaults to 0.
   */
  public static final Property address = newProperty(0, 0, null);
  public int getAddress() { return getInt(address); }

  public static final Property revision = newProperty(0, "", null);
  public static final Property application = newProperty(0, 0, null);

  public static final Property defaultUnit = newProperty(0, BApogeeUnit.metric, null);
  public BApogeeUnit getDefaultUnit() { return (BApogeeUnit) get(defaultUnit); }
  public void setDefaultUnit(BApogeeUnit v) { set(defaultUnit, v); }

  public static final Property points = newProperty(0, new BSystem600PointDeviceExt(), null);
  public BSystem600PointDeviceExt getPoints() { return (BSystem600PointDeviceExt) get(points); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSystem600Device.class);

  /**
   * The job reads this device's address and its network only when it runs. By then the device must
   * sit under a BSystem600Network. A null unit fails only once the job builds its request.
   */
  public BJob submitPointsDiscoveryJob(BApogeeUnit unit)
  {
    return new BApogeeLearnPointsJob(this, unit).submit(null);
  }
}
