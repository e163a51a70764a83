// Niagara stand-in.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class PointController extends MgrController
{
  protected PointController(BPointManager manager) { super(manager); }
}
