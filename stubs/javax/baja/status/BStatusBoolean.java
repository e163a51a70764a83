// Niagara stand-in.
package javax.baja.status;

public class BStatusBoolean extends BStatusValue
{
  public BStatusBoolean() { setValue(false); }
}
