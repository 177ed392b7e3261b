/*
 * Wraps an iterable so that each iterator() call starts a fresh pass over the source. Each element
 * is mapped by the function only as that iterator reads it.
 */
package unnamed;

import java.util.Iterator;

/** A view of an iterable with the function applied to each element as it is read. */
final class FilteringIterable implements Iterable {
  private final Iterable source;
  private final ElementFilter function;

  FilteringIterable(Iterable source, ElementFilter function, int kind) {
    this.source = source;
    this.function = function;
  }

  @Override
  public Iterator iterator() {
    return new FilteringIterator(source.iterator(), function);
  }
}
