/*
 * Delegates to Objects.equals, so two nulls are equal and a null never equals a non-null value.
 */
package unnamed;

import java.util.Objects;

/**
 * Null-safe equality.
 */
final class ObjectUtils {

    private ObjectUtils() {}

    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
