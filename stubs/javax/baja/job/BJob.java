// Niagara stand-in.
package javax.baja.job;

import javax.baja.sys.BComponent;

public abstract class BJob extends BComponent {}
