// Niagara stand-in.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class MgrEditRow
{
  final BComponent target;
  String name;

  MgrEditRow(BComponent target) { this.target = target; }
  public void setCell(MgrColumn column, BObject value) { column.setCell(this, value); }
}
