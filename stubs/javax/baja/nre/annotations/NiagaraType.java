// Niagara stand-in.
package javax.baja.nre.annotations;

public @interface NiagaraType {}
