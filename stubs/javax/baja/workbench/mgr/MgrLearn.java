// Niagara stand-in.
package javax.baja.workbench.mgr;

import java.util.Arrays;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;

public abstract class MgrLearn
{
  private final BAbstractManager manager;
  private BJob job;
  private Object[] roots = {};

  protected MgrLearn(BAbstractManager manager) { this.manager = manager; }
  protected abstract MgrColumn[] makeColumns();
  public abstract MgrTypeInfo[] toTypes(Object discovery);
  public abstract void toRow(Object discovery, MgrEditRow row);
  public abstract BImage getIcon(Object discovery);
  public boolean isExisting(Object discovery, BComponent component) { return false; }
  public BJob getJob() { return job; }

  /**
   * Calls jobComplete at once, unlike Niagara, which calls it when the job finishes.
   */
  public void setJob(BJob job)
  {
    this.job = job;
    jobComplete(job);
  }

  public void jobComplete(BJob job) {}
  public void updateRoots(Object[] roots) { this.roots = roots; }
  public Object[] getRoots() { return roots; }

  @Override
  public String toString()
  {
    BComponent[] rows = manager.getModel().getRows();
    return MgrColumn.table(makeColumns(), roots,
      d -> (Arrays.stream(rows).anyMatch(c -> isExisting(d, c)) ? "* " : "  ") + getIcon(d) + " ");
  }
}
