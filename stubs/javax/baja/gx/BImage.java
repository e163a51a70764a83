// Niagara stand-in.
package javax.baja.gx;

import javax.baja.sys.BObject;

public final class BImage extends BObject
{
  private final String path;

  private BImage(String path) { this.path = path; }
  public static BImage make(String path) { return new BImage(path); }

  @Override
  public String toString() { return path; }
}
