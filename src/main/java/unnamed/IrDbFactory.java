/*
 * Returns a new IrDbCertificateCreator on each get(), passing it the stored provider unchanged.
 */
package unnamed;

public final class IrDbFactory implements ObjectProvider {
    private final ObjectProvider serviceProvider;

    public IrDbFactory(ObjectProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final IrDbCertificateCreator get() {
        ObjectProvider retrofitProvider = this.serviceProvider;
        return new IrDbCertificateCreator(retrofitProvider);
    }
}
