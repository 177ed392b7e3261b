/*
 * Sorted set of a profile's keys whose only ordering is the key code.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * The keys of a MergedProfile ordered by key code. Keys are equal when their codes are, so
 * contains(new FixedKeyId(code)) finds the key with that code.
 */
public final class ItemCollection extends TreeSet<InputSource> {
  public ItemCollection() {
    // Because equality is the comparator's, adding a second key with a code already present leaves
    // the set unchanged and returns false.
    super(Comparator.comparingInt(InputSource::getKeyCode));
  }

  public Iterator<InputSource> itemIterator() {
    return iterator();
  }
}
