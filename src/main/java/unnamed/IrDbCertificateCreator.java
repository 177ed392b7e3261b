/*
 * Keeps the ObjectProvider passed to its constructor in a public field, next to a shared logger.
 */
package unnamed;

public final class IrDbCertificateCreator {
    public static final Logger LOGGER = Logger.forClassName("com/google/android/tv/axel/irdb/impl/IrDbCertificateCreator");
    public final ObjectProvider service;

    public IrDbCertificateCreator(ObjectProvider grpcService) {
        this.service = grpcService;
    }
}
