/*
 * One learned point, parsed from one record of a POINTS reply. It holds the point's number on the
 * device, its type tag, a slope and an intercept, and its descriptor.
 */
package com.welnodor.system600.job;

import com.welnodor.system600.enums.BPointType;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BApogeeLearnPointEntry extends BComponent
{
  public static final Property pointAddress = newProperty(0, 0, null);
  public int getPointAddress() { return getInt(pointAddress); }

  /**
   * The default is none, which is also what BPointType.make returns for an unknown tag.
   */
  public static final Property pointType = newProperty(0, BPointType.make("none"), null);
  public BPointType getPointType() { return (BPointType) get(pointType); }

  /**
   * With slope 1.0 and intercept 0.0, a value is unchanged under slope times value plus intercept.
   */
  public static final Property slope = newProperty(0, 1.0, null);
  public double getSlope() { return getDouble(slope); }

  public static final Property intercept = newProperty(0, 0.0, null);
  public double getIntercept() { return getDouble(intercept); }

  public static final Property descriptor = newProperty(0, "", null);
  public String getDescriptor() { return getString(descriptor); }
}
