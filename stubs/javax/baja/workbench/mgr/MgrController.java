// Niagara stand-in.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;

public class MgrController
{
  private final BAbstractManager manager;

  protected MgrController(BAbstractManager manager) { this.manager = manager; }
  public BAbstractManager getManager() { return manager; }
  public CommandArtifact doDiscover(Context cx) throws Exception { return null; }

  public BComponent doNew(MgrTypeInfo type, String name) throws Exception
  {
    BComponent c = manager.getModel().newInstance(type);
    ((BComponent) manager.getCurrentValue()).add(name, c);
    return c;
  }

  /**
   * Adds all discoveries without a dialog, not only the selected ones as in Niagara.
   */
  public void doAdd() throws Exception
  {
    MgrLearn learn = manager.getLearn();
    for (Object discovery : learn.getRoots())
    {
      MgrEditRow row = new MgrEditRow(manager.getModel().newInstance(learn.toTypes(discovery)[0]));
      learn.toRow(discovery, row);
      ((BComponent) manager.getCurrentValue()).add(row.name, row.target);
    }
  }
}
