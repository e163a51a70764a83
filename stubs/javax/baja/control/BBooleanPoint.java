// Niagara stand-in.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;

public class BBooleanPoint extends BControlPoint
{
  public BBooleanPoint() { set(out, new BStatusBoolean()); }
}
