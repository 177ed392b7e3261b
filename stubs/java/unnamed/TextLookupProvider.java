// Stand-in for a provider of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class TextLookupProvider implements ObjectProvider {
    public TextLookupProvider(ObjectProvider context) {
    }

    @Override
    public TextLookup get() {
        return null;
    }
}
