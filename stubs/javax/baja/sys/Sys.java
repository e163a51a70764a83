// Niagara stand-in.
package javax.baja.sys;

public final class Sys
{
  public static Type loadType(Class<?> c) { return new Type(c); }
}
