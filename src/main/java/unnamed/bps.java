package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

/** Immutable map; {@code c()} gives its builder, {@link bpq}. */
public class bps extends ForwardingMap<Object, Object> {
  private final ImmutableMap<Object, Object> map;

  bps(Map<Object, Object> map) {
    this.map = ImmutableMap.copyOf(map);
  }

  public static bpq c() {
    return new bpq();
  }

  @Override
  protected final Map<Object, Object> delegate() {
    return map;
  }
}
