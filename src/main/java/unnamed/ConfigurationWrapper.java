package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

/** Snapshot of the stored devices and of the device active for each key kind. */
public final class ConfigurationWrapper {
  private static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/configuration/impl/ConfigurationWrapper");

  private final ImmutableMap byIndex;
  private final ImmutableMap byType;

  public ConfigurationWrapper(ImmutableMap byIndex, ImmutableMap activeKeys) {
    this.byIndex = byIndex;
    ImmutableMap.Builder keyMapBuilder = ImmutableMap.builder();
    Iterator devices = byIndex.values().iterator();
    while (devices.hasNext()) {
      DeviceEntry device = (DeviceEntry) devices.next();
      int deviceId = device.getId();
      Object proto = ((DeviceInfoAdapter) device.info).source;
      Iterator activeEntries = activeKeys.entrySet().iterator();
      while (activeEntries.hasNext()) {
        Map.Entry activeEntry = (Map.Entry) activeEntries.next();
        RemoteKey keyKind = (RemoteKey) activeEntry.getKey();
        if (((Integer) activeEntry.getValue()).intValue() == deviceId) {
          if (((VolumeSettings) proto).containsKey(keyKind.ordinal())) {
            keyMapBuilder.put(keyKind, device);
          } else {
            LOG.atWarning().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationWrapper", "<init>", 36, "ConfigurationWrapper.java").w(deviceId, keyKind);
          }
        }
      }
    }
    byType = keyMapBuilder.build();
  }

  /** Returns the device entry that is active for the given key kind. */
  public final DeviceEntry getByType(RemoteKey keyKind) {
    return (DeviceEntry) byType.get(keyKind);
  }

  /** Returns the device entry with the given device index. */
  public final DeviceEntry getEntry(int deviceIndex) {
    return (DeviceEntry) byIndex.get(deviceIndex);
  }

  /** Returns all stored devices. */
  public final ImmutableCollection getEntries() {
    return byIndex.values();
  }
}
