/*
 * Every getter switches on kind and casts source to the matching type. EdidData fields are
 * returned directly. Most VolumeSettings fields are returned only when their presence bit in bits
 * is set, and null otherwise. Name and priority have no EDID source and give null for kind 0,
 * while getCommandName looks a remote key up in the settings' keyMap.
 */
package unnamed;

import java.util.Map;

/** Exposes either EDID data (kind 0) or stored volume settings (any other kind) as a DeviceInfo. */
public final class DeviceInfoAdapter implements DeviceInfo {
    /**
     * Must agree with the constructor used: a kind that does not match the source's type makes the
     * getters' casts throw ClassCastException.
     */
    private final int kind;
    public final Object source;

    @Override
    public final Integer getManufactureWeek() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).manufactureWeek;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Bit 0x100 gates sendStandbyMode. With bits of 0x140, for example, this returns
                // sendStandbyMode and getModelYear returns cecMode through bit 0x40, while
                // getManufactureYear returns null because 0x80 is clear.
                if ((volumeSettings.bits & 0x100) != 0) {
                    return volumeSettings.sendStandbyMode;
                }
                return null;
        }
    }

    @Override
    public final Integer getManufactureYear() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).manufactureYear;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Presence bit 0x80 gates powerMode, which is returned as the manufacture year.
                if ((volumeSettings.bits & 0x80) != 0) {
                    return volumeSettings.powerMode;
                }
                return null;
        }
    }

    @Override
    public final Integer getModelYear() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).modelYear;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Presence bit 0x40 gates cecMode, which is returned as the model year.
                if ((volumeSettings.bits & 0x40) != 0) {
                    return volumeSettings.cecMode;
                }
                return null;
        }
    }

    @Override
    public final Integer getPriority() {
        switch (this.kind) {
            case 0:
                // EDID data yields no priority, so kind 0 always returns null.
                return null;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Bit 0x4 gates surroundMode, which is returned as the priority.
                if ((volumeSettings.bits & 4) != 0) {
                    return volumeSettings.surroundMode;
                }
                return null;
        }
    }

    @Override
    public final String getCommandName(final RemoteKey remoteKey) {
        switch (this.kind) {
            case 0:
                // For kind 0 this throws a NullPointerException for every key.
                throw null;
            default:
                KeySet keySet;

                final Object source = this.source;
                // The map is keyed by the key's ordinal boxed to Integer, so reordering RemoteKey
                // constants changes which entry each key finds.
                final int ordinal = remoteKey.ordinal();
                final Map keyMap = ((VolumeSettings) source).keyMap;
                if (keyMap.containsKey(ordinal)) {
                    keySet = (KeySet) keyMap.get(ordinal);
                } else {
                    keySet = null;
                }
                // A missing key and a key mapped to null both end here with null; otherwise the
                // entry's description is the command name.
                if (keySet == null) {
                    return null;
                }
                return keySet.description;
        }
    }

    public DeviceInfoAdapter(final EdidData source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    public DeviceInfoAdapter(final VolumeSettings source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Bit 0x2 gates the name; for kind 0 getName always returns null, and only
                // getProductName reads the EDID name.
                if ((volumeSettings.bits & 0x2) != 0) {
                    return volumeSettings.name;
                }
                return null;
        }
    }

    @Override
    public final String getProductName() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).name;
            default:
                // The product name has no presence bit and is returned as stored, possibly null.
                return ((VolumeSettings) this.source).label;
        }
    }

    @Override
    public final String getManufacturerPnpId() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).pnpId;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Bit 0x8 gates summary, which is returned as the PnP id.
                if ((volumeSettings.bits & 0x8) != 0) {
                    return volumeSettings.summary;
                }
                return null;
        }
    }

    @Override
    public final String getProductId() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).productId;
            default:
                VolumeSettings volumeSettings = (VolumeSettings) this.source;
                // Bit 0x10 gates extra, which is returned as the product id.
                if ((volumeSettings.bits & 0x10) != 0) {
                    return volumeSettings.extra;
                }
                return null;
        }
    }

    @Override
    public final DeviceType getDeviceType() {
        switch (this.kind) {
            case 0:
                return ((EdidData) this.source).type;
            default:
                // An unset type code (0) is treated like the first entry.
                final int volumeBehavior = ProtoEnums.deviceTypeIndex(((VolumeSettings) this.source).volumeBehaviorCode);
                int index = volumeBehavior;
                if (volumeBehavior == 0) {
                    index = 1;
                }
                // Traced: index 2 gives case 1 and TV, 4 gives SOUNDBAR, 5 gives RECEIVER. Index 3
                // and every other value, including a 0 remapped to 1, fall through to HDMI_DEVICE.
                switch (index - 1) {
                    case 1:
                        return DeviceType.TV;
                    case 3:
                        return DeviceType.SOUNDBAR;
                    case 4:
                        return DeviceType.RECEIVER;
                    default:
                        return DeviceType.HDMI_DEVICE;
                }
        }
    }
}
