// Niagara stand-in.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BComponent extends BObject
{
  private final LinkedHashMap<String, Object> slots = new LinkedHashMap<>();
  private BComponent parent;
  private String name;

  public BComponent()
  {
    for (Property p : properties(getClass()))
      add(p.name, copy(p.def));
  }

  /**
   * Flags and facets are ignored in this stub; Niagara keeps both on the property.
   */
  public static Property newProperty(int flags, Object def, BFacets facets)
  {
    return new Property(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), def);
  }

  static ArrayList<Property> properties(Class<?> c)
  {
    ArrayList<Property> list = new ArrayList<>();
    for (Field f : c.getFields())
      if (f.getType() == Property.class)
        try
        {
          Property p = (Property) f.get(null);
          p.name = f.getName();
          list.add(p);
        }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    return list;
  }

  public Object get(Property p) { return get(p.getName()); }
  public Object get(String name) { return slots.get(name); }
  public void set(Property p, Object v) { add(p.getName(), v); }
  public int getInt(Property p) { return Integer.parseInt(getString(p)); }
  public double getDouble(Property p) { return Double.parseDouble(getString(p)); }
  public String getString(Property p) { return String.valueOf(get(p)); }

  /**
   * An existing name is replaced here, where Niagara throws DuplicateSlotException instead.
   */
  public void add(String name, Object child)
  {
    slots.put(name, child);
    if (child instanceof BComponent)
    {
      ((BComponent) child).parent = this;
      ((BComponent) child).name = name;
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    return slots.values().stream().filter(c::isInstance).toArray(n -> (T[]) Array.newInstance(c, n));
  }

  public String getName() { return name; }
  public BComponent getParent() { return parent; }

  protected <T> T getAncestor(Class<T> c)
  {
    BComponent p = parent;
    while (p != null && !c.isInstance(p)) p = p.parent;
    return c.cast(p);
  }

  @Override
  public BObject newCopy()
  {
    BComponent copy = (BComponent) getType().getInstance();
    slots.forEach((n, v) -> copy.add(n, copy(v)));
    return copy;
  }

  private static Object copy(Object v) { return v instanceof BObject ? ((BObject) v).newCopy() : v; }

  @Override
  public String toString() { return slots.toString(); }
}
