/*
 * Builds an ImmutableMap from a flat array of alternating keys and values.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * Builds an immutable map from n alternating keys and values.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static ImmutableMap of(int n, Object[] keysAndValues) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            // Pair i sits at indexes 2i and 2i+1, so n=2 reads indexes 0 to 3; the array must hold
            // at least 2n items, and a repeated key makes build() throw.
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.build();
    }
}
