/*
 * Maps elements one at a time as next() reads them, running the function again on every call.
 * hasNext and remove pass straight to the source iterator, so remove deletes the source element
 * last returned.
 */
package unnamed;

import java.util.Iterator;

/** Applies the function to each element of the source iterator as it is read. */
final class FilteringIterator implements Iterator {
  private final Iterator source;
  private final ElementFilter function;

  FilteringIterator(Iterator source, ElementFilter function) {
    this.source = source;
    this.function = function;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public Object next() {
    return function.apply(source.next());
  }

  @Override
  public void remove() {
    source.remove();
  }
}
