/*
 * Network exception for a timed-out call, with a fixed message.
 */
package unnamed;

public final class IrDbTimeoutException extends IrDbNetworkException {
    public IrDbTimeoutException(Throwable th) {
        super("IRDB call timed out.", th);
    }
}
