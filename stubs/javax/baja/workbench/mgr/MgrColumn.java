// Niagara stand-in.
package javax.baja.workbench.mgr;

import java.util.function.Function;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;

/**
 * Column flags are ignored throughout, unlike Niagara, where they control editing and visibility.
 */
public abstract class MgrColumn
{
  private final String name;

  protected MgrColumn(String name) { this.name = name; }
  public abstract String text(BComponent row);
  void setCell(MgrEditRow row, BObject value) {}

  /**
   * Text dump: a header of column names, then one line per row prefixed by mark.
   */
  static String table(MgrColumn[] columns, Object[] rows, Function<Object, String> mark)
  {
    StringBuilder b = new StringBuilder();
    for (MgrColumn c : columns) b.append(c.name).append(" | ");
    for (Object row : rows)
    {
      b.append('\n').append(mark.apply(row));
      for (MgrColumn c : columns) b.append(c.text((BComponent) row)).append(" | ");
    }
    return b.toString();
  }

  public static class Name extends MgrColumn
  {
    public Name() { super("Name"); }
    public String text(BComponent row) { return row.getName(); }
    void setCell(MgrEditRow row, BObject value) { row.name = value.toString(); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { super("Type"); }
    public String text(BComponent row) { return row.getType().getTypeName(); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path"); }
    public String text(BComponent row) { return row.getParent() == null ? "" : text(row.getParent()) + "/" + row.getName(); }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String name, int flags) { super(name); }
    public String text(BComponent row) { return row.toString(); }
  }

  public static class PropPath extends MgrColumn
  {
    private final Property[] path;

    public PropPath(Property[] path, int flags)
    {
      super(path[path.length - 1].getName());
      this.path = path;
    }

    public String text(BComponent row)
    {
      Object v = row;
      for (Property p : path) v = ((BComponent) v).get(p);
      return String.valueOf(v);
    }

    void setCell(MgrEditRow row, BObject value)
    {
      BComponent c = row.target;
      for (int i = 0; i < path.length - 1; i++) c = (BComponent) c.get(path[i]);
      c.set(path[path.length - 1], value);
    }
  }

  public static class Prop extends PropPath
  {
    public Prop(Property p) { this(p, 0); }
    public Prop(Property p, int flags) { super(new Property[] { p }, flags); }
  }
}
