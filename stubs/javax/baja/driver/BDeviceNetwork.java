// Niagara stand-in.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public abstract class BDeviceNetwork extends BComponent {}
