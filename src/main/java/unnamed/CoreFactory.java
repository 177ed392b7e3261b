/*
 * Builds a new object on every get, chosen by kind: 10 gives a java.util.Random, 11 a StartupTask
 * with an empty action, and any other kind null.
 */
package unnamed;

import java.util.Random;

/**
 * kind selects what get() builds from the provider. The metrics (Primes) kinds are not rebuilt:
 * they give no value.
 */
public final class CoreFactory implements ObjectProvider {
    private final ObjectProvider provider;
    private final int kind;

    public CoreFactory(ObjectProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // No value is cached, so two calls with kind 10 give two separate Random objects.
        switch (this.kind) {
            case 10:
                return new Random();
            case 11:
                // The metrics start-up task; with the metrics library not rebuilt it has nothing to start.
                return new StartupTask(() -> { });
            default:
                return null;
        }
    }
}
