package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** Immutable collection of values, iterated in insertion order. */
public final class bpk extends AbstractCollection<Object> {
  private final ImmutableList<Object> values;

  bpk(Collection<Object> values) {
    this.values = ImmutableList.copyOf(values);
  }

  @Override
  public final Iterator<Object> iterator() {
    return values.iterator();
  }

  public final Iterator<Object> entryIterator() {
    return iterator();
  }

  @Override
  public final int size() {
    return values.size();
  }
}
