package unnamed;

public final class IrDbCertificateCreator {
    public static final bru LOGGER_TAG = bru.k("com/google/android/tv/axel/irdb/impl/IrDbCertificateCreator");
    /**
     * Only holds the service it is given. The class has no methods of its own.
     */
    public final ctw service;

    public IrDbCertificateCreator(ctw grpcService) {
        this.service = grpcService;
    }
}
