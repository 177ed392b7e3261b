/*
 * Its single method gives an iterator over the source's elements, so a lambda can implement it.
 */
package unnamed;

import java.util.Iterator;

/** An iterable CollectionUtils.getNextFromIterable takes the next element of; nothing calls it. */
interface ElementSource {
    Iterator elementIterator();
}
