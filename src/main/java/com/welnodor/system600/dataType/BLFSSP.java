/*
 * An enum control point type matching the LFSSP tag, registered through TYPE.
 */
package com.welnodor.system600.dataType;

import javax.baja.control.BEnumPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLFSSP extends BEnumPoint
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLFSSP.class);
}
