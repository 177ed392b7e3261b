/*
 * Hands out one shared instance created when the class loads; the private constructor stops any
 * other instance from being created.
 */
package unnamed;

/** The (always empty) registry of message extensions passed to parseFrom. */
public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {}

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
