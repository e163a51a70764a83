// Niagara stand-in.
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

/**
 * Unlike Niagara, holds no status slot, only the value.
 */
public abstract class BStatusValue extends BStruct
{
  public static final Property value = newProperty(0, null, null);

  public void setValue(Object v) { set(value, v); }

  @Override
  public String toString() { return String.valueOf(get(value)); }
}
