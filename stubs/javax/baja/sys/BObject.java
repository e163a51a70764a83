// Niagara stand-in.
package javax.baja.sys;

public class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }
  public BObject newCopy() { return this; }
}
