package unnamed;

import androidx.collection.SimpleArrayMap;

/** DependencyGraph's map from each node to its list of dependencies (collection's SimpleArrayMap). */
final class KeyValueMap extends SimpleArrayMap {
}
