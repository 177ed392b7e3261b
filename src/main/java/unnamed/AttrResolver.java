/*
 * Resolves a theme attribute and accepts it only when its type is a boolean.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Reads a boolean attribute from a context's theme (material's MaterialAttributes.resolveBoolean). */
final class AttrResolver {
    private AttrResolver() {
    }

    /** The attribute's value when the theme sets it to a boolean, else defaultValue. */
    static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // true follows references down to the final value. An attribute that is unset, or that
        // resolves to any other type such as an int, gives defaultValue.
        if (context.getTheme().resolveAttribute(attributeResId, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any nonzero data counts as true.
            return value.data != 0;
        }
        return defaultValue;
    }
}
