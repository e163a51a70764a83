/*
 * A boolean control point type matching the LDO tag, registered through TYPE.
 */
package com.welnodor.system600.dataType;

import javax.baja.control.BBooleanPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLDO extends BBooleanPoint
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLDO.class);
}
