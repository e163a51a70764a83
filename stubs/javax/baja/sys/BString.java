// Niagara stand-in.
package javax.baja.sys;

public final class BString extends BSimple
{
  private BString(String value) { super(value); }
  public static BString make(String value) { return new BString(value); }
}
