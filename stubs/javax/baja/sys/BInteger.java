// Niagara stand-in.
package javax.baja.sys;

public final class BInteger extends BSimple
{
  private BInteger(int value) { super(value); }
  public static BInteger make(int value) { return new BInteger(value); }
}
