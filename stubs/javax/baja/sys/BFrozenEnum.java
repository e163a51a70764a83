// Niagara stand-in.
package javax.baja.sys;

public abstract class BFrozenEnum extends BSimple
{
  private final int ordinal;

  protected BFrozenEnum(int ordinal, String tag)
  {
    super(tag);
    this.ordinal = ordinal;
  }

  public int getOrdinal() { return ordinal; }
  public String getTag() { return toString(); }
}
