// Niagara stand-in.
package javax.baja.status;

public class BStatusString extends BStatusValue
{
  public BStatusString() { setValue(""); }
}
