// Stand-in for Guava's Strings under the name NetworkMetricFlushTask calls.
package unnamed;

import com.google.common.base.Strings;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isNullOrEmpty(String string) {
        return Strings.isNullOrEmpty(string);
    }
}
