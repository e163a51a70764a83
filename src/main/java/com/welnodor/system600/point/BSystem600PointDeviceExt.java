/*
 * The points container of a System 600 device, giving typed access to the device above it.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.BSystem600Device;

import javax.baja.driver.point.BPointDeviceExt;

public class BSystem600PointDeviceExt extends BPointDeviceExt
{
  public BSystem600Device getSystem600Device() { return (BSystem600Device) getDevice(); }
}
