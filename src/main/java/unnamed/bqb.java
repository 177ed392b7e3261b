package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builder of a {@link bqd}: {@code f} puts an entry, {@code b} builds. */
public final class bqb {
  private final Map<Object, Object> entries = new LinkedHashMap<>();

  public final bqb f(Object key, Object value) {
    entries.put(key, value);
    return this;
  }

  public final bqd b() {
    return new bqd(entries);
  }
}
