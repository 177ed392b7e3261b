package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Devices as the configuration store keeps them: one encoded DeviceSettings per preference. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A database profile with two codes, the way a training screen hands one to the store. */
    private static CommandArgs profile(ImmutableBytes up, ImmutableBytes down) {
        return new CommandArgs() {
            public String getKey() { return "bose-soundbar-volume-1"; }
            public String getValue() { return "Bose 1"; }
            public KeySets getCategory() { return KeySets.of(code(24, up), code(25, down)); }
        };
    }

    private static InputSource code(int key, ImmutableBytes data) {
        return new InputSource() {
            public int getKeyCode() { return key; }
            public ImmutableBytes getIrCode() { return data; }
        };
    }

    @Test
    public void deviceWithVolumeSettingsAndKeySetReadsBackEqual() {
        DeviceConfirmFragment screen = new DeviceConfirmFragment();
        ((InjectedApplication) context).getInjector().injectMembers(screen);
        TvController store = screen.deviceStore;
        int deviceId = store.addDevice("Soundbar", DeviceType.SOUNDBAR, "Bose");
        // Bytes above 0x7f must survive the store's ISO-8859-1 string.
        ImmutableBytes up = ImmutableBytes.fromBytes(new byte[] {0, (byte) 0x9c, 0x40, (byte) 0xff});
        ImmutableBytes down = ImmutableBytes.fromBytes(new byte[] {1, (byte) 0x80});
        store.addKeySet(deviceId, RemoteKey.VOLUME, profile(up, down));

        SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
        DeviceSettings device = storage.loadDevice(deviceId);
        assertEquals(deviceId, device.index);
        assertEquals("Soundbar", device.name);
        assertEquals("Bose", device.settings.name);
        KeySet keySet = (KeySet) device.settings.getKeyMap().get(RemoteKey.VOLUME.ordinal());
        assertEquals("bose-soundbar-volume-1", keySet.description);
        assertEquals("Bose 1", keySet.name);
        assertEquals(24, ((KeyEntry) keySet.entries.get(0)).code);
        assertEquals(Arrays.asList(up, down), Arrays.asList(((KeyEntry) keySet.entries.get(0)).data,
                ((KeyEntry) keySet.entries.get(1)).data));

        DeviceStatusBuilder copy = device.createBuilder();
        copy.m(device);
        storage.commit(copy);
        DeviceSettings again = storage.loadDevice(deviceId);
        assertNotSame(device, again);
        assertEquals(device, again);
    }

    @Test
    public void unreadableDeviceIsLoggedAndDropped() {
        SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
        // A varint field whose value never ends.
        storage.preferences.edit().putString("device_7", "\u0008\u0080").commit();
        assertNull(storage.loadDevice(7));
        assertFalse(storage.preferences.contains("device_7"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.equals("Unable to parse the device proto for key device_7")
                    && item.throwable instanceof InvalidProtocolBufferException;
        }
        assertTrue(logged);
    }
}
