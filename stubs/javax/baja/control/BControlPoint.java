// Niagara stand-in.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BControlPoint extends BComponent
{
  public static final Type TYPE = Sys.loadType(BControlPoint.class);
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);
  public static final Property out = newProperty(0, null, null);

  public BFacets getFacets() { return (BFacets) get(facets); }

  public void setProxyExt(BAbstractProxyExt ext)
  {
    set(proxyExt, ext);
    if (ext instanceof BProxyExt) ext.set(BProxyExt.readValue, ((BObject) get(out)).newCopy());
  }

  @Override
  public String toString() { return String.valueOf(get(out)); }
}
