// Niagara stand-in.
package javax.baja.control.ext;

public class BNullProxyExt extends BAbstractProxyExt {}
