package unnamed;

public final class IrDbFactory implements ValueProvider {
    private final ValueSupplier serviceProvider;

    public IrDbFactory(ValueSupplier serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Every get() returns a new IrDbCertificateCreator that shares the same serviceProvider.
     */
    @Override
    public final IrDbCertificateCreator get() {
        ValueSupplier retrofitProvider = this.serviceProvider;
        return new IrDbCertificateCreator(retrofitProvider);
    }
}
