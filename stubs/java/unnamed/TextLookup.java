// Stand-in for a type of the performance-metrics library, which is not rebuilt.
package unnamed;

public final class TextLookup {
}
