// Niagara stand-in.
package javax.baja.control;

import javax.baja.status.BStatusString;

public class BStringPoint extends BControlPoint
{
  public BStringPoint() { set(out, new BStatusString()); }
}
