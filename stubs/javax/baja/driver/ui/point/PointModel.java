// Niagara stand-in.
package javax.baja.driver.ui.point;

import javax.baja.control.BControlPoint;
import javax.baja.workbench.mgr.MgrModel;

public abstract class PointModel extends MgrModel
{
  protected PointModel(BPointManager manager) { super(manager, BControlPoint.class); }
}
