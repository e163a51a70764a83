// Niagara stand-in.
package javax.baja.job;

import javax.baja.sys.Context;

public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  /**
   * Runs at once on this thread, unlike Niagara.
   */
  public BJob submit(Context cx)
  {
    try { run(cx); }
    catch (Exception e) { System.out.println(getType().getTypeName() + " failed: " + e); }
    return this;
  }
}
