/*
 * Resolves injection for any instance through the maps built for the graph. The runtime class name
 * selects a provider, the provider yields a factory, and the factory makes an injector for that
 * one instance, which then fills it.
 */
package unnamed;

import java.util.Map;

/**
 * Injects an instance with the injector registered for its class. Both maps are keyed by class
 * name and hold providers of MembersInjectorFactory.
 */
public final class InjectorRegistry implements MembersInjector {
    private final Map classKeyed;
    private final Map nameKeyed;

    public InjectorRegistry(Map classKeyed, Map nameKeyed) {
        this.classKeyed = classKeyed;
        this.nameKeyed = nameKeyed;
    }

    @Override
    public void injectMembers(Object instance) {
        String name = instance.getClass().getName();
        // nameKeyed wins when both maps hold the name; both lookups use the exact runtime class,
        // so a subclass needs its own entry.
        ObjectProvider provider = (ObjectProvider) this.nameKeyed.get(name);
        if (provider == null) {
            provider = (ObjectProvider) this.classKeyed.get(name);
        }
        // For example, an instance of a class that is bound in neither map fails here with its
        // full name in the message.
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + name);
        }
        ((MembersInjectorFactory) provider.get()).createInjector(instance).injectMembers(instance);
    }
}
