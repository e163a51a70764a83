// Niagara stand-in.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public abstract class MgrModel
{
  private final BAbstractManager manager;
  private final Class<? extends BComponent> rowClass;
  private BComponent[] selection = {};

  protected MgrModel(BAbstractManager manager, Class<? extends BComponent> rowClass)
  {
    this.manager = manager;
    this.rowClass = rowClass;
  }

  protected abstract MgrColumn[] makeColumns();
  public abstract MgrTypeInfo[] getNewTypes();
  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }
  public MgrModel getTable() { return this; }
  public BComponent[] getSelectedComponents() { return selection; }
  public void select(BComponent... selection) { this.selection = selection; }
  public BComponent[] getRows() { return ((BComponent) manager.getCurrentValue()).getChildren(rowClass); }

  @Override
  public String toString() { return MgrColumn.table(makeColumns(), getRows(), row -> ""); }
}
