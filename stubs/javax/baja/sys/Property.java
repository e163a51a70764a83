// Niagara stand-in.
package javax.baja.sys;

public final class Property
{
  final Class<?> owner;
  final Object def;
  String name;

  Property(Class<?> owner, Object def) { this.owner = owner; this.def = def; }

  public String getName()
  {
    if (name == null) BComponent.properties(owner);
    return name;
  }
}
