// Niagara stand-in.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public final class MgrTypeInfo
{
  private final Type type;

  private MgrTypeInfo(Type type) { this.type = type; }
  public static MgrTypeInfo make(Type type) { return new MgrTypeInfo(type); }
  public static MgrTypeInfo[] makeArray(Type type) { return new MgrTypeInfo[] { make(type) }; }
  public BComponent newInstance() { return (BComponent) type.getInstance(); }
}
