/*
 * Unchecked wrapper that carries an Exception as its cause.
 */
package unnamed;

public final class IrDbUncheckedException extends RuntimeException {
    public IrDbUncheckedException(Exception exc) {
        super(exc);
    }
}
