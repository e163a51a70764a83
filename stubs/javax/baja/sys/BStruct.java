// Niagara stand-in.
package javax.baja.sys;

public class BStruct extends BComponent {}
