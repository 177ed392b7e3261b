// Stand-in for the performance-metrics library's clock, which is not rebuilt: it keeps no time.
package unnamed;

public final class TickSource {
}
