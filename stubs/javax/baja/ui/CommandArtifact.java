// Niagara stand-in.
package javax.baja.ui;

public interface CommandArtifact {}
