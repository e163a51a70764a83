/*
 * A numeric control point type matching the LPACI tag, adding only its registered TYPE.
 */
package com.welnodor.system600.dataType;

import javax.baja.control.BNumericPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLPACI extends BNumericPoint
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLPACI.class);
}
