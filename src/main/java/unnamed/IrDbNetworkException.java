/*
 * IrDbException for network failures, built with a message and a cause.
 */
package unnamed;

public class IrDbNetworkException extends IrDbException {
    public IrDbNetworkException(String str, Throwable th) {
        super(str, th);
    }
}
