/*
 * Set bindings are built by collecting providers into two lists and combining them with buildSet,
 * while map bindings wrap a builder's map of providers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Helpers that assemble the graph's set and map bindings. */
public final class BindingUtils {
    private BindingUtils() {
    }

    /**
     * size is only the initial capacity; the list starts empty.
     */
    public static List newList(int size) {
        return new ArrayList(size);
    }

    /** Adds a provider of one element. */
    public static void addIndividual(ObjectProvider provider, List list) {
        // Both add methods append to whichever list they are given, so the caller keeps separate
        // lists for buildSet's individual and collection arguments.
        list.add(provider);
    }

    /** Adds a provider of a collection of elements. */
    public static void addCollection(ObjectProvider provider, List list) {
        list.add(provider);
    }

    /** Each get() gives a new set of every individual value plus every collection's elements. */
    public static ObjectProvider buildSet(final List individual, final List collection) {
        return () -> {
            // A LinkedHashSet keeps insertion order and drops duplicates, with individual values
            // first. For example, individual providers giving a and b plus a collection giving [b,
            // c] yield [a, b, c].
            Set set = new LinkedHashSet();
            for (Object provider : individual) {
                set.add(((ObjectProvider) provider).get());
            }
            for (Object provider : collection) {
                // Each collection provider's value is cast to Collection, so a value of any other
                // type throws a ClassCastException here.
                set.addAll((Collection) ((ObjectProvider) provider).get());
            }
            return set;
        };
    }

    /** A map whose values stay providers. */
    public static ObjectProvider buildMap(ProviderMapBuilder builder) {
        // The builder's map is wrapped once, when this method runs, and its values stay providers
        // rather than being resolved.
        return ValueHolder.of(builder.map);
    }
}
