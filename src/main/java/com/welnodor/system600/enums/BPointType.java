package com.welnodor.system600.enums;

import java.util.List;
import javax.baja.sys.BFrozenEnum;

public final class BPointType extends BFrozenEnum
{
  /**
   * A tag's position is its ordinal. "none" must stay first, because make turns an unknown tag's
   * index of -1 into 0.
   */
  private static final List<String> TAGS = List.of("none", "LAI", "LAO", "LPACI", "LDI", "LDO",
    "L2SL", "L2SP", "LOOAL", "LOOAP", "LFSSL", "LFSSP", "LENUM");

  private BPointType(int ordinal) { super(ordinal, TAGS.get(ordinal)); }

  /**
   * The point type with this tag; an unknown tag makes none.
   */
  public static BPointType make(String tag) { return new BPointType(Math.max(TAGS.indexOf(tag), 0)); }
}
