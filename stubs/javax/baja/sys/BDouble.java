// Niagara stand-in.
package javax.baja.sys;

public final class BDouble extends BSimple
{
  private BDouble(double value) { super(value); }
  public static BDouble make(double value) { return new BDouble(value); }
}
