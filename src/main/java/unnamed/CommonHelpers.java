/*
 * Wraps collection.contains as an ElementPredicate and forwards formatting to Guava's
 * Strings.lenientFormat.
 */
package unnamed;

import com.google.common.base.Strings;

import java.util.Collection;

/**
 * Small shared helpers: a membership predicate and lenient %s message formatting.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static ElementPredicate membership(Collection collection) {
        return element -> collection.contains(element);
    }

    /**
     * lenientFormat does not throw when the counts differ: extra arguments are appended in
     * brackets, and missing ones leave %s as it is.
     */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
