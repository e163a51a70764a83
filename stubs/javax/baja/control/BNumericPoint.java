// Niagara stand-in.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;

public class BNumericPoint extends BControlPoint
{
  public BNumericPoint() { set(out, new BStatusNumeric()); }
}
