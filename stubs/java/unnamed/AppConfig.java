// Stand-in for a type of the performance-metrics library, which is not rebuilt: the app's metrics configuration.
package unnamed;

public final class AppConfig {
    /** When set, the start-up timeout submits nothing (TimeoutTask). */
    public boolean disabled;
}
