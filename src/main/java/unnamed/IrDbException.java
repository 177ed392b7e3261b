/*
 * Checked exception for IRDB call failures, with or without a message.
 */
package unnamed;

public class IrDbException extends Exception {
    public IrDbException(String str, Throwable th) {
        super(str, th);
    }

    public IrDbException(Throwable th) {
        super(th);
    }
}
