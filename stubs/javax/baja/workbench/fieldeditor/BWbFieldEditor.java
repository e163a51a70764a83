// Niagara stand-in.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BObject;

public class BWbFieldEditor
{
  public static boolean cancel;

  /**
   * Prints rather than showing a dialog.
   */
  public static BObject dialog(Object shell, String title, BObject value)
  {
    System.out.println(title + ": " + value + (cancel ? " [Cancel]" : " [OK]"));
    return cancel ? null : value;
  }
}
