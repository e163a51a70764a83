// Niagara stand-in.
package javax.baja.sys;

public final class Type
{
  private final Class<?> c;

  Type(Class<?> c) { this.c = c; }
  public boolean is(Type t) { return t.c.isAssignableFrom(c); }
  public String getTypeName() { return c.getSimpleName().substring(1); }
  public Type getTypeInfo() { return this; }

  public BObject getInstance()
  {
    try { return (BObject) c.getDeclaredConstructor().newInstance(); }
    catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }
}
