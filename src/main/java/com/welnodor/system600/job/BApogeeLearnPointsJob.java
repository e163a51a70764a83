/*
 * Learns all points of one device with a single POINTS request that carries the device address and
 * the unit tag. Each semicolon-separated record of the reply becomes an entry under learnedPoints.
 */
package com.welnodor.system600.job;

import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.BSystem600Network;
import com.welnodor.system600.enums.BApogeeUnit;
import com.welnodor.system600.enums.BPointType;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BApogeeLearnPointsJob extends BSimpleJob
{
  public static final Property learnedPoints = newProperty(0, new BComponent(), null);
  public BComponent getLearnedPoints() { return (BComponent) get(learnedPoints); }

  private final BSystem600Device device;
  private final BApogeeUnit unit;

  public BApogeeLearnPointsJob(BSystem600Device device, BApogeeUnit unit)
  {
    this.device = device;
    this.unit = unit;
  }

  @Override
  public void run(Context cx) throws Exception
  {
    // The cast requires the device to sit under a BSystem600Network. For device 1 in english, the
    // request is POINTS 1 english.
    String reply = ((BSystem600Network) device.getNetwork()).sendSync("POINTS " + device.getAddress() + " " + unit.getTag());
    // An empty reply gives one empty record, and the field-count check then drops it.
    for (String record : reply.split(";"))
    {
      // number,type,slope,intercept,descriptor
      String[] f = record.split(",", 5);
      if (f.length < 5) continue;
      BApogeeLearnPointEntry entry = new BApogeeLearnPointEntry();
      entry.set(BApogeeLearnPointEntry.pointAddress, Integer.parseInt(f[0]));
      // An unknown type text becomes none rather than failing; a bad number in the other fields
      // throws and ends the run.
      entry.set(BApogeeLearnPointEntry.pointType, BPointType.make(f[1]));
      entry.set(BApogeeLearnPointEntry.slope, Double.parseDouble(f[2]));
      entry.set(BApogeeLearnPointEntry.intercept, Double.parseDouble(f[3]));
      entry.set(BApogeeLearnPointEntry.descriptor, f[4]);
      // The name uses the raw number text, so 01 and 1 would give different names even though both
      // parse to 1.
      getLearnedPoints().add("point" + f[0], entry);
    }
  }
}
