/*
 * An inclusive range of bus addresses for device learning, from 1 to 10 by default. A start above
 * the end makes the scan send no requests at all.
 */
package com.welnodor.system600.job;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BApogeeLearnDevicesConfig extends BStruct
{
  public static final Property startAddress = newProperty(0, 1, null);
  public int getStartAddress() { return getInt(startAddress); }
  public void setStartAddress(int v) { set(startAddress, v); }

  public static final Property endAddress = newProperty(0, 10, null);
  public int getEndAddress() { return getInt(endAddress); }
  public void setEndAddress(int v) { set(endAddress, v); }
}
