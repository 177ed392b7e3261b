/*
 * Graph holder whose four slots are typed only by the constructor used: the byte-array constructor
 * sets up a pool, a KeyValueMap from node to child list, a result list and a visiting set, which
 * addNode and visit cast to; the other two constructors store providers or compact containers
 * instead. visit appends nodes in post-order, children before parents.
 */
package unnamed;

import android.util.SparseArray;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class DependencyGraph {
    public final Object nodes;
    public final Object edges;
    public final Object visiting;
    public final Object sorted;

    public DependencyGraph(byte[] paramArgs) {
        this.nodes = new Pools.SimplePool(10);
        this.edges = new KeyValueMap();
        this.sorted = new ArrayList();
        this.visiting = new HashSet();
    }

    public final void addNode(Object obj) {
        if (((KeyValueMap) this.edges).containsKey(obj)) {
            return;
        }

        ((KeyValueMap) this.edges).put(obj, null);
    }

    // Depth-first topological sort; throws when a node is reached again while still being visited.
    public final void visit(Object cur, ArrayList sorted, HashSet visiting) {
        // Sorted nodes return at once, so with a having children b and c and b having child c,
        // visiting a yields c, b, a.
        if (sorted.contains(cur)) {
            return;
        }
        if (visiting.contains(cur)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(cur);
        ArrayList children = (ArrayList) ((KeyValueMap) this.edges).get(cur);

        if (children != null) {
            int count = children.size();
            for (int i = 0; i < count; i++) {
                visit(children.get(i), sorted, visiting);
            }
        }

        // Only nodes on the current path stay in visiting, so a shared descendant is not mistaken
        // for a cycle.
        visiting.remove(cur);
        sorted.add(cur);
    }

    /**
     * Unlike the other three providers, visitingProvider may be null.
     */
    public DependencyGraph(ObjectProvider nodeProvider, ObjectProvider configProvider, ObjectProvider namesProvider, ObjectProvider visitingProvider) {
        Objects.requireNonNull(nodeProvider);
        this.edges = nodeProvider;

        Objects.requireNonNull(configProvider);
        this.nodes = configProvider;

        Objects.requireNonNull(namesProvider);
        this.sorted = namesProvider;
        this.visiting = visitingProvider;
    }

    public DependencyGraph() {
        Object obj = new CompactList();
        this.sorted = obj;
        Object obj2 = new SparseArray();
        this.edges = obj2;
        Object obj3 = new CompactMap();
        this.visiting = obj3;
        Object obj4 = new CompactList();
        this.nodes = obj4;
    }
}
