// Niagara stand-in.
package com.tridium.util;

import java.util.Arrays;

public class ArrayUtil
{
  public static Object[] addOne(Object[] array, Object element)
  {
    Object[] grown = Arrays.copyOf(array, array.length + 1);
    grown[array.length] = element;
    return grown;
  }
}
