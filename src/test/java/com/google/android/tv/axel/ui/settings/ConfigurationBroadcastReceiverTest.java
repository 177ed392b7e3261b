/*
 * Each test stores a TV and a soundbar with key sets, then drives the receiver only through
 * PendingIntent broadcasts. It reads back the results from the "configuration" preferences, the
 * TvController's registry, DeviceServices' recorded CEC settings and audio volume behaviours, and
 * the content resolver's notified URIs. A notified status URI is the receiver's only reply to the
 * slice. Its absence shows that a rejected request left everything unchanged.
 */
package com.google.android.tv.axel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import standin.DeviceServices;
import unnamed.DeviceType;
import unnamed.Injection;
import unnamed.IrProfile;
import unnamed.ProfileProto;
import unnamed.RemoteKey;
import unnamed.TvController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sends the receiver the broadcasts the settings slices send (explicit PendingIntents whose data
 * query carries the arguments and the slice URI) and checks the store and the HDMI-CEC and volume
 * behaviour state, on devices stored through the injected TvController.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationBroadcastReceiverTest {
    /**
     * Every action name is appended to this prefix.
     */
    private static final String PACKAGE = "com.google.android.tv.axel.ui.settings.";
    /**
     * Slice paths and the status URI are both built on this authority.
     */
    private static final String SLICES = "content://com.google.android.tv.axel.sliceprovider/";

    private Application app;
    private TvController store;
    private SharedPreferences prefs;
    private int tv;
    private int bar;

    @Before
    public void storeDevices() {
        app = RuntimeEnvironment.getApplication();
        // This injected instance only lends its TvController; the assertions rely on it being the
        // same store the broadcast's receiver uses.
        final ConfigurationBroadcastReceiver injected = new ConfigurationBroadcastReceiver();
        Injection.inject(injected, app);
        store = injected.settingsController;
        prefs = app.getSharedPreferences("configuration", 0);
        tv = store.addDevice("TV", DeviceType.TV, null);
        bar = store.addDevice("Bar", DeviceType.SOUNDBAR, null);
        // One empty default profile serves every key set, since the tests only check which device
        // is active.
        final IrProfile profile = new IrProfile(ProfileProto.DEFAULT_INSTANCE);
        store.addKeySet(bar, RemoteKey.VOLUME, profile);
        // The soundbar gets a VOLUME key set and the TV gets POWER and INPUT key sets, so each
        // device can be made active for those keys.
        store.addKeySet(tv, RemoteKey.POWER, profile);
        store.addKeySet(tv, RemoteKey.INPUT, profile);
    }

    /** Sends what a slice toggle sends and returns the last URI notified. */
    private Uri send(String action, String slice, String... query) {
        // The query alternates a name and its value, so an odd count fails; sliceUri is always
        // appended last.
        final Uri.Builder data = new Uri.Builder();
        for (int i = 0; i < query.length; i += 2) {
            data.appendQueryParameter(query[i], query[i + 1]);
        }
        final Intent intent = new Intent(app, ConfigurationBroadcastReceiver.class).setAction(PACKAGE + action)
                .setData(data.appendQueryParameter("sliceUri", SLICES + slice).build());
        try {
            // An immutable PendingIntent is sent, as a slice toggle sends it; a cancelled intent
            // becomes a test failure.
            PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return lastNotified();
    }

    private Uri lastNotified() {
        final List<ShadowContentResolver.NotifiedUri> uris = shadowOf(app.getContentResolver()).getNotifiedUris();
        // Returns null when nothing was notified, which the rejection test relies on.
        return uris.isEmpty() ? null : uris.get(uris.size() - 1).uri;
    }

    private static Uri status(String slice) {
        // The receiver notifies a status URI that wraps the encoded slice URI with direction=back,
        // not the slice URI itself.
        return Uri.parse(SLICES + "status?uri=" + Uri.encode(SLICES + slice) + "&direction=back");
    }

    private int volumeBehavior() {
        // Takes the first recorded behaviour, so the result only means something while one output
        // has a behaviour.
        return DeviceServices.audio.volumeBehaviors.values().iterator().next();
    }

    @Test
    public void setActiveDeviceStoresItAndDeviceZeroClearsIt() {
        assertEquals(status("volume"),
                send("ACTION_SET_ACTIVE_DEVICE", "volume", "type", "VOLUME", "deviceId", String.valueOf(bar)));
        send("ACTION_SET_ACTIVE_DEVICE", "power", "type", "POWER", "deviceId", String.valueOf(tv));
        assertEquals(status("input"),
                send("ACTION_SET_ACTIVE_DEVICE", "input", "type", "INPUT", "deviceId", String.valueOf(tv)));
        // The stored key suffix follows the key: active_0 holds VOLUME, active_1 holds POWER and
        // active_2 holds INPUT.
        assertEquals(bar, prefs.getInt("active_0", -1));
        assertEquals(bar, store.getSettingsRegistry().getByType(RemoteKey.VOLUME).getId());
        assertEquals(tv, store.getSettingsRegistry().getByType(RemoteKey.POWER).getId());
        assertEquals(tv, store.getSettingsRegistry().getByType(RemoteKey.INPUT).getId());
        // A device for VOLUME switches to IR volume: CEC volume control off, behaviour 1.
        assertEquals(4, store.getSystemVolumeConfiguration());
        // Choosing a VOLUME device reads back as configuration 4; SOFTWARE gives 3 and CEC gives 2
        // in the next test.
        assertEquals(Integer.valueOf(0), DeviceServices.cec.intSettings.get("volume_control_enabled"));
        assertEquals(1, volumeBehavior());

        // Device id 0 removes the INPUT preference and its registry entry while the other keys
        // keep their devices.
        send("ACTION_SET_ACTIVE_DEVICE", "input", "type", "INPUT", "deviceId", "0");
        assertFalse(prefs.contains("active_2"));
        assertNull(store.getSettingsRegistry().getByType(RemoteKey.INPUT));
        assertEquals(tv, store.getSettingsRegistry().getByType(RemoteKey.POWER).getId());
    }

    @Test
    public void systemVolumeSetsModeAndClearsVolumeDevice() {
        // The device is set directly on the store so the broadcast has a choice to clear.
        store.setActiveDevice(bar, RemoteKey.VOLUME);
        assertEquals(status("volume"),
                send("ACTION_SET_SYSTEM_VOLUME_CONFIGURATION", "volume", "systemConfiguration", "SOFTWARE"));
        assertEquals(3, store.getSystemVolumeConfiguration());
        assertEquals(0, volumeBehavior());
        // SOFTWARE also sets encoded_surround_output to 1; CEC sets it back to 0 and turns CEC
        // volume control on.
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "encoded_surround_output", -1));
        assertNull(store.getSettingsRegistry().getByType(RemoteKey.VOLUME));

        // Set again because the previous send cleared the VOLUME device.
        store.setActiveDevice(bar, RemoteKey.VOLUME);
        send("ACTION_SET_SYSTEM_VOLUME_CONFIGURATION", "volume", "systemConfiguration", "CEC");
        assertEquals(2, store.getSystemVolumeConfiguration());
        assertEquals(Integer.valueOf(1), DeviceServices.cec.intSettings.get("volume_control_enabled"));
        assertEquals(1, volumeBehavior());
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "encoded_surround_output", -1));
        // Clearing the device removes active_0 from the preferences as well as from the registry.
        assertFalse(prefs.contains("active_0"));
    }

    @Test
    public void systemPowerSetsCecPowerModeAndClearsPowerDevice() {
        // Slice name, then the CEC power control mode stored and the power code read back.
        final String[][] cases = {
            {"NON_CEC", null, "4"}, {"LOCAL", "none", "3"}, {"TV", "to_tv", "4"}, {"BROADCAST", "broadcast", "5"}};
        // NON_CEC runs first, so its null expectation holds whether it writes nothing or removes
        // the setting.
        for (String[] c : cases) {
            // Reset on every pass because each send clears the POWER device.
            store.setActiveDevice(tv, RemoteKey.POWER);
            // The case name is the assertion message, so a failure names the mode.
            assertEquals(c[0], status("power"),
                    send("ACTION_SET_SYSTEM_POWER_CONFIGURATION", "power", "systemConfiguration", c[0]));
            assertEquals(c[0], c[1], DeviceServices.cec.stringSettings.get("power_control_mode"));
            assertEquals(c[0], Integer.parseInt(c[2]), store.getSystemPowerConfiguration());
            assertNull(c[0], store.getSettingsRegistry().getByType(RemoteKey.POWER));
        }
    }

    @Test
    public void unknownSystemConfigurationThrowsBeforeAnyChange() {
        store.setActiveDevice(tv, RemoteKey.POWER);
        store.setActiveDevice(bar, RemoteKey.VOLUME);
        // SLEEP matches no configuration; the IllegalArgumentException reaches the test through
        // send, since delivery runs when send idles the looper.
        assertThrows(IllegalArgumentException.class,
                () -> send("ACTION_SET_SYSTEM_POWER_CONFIGURATION", "power", "systemConfiguration", "SLEEP"));
        assertThrows(IllegalArgumentException.class,
                () -> send("ACTION_SET_SYSTEM_VOLUME_CONFIGURATION", "volume", "systemConfiguration", "SLEEP"));
        // Both preferences and the volume configuration are unchanged, and no URI is notified, so
        // the rejection happens before any write.
        assertEquals(tv, prefs.getInt("active_1", -1));
        assertEquals(bar, prefs.getInt("active_0", -1));
        assertEquals(4, store.getSystemVolumeConfiguration());
        assertNull(lastNotified());
    }

    @Test
    public void activityFinishedNotifiesOnlyWithGoBack() throws Exception {
        // The device slice's end action, a mutable PendingIntent the host fills in with the result.
        final String slice = "device/" + tv;
        // Only sliceUri is in the data; the host adds goBack later as a fill-in extra.
        final Intent intent = new Intent(app, ConfigurationBroadcastReceiver.class)
                .setAction(PACKAGE + "ACTION_ACTIVITY_FINISHED")
                .setData(new Uri.Builder().appendQueryParameter("sliceUri", SLICES + slice).build());
        // FLAG_MUTABLE lets each send merge the fill-in intent's extras into the broadcast.
        final PendingIntent endAction = PendingIntent.getBroadcast(app, 1, intent, PendingIntent.FLAG_MUTABLE);
        // goBack set to false and goBack missing both leave nothing notified.
        endAction.send(app, 0, new Intent().putExtra("goBack", false));
        endAction.send(app, 0, new Intent());
        ShadowLooper.idleMainLooper();
        assertNull(lastNotified());
        endAction.send(app, 0, new Intent().putExtra("goBack", true));
        ShadowLooper.idleMainLooper();
        // Only goBack set to true notifies the status URI for this device's slice.
        assertEquals(status(slice), lastNotified());
    }
}
