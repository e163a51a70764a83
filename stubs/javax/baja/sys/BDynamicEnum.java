// Niagara stand-in.
package javax.baja.sys;

public final class BDynamicEnum extends BSimple
{
  private BDynamicEnum(int ordinal) { super(ordinal); }
  public static BDynamicEnum make(int ordinal) { return new BDynamicEnum(ordinal); }
}
