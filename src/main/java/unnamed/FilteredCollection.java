/*
 * Presents a source collection through a function that runs lazily on each read. size() comes
 * straight from the source, since no element is dropped. Iteration and AbstractCollection's
 * removal both go through FilteringIterator, so the view follows later changes to the source.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A view of a collection with the function applied to each element as it is read. */
final class FilteredCollection extends AbstractCollection {
  private final Collection source;
  private final ElementFilter function;

  FilteredCollection(Collection source, ElementFilter function) {
    this.source = source;
    this.function = function;
  }

  @Override
  public Iterator iterator() {
    return new FilteringIterator(source.iterator(), function);
  }

  @Override
  public int size() {
    return source.size();
  }
}
