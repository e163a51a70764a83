/*
 * One learned device, filled in by the device-learning job from an IDENT reply. It holds the bus
 * address, the revision text, the application number and the description, each set directly
 * through set.
 */
package com.welnodor.system600.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BApogeeLearnDeviceEntry extends BComponent
{
  public static final Property address = newProperty(0, 0, null);
  public int getAddress() { return getInt(address); }

  public static final Property revision = newProperty(0, "", null);
  public String getRevision() { return getString(revision); }

  public static final Property application = newProperty(0, 0, null);
  public int getApplication() { return getInt(application); }

  public static final Property description = newProperty(0, "", null);
}
