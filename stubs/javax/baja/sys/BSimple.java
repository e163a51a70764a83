// Niagara stand-in.
package javax.baja.sys;

public abstract class BSimple extends BObject
{
  private final Object value;

  BSimple(Object value) { this.value = value; }

  @Override
  public String toString() { return String.valueOf(value); }
}
