// Stand-in for a type of the performance-metrics library, which is not rebuilt: the enablement values of a metric service.
package unnamed;

public final class EnablementValues {
    private EnablementValues() {
    }

    public static void check(int value) {
    }

    public static String toName(int value) {
        return String.valueOf(value);
    }
}
