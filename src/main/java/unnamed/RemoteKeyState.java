/*
 * Built in one of three forms, each setting a different field: a certificate list, a
 * FindDeviceConfigResponse, or a UriFileLoader kept in handle. getCommandArgs and getKeyFlag read
 * only the config, so on the other two forms they throw NullPointerException.
 */
package unnamed;

import java.util.List;

/**
 * Per-key state built from a result: the attestation certificate chain (certificates), or the device
 * config the IR-code database found (the IR profile and the HDMI-CEC flag of each key).
 */
public final class RemoteKeyState {
    public final List certificates;
    private final FindDeviceConfigResponse config;

    public RemoteKeyState(List certificates) {
        this.certificates = certificates;
        this.config = null;
    }

    public RemoteKeyState(FindDeviceConfigResponse config) {
        this.certificates = null;
        this.config = config;
    }

    /** The retry state of a data-store file read: the loader that failed (TaskCallable kind 3). */
    public Object handle;

    public RemoteKeyState(UriFileLoader handle) {
        this.certificates = null;
        this.config = null;
        this.handle = handle;
    }

    /**
     * As the performance-metrics activity-lifecycle registry (TimeoutState, NetworkMetricCollector):
     * that library is not rebuilt, so listeners are not kept or called.
     */
    public final void register(Object listener) {
    }

    /** The IR profile found for the key, or null. */
    public final CommandArgs getCommandArgs(RemoteKey key) {
        // Each key reads its own profile field: VOLUME the volume profile, POWER the power
        // profile, and every other key the input profile; a found profile is wrapped in a new
        // IrProfile on each call.
        ProfileProto profile = key == RemoteKey.VOLUME ? config.volumeProfile
                : key == RemoteKey.POWER ? config.powerProfile : config.inputProfile;
        return profile == null ? null : new IrProfile(profile);
    }

    /** Whether the key is served over HDMI-CEC, or null when the config does not say. */
    public final Boolean getKeyFlag(RemoteKey key) {
        // Presence bits per key are VOLUME 8, POWER 0x10 and any other key 0x20; for example,
        // bitField0 0x18 gives values for VOLUME and POWER but null for INPUT.
        int bit = key == RemoteKey.VOLUME ? 8 : key == RemoteKey.POWER ? 0x10 : 0x20;
        if ((config.bitField0 & bit) == 0) {
            return null;
        }
        return key == RemoteKey.VOLUME ? config.volumeCec : key == RemoteKey.POWER ? config.powerCec : config.inputCec;
    }
}
