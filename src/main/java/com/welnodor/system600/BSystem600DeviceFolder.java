/*
 * A device folder type for grouping System 600 devices; it adds nothing to its base class.
 */
package com.welnodor.system600;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSystem600DeviceFolder extends BDeviceFolder
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSystem600DeviceFolder.class);
}
