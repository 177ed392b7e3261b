package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an immutable map (bps) from n keys and values laid out in turn in one array. */
public final class brd {
  public static bps i(int n, Object[] keysAndValues) {
    Map<Object, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < n; i++) {
      map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
    }
    return new bps(map);
  }

  private brd() {}
}
