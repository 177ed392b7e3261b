package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable map built by {@link bqb}; {@code b} holds its values in insertion order. */
public final class bqd {
  private final Map<Object, Object> map;
  public final bpk b;

  bqd(Map<Object, Object> map) {
    this.map = new LinkedHashMap<>(map);
    this.b = new bpk(this.map.values());
  }

  /** Returns a new builder. */
  public static bqb i() {
    return new bqb();
  }

  public final Object get(Object key) {
    return map.get(key);
  }
}
