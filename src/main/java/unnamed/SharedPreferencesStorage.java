/*
 * Stores device settings as serialized protos in a private SharedPreferences file named
 * "configuration". Each device lives under a "device_<id>" key, and the active device for each
 * remote key type lives under "active_<ordinal>". saveDevice builds the settings message from a
 * name, a type and EDID data, gives it the next id and writes it through commit. loadDevice reads
 * and parses one entry and drops the entry if it is corrupt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

public final class SharedPreferencesStorage {
    private static final Logger LOGGER = Logger.forClassName("com/google/android/tv/axel/configuration/impl/SharedPreferencesStorage");
    /**
     * The next id saveDevice hands out. It starts at 1 on each new instance, and since it is
     * public, other code may set it.
     */
    public int nextDeviceId = 1;
    public final SharedPreferences preferences;

    public SharedPreferencesStorage(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("configuration", 0);
    }

    public static String deviceKey(int deviceId) {
        // For example, id 7 gives "device_7".
        return "device_" + deviceId;
    }

    final int getActiveDevice(RemoteKey deviceType) {
        // Gives -1 when no active device is stored for this type.
        return this.preferences.getInt("active_" + deviceType.ordinal(), -1);
    }

    // Device protos are kept as ISO-8859-1 strings so every byte maps to one character.
    public final DeviceSettings parseDeviceProto(String key, String proto) {
        try {
            byte[] protoBytes = proto.getBytes(StandardCharsets.ISO_8859_1);
            ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();
            return (DeviceSettings) GeneratedMessageLite.parseFrom(DeviceSettings.DEFAULT_INSTANCE, protoBytes, extensions);
        } catch (InvalidProtocolBufferException e) {
            LOGGER.atSevere().withCause(e).withInjectedLogSite("com/google/android/tv/axel/configuration/impl/SharedPreferencesStorage", "parseDeviceProto", 140, "SharedPreferencesStorage.java").log("Unable to parse the device proto for key %s", key);
            // The corrupt entry is removed, so a later loadDevice finds no key and returns null
            // instead of failing again. The removal is written with apply.
            this.preferences.edit().remove(key).apply();
            return null;
        }
    }

    public final DeviceSettings loadDevice(int deviceId) {
        String key = deviceKey(deviceId);
        String str = this.preferences.getString(key, null);
        if (str == null) {
            return null;
        }
        return parseDeviceProto(key, str);
    }

    public final boolean clearActiveIfMatches(SharedPreferences.Editor editor, int deviceId, RemoteKey deviceType) {
        // Returns false and leaves the editor unchanged when a different device, or none, is
        // active.
        if (getActiveDevice(deviceType) != deviceId) {
            return false;
        }
        String activeKey = "active_" + deviceType.ordinal();
        // Only stages the removal on the caller's editor; nothing is written until the caller
        // applies or commits it.
        editor.remove(activeKey);
        return true;
    }

    public final void commit(DeviceStatusBuilder device) {
        SharedPreferences.Editor editor = this.preferences.edit();
        putDeviceProto(editor, device);
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public final void putDeviceProto(SharedPreferences.Editor editor, DeviceStatusBuilder device) {
        // The value is the serialized message as an ISO-8859-1 string, the same charset
        // parseDeviceProto uses to turn it back into bytes.
        editor.putString(deviceKey(((DeviceSettings) device.b).index), ((DeviceSettings) device.h()).e().toString(StandardCharsets.ISO_8859_1));
    }

    final int saveDevice(String name, DeviceType deviceType, String stateName, EdidData edid, boolean active) {
        int deviceId = this.nextDeviceId;
        // The id is taken before the type switch, so a type that throws still uses up an id.
        this.nextDeviceId = deviceId + 1;
        DeviceStatusBuilder volumeSettings = VolumeSettings.DEFAULT_INSTANCE.n();
        DeviceType deviceType2 = DeviceType.TV;
        int i = deviceType.ordinal();
        int volumeBehavior = 4;
        // Ordinals 0 to 3 map to 2, 3, 4 and 5, stored minus one as 1 to 4. Example: ordinal 1
        // gives volumeBehavior 3, stored as 2.
        switch (i) {
            case 0:
                volumeBehavior = 2;
                break;
            case 1:
                volumeBehavior = 3;
                break;
            case 2:
                break;
            case 3:
                volumeBehavior = 5;
                break;
            default:
                throw new IllegalStateException("Unknown device type");
        }
        if (volumeSettings.c) {
            volumeSettings.k();
            volumeSettings.c = false;
        }
        ((VolumeSettings) volumeSettings.b).volumeBehaviorCode = volumeBehavior - 1;
        int i2 = ((VolumeSettings) volumeSettings.b).bits | 1;
        ((VolumeSettings) volumeSettings.b).bits = i2;
        // Each optional field sets its own presence bit only when present: 2 for the name, 32 for
        // the EDID name, and 64, 128 and 256 for the three EDID numbers. Bits 8 and 16 are set
        // whenever EDID data is given.
        if (stateName != null) {
            ((VolumeSettings) volumeSettings.b).bits = i2 | 2;
            ((VolumeSettings) volumeSettings.b).name = stateName;
        }
        if (edid != null) {
            String edidName = edid.name;
            if (edidName != null) {
                ((VolumeSettings) volumeSettings.b).bits |= 32;
                ((VolumeSettings) volumeSettings.b).label = edidName;
            }
            ((VolumeSettings) volumeSettings.b).bits |= 8;
            ((VolumeSettings) volumeSettings.b).summary = edid.pnpId;
            ((VolumeSettings) volumeSettings.b).bits |= 16;
            ((VolumeSettings) volumeSettings.b).extra = edid.productId;
            Integer modelYear = edid.modelYear;
            if (modelYear != null) {
                int intValue = modelYear;
                if (volumeSettings.c) {
                    volumeSettings.k();
                    volumeSettings.c = false;
                }
                VolumeSettings volumeSettings2 = (VolumeSettings) volumeSettings.b;
                volumeSettings2.bits |= 64;
                volumeSettings2.cecMode = intValue;
            }
            Integer manufactureYear = edid.manufactureYear;
            if (manufactureYear != null) {
                int intValue2 = manufactureYear;
                if (volumeSettings.c) {
                    volumeSettings.k();
                    volumeSettings.c = false;
                }
                VolumeSettings volumeSettings3 = (VolumeSettings) volumeSettings.b;
                volumeSettings3.bits |= 128;
                volumeSettings3.powerMode = intValue2;
            }
            Integer manufactureWeek = edid.manufactureWeek;
            if (manufactureWeek != null) {
                int intValue3 = manufactureWeek;
                if (volumeSettings.c) {
                    volumeSettings.k();
                    volumeSettings.c = false;
                }
                VolumeSettings volumeSettings4 = (VolumeSettings) volumeSettings.b;
                volumeSettings4.bits |= 256;
                volumeSettings4.sendStandbyMode = intValue3;
            }
        }
        DeviceStatusBuilder device = DeviceSettings.DEFAULT_INSTANCE.n();
        if (device.c) {
            device.k();
            device.c = false;
        }
        DeviceSettings deviceSettings = (DeviceSettings) device.b;
        deviceSettings.bits |= 1;
        deviceSettings.index = deviceId;
        // A null name throws NullPointerException here, before anything is written.
        name.getClass();
        deviceSettings.bits |= 2;
        deviceSettings.name = name;
        VolumeSettings volumeSettings5 = (VolumeSettings) volumeSettings.h();
        volumeSettings5.getClass();
        deviceSettings.settings = volumeSettings5;
        deviceSettings.bits |= 4;
        if (device.c) {
            device.k();
            device.c = false;
        }
        DeviceSettings deviceSettings2 = (DeviceSettings) device.b;
        deviceSettings2.bits |= 8;
        // The active flag goes into the message only; the "active_" preference read by
        // getActiveDevice is not changed here.
        deviceSettings2.enabled = active;
        // Example: with nextDeviceId at 3, the device is stored under "device_3" with bits 15 set,
        // and 3 is returned.
        commit(device);
        return deviceId;
    }
}
