// Niagara stand-in.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.util.Lexicon;

public abstract class BAbstractManager extends BObject
{
  private final MgrModel model = makeModel();
  private final MgrController controller = makeController();
  private final MgrLearn learn = makeLearn();
  private BObject value;

  public BObject getCurrentValue() { return value; }
  public void doLoadValue(BObject value, Context cx) { this.value = value; }
  public MgrModel getModel() { return model; }
  public MgrController getController() { return controller; }
  public MgrLearn getLearn() { return learn; }
  public Object getShell() { return this; }
  public Lexicon getLexicon() { return Lexicon.make(getClass()); }
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected abstract MgrLearn makeLearn();
}
