// Niagara stand-in.
package javax.baja.sys;

public final class BFacets extends BObject
{
  public static final BFacets NULL = new BFacets();

  @Override
  public String toString() { return "{}"; }
}
