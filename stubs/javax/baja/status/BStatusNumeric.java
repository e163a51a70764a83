// Niagara stand-in.
package javax.baja.status;

public class BStatusNumeric extends BStatusValue
{
  public BStatusNumeric() { setValue(0.0); }
}
