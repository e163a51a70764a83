/*
 * A frozen enum with two units; its tag, metric or english, goes verbatim into the POINTS request.
 */
package com.welnodor.system600.enums;

import javax.baja.sys.BFrozenEnum;

public final class BApogeeUnit extends BFrozenEnum
{
  public static final BApogeeUnit metric = new BApogeeUnit(0, "metric");
  public static final BApogeeUnit english = new BApogeeUnit(1, "english");

  private BApogeeUnit(int ordinal, String tag) { super(ordinal, tag); }
}
