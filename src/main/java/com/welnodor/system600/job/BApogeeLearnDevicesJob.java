/*
 * Scans bus addresses one at a time and sends IDENT to each. Every reply with at least three comma
 * fields becomes an entry under learnedDevices.
 */
package com.welnodor.system600.job;

import com.welnodor.system600.BSystem600Network;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BApogeeLearnDevicesJob extends BSimpleJob
{
  public static final Property learnedDevices = newProperty(0, new BComponent(), null);
  public BComponent getLearnedDevices() { return (BComponent) get(learnedDevices); }

  private final BSystem600Network network;
  private final BApogeeLearnDevicesConfig config;

  public BApogeeLearnDevicesJob(BSystem600Network network, BApogeeLearnDevicesConfig config)
  {
    this.network = network;
    this.config = config;
  }

  @Override
  public void run(Context cx) throws Exception
  {
    // Both ends are included. A start of 1 and an end of 3 sends IDENT 1, IDENT 2 and IDENT 3,
    // with one connection each.
    for (int address = config.getStartAddress(); address <= config.getEndAddress(); address++)
    {
      // revision,application,description
      String[] ident = network.sendSync("IDENT " + address).split(",", 3);
      // An empty reply splits into a single field and is skipped. A non-numeric application field,
      // or an IOException from sendSync, ends the whole run instead.
      if (ident.length < 3) continue;
      BApogeeLearnDeviceEntry entry = new BApogeeLearnDeviceEntry();
      entry.set(BApogeeLearnDeviceEntry.address, address);
      entry.set(BApogeeLearnDeviceEntry.revision, ident[0]);
      entry.set(BApogeeLearnDeviceEntry.application, Integer.parseInt(ident[1]));
      entry.set(BApogeeLearnDeviceEntry.description, ident[2]);
      // Entries are named device plus the address, so each address in one run gives a distinct
      // child.
      getLearnedDevices().add("device" + address, entry);
    }
  }
}
