package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builder of a {@link bps}: {@code d} puts an entry, {@code b} builds. */
public final class bpq {
  private final Map<Object, Object> entries = new LinkedHashMap<>();

  public final bpq d(Object key, Object value) {
    entries.put(key, value);
    return this;
  }

  public final bps b() {
    return new bps(entries);
  }
}
