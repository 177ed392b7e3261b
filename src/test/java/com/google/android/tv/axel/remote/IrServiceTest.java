/*
 * Each test starts IrService from the intent the application recorded and connects a simulated
 * remote that records every write the service sends. Devices and key sets are stored beforehand
 * through the same injected TvController the screens use, so the started service reads them. Tests
 * advance the main looper, sometimes by two seconds, to let connection, discovery and programming
 * run. They then compare the recorded writes, saved remote statuses, suppression lists, wake locks
 * or dump output as exact text. Each test may start the service only once, because startService
 * consumes the recorded intent.
 */
package com.google.android.tv.axel.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothA2dp;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowLooper;

import standin.EdidDisplay;
import standin.SimulatedRemote;
import unnamed.ButtonKey;
import unnamed.ButtonProto;
import unnamed.Callback;
import unnamed.CommandListener;
import unnamed.DeviceNames;
import unnamed.DeviceStatusBuilder;
import unnamed.DeviceType;
import unnamed.GeneratedMessageLite;
import unnamed.HasInjector;
import unnamed.ImmutableBytes;
import unnamed.Injection;
import unnamed.IrProfile;
import unnamed.ProfileProto;
import unnamed.RemoteKey;
import unnamed.TvController;

/** IrService as Android runs it after the app starts, with a simulated remote. */
@RunWith(RobolectricTestRunner.class)
public class IrServiceTest {
    /**
     * The dump test expects this address printed with everything but its last two bytes redacted.
     */
    private static final String REMOTE = "AA:BB:CC:00:11:22";
    private Application app;
    private SimulatedRemote remote;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh remote for each test, so writes() only ever holds the writes of the current
        // test.
        remote = new SimulatedRemote(app, REMOTE);
    }

    /** The TvController of the app's injection graph, as the screens get it. */
    private TvController tvController() {
        // A throwaway service is injected only to reach the provider; the cast requires the
        // graph's irStateProvider to yield a TvController.
        IrService probe = new IrService();
        Injection.inject(probe, (HasInjector) app);
        return (TvController) probe.irStateProvider.get();
    }

    /** Starts the service the app asked for and lets the remote connect and discover. */
    private IrService startService() {
        // Consumes the intent onCreate recorded, so a second call in the same test would find
        // none.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<IrService> service = Robolectric.buildService(IrService.class, started).create().startCommand(0, 1);
        // One idle runs the connection and discovery callbacks; the tests that need programming
        // advance the clock further themselves.
        ShadowLooper.idleMainLooper();
        return service.get();
    }

    /** A profile as the IR-code database gives it: button key and Pronto-style code per button. */
    private static IrProfile profile(String id, Object... keysAndCodes) {
        // The builder's instance is filled in place before build; buttons is replaced by a mutable
        // copy first so the adds below can succeed.
        DeviceStatusBuilder builder = ProfileProto.DEFAULT_INSTANCE.newBuilder();
        ProfileProto profile = (ProfileProto) builder.instance;
        profile.id = id;
        profile.buttons = GeneratedMessageLite.mutableCopy(profile.buttons);
        // keysAndCodes alternates a ButtonKey and its code string, so an odd length fails on the
        // last pair.
        for (int i = 0; i < keysAndCodes.length; i += 2) {
            DeviceStatusBuilder button = ButtonProto.DEFAULT_INSTANCE.newBuilder();
            ((ButtonProto) button.instance).buttonKey = ((ButtonKey) keysAndCodes[i]).ordinal();
            ((ButtonProto) button.instance).name = id;
            ((ButtonProto) button.instance).primaryCode =
                    ImmutableBytes.fromBytes(((String) keysAndCodes[i + 1]).getBytes(StandardCharsets.ISO_8859_1));
            profile.buttons.add((ButtonProto) button.build());
        }
        return new IrProfile((ProfileProto) builder.build());
    }

    /** A TV whose VOLUME and POWER keys are trained, as the training screens store them. */
    private int storeTv(TvController tv) {
        // Each key set is made active for its key right after it is added; without
        // setActiveDevice, the service has no device to program for that key.
        int id = tv.addDevice("Living room", DeviceType.TV, "Sony");
        tv.addKeySet(id, RemoteKey.VOLUME, profile("vol-1",
                ButtonKey.BUTTON_VOLUME_UP, "0 109 1 0 100 200", ButtonKey.BUTTON_VOLUME_DOWN, "0 109 1 0 300 400"));
        tv.setActiveDevice(id, RemoteKey.VOLUME);
        tv.addKeySet(id, RemoteKey.POWER, profile("pow-1", ButtonKey.BUTTON_POWER, "0 109 0 1 10 20"));
        tv.setActiveDevice(id, RemoteKey.POWER);
        return id;
    }

    private List<String> writes() {
        List<String> writes = new ArrayList<>();
        // Each write's toString is its target name followed by its bytes in hex, which is the form
        // the expected lists use.
        for (SimulatedRemote.Write write : remote.writes()) {
            writes.add(write.toString());
        }
        return writes;
    }

    @Test
    public void startProgramsConnectedRemoteWithStoredCodes() {
        // The TV must be stored before the service starts, because start reads the stored codes.
        storeTv(tvController());
        startService();
        // POWER in the profile turns key notifications on as soon as the remote is ready.
        assertEquals(List.of("KEY_EVENT_CCCD 01 00", "KEY_EVENT 01"), writes());
        // Clearing separates the notification-setup writes from the programming writes that
        // follow.
        remote.clearWrites();
        // Programming does not happen within the first idle; advancing the clock by 2000 ms lets
        // it run.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Programming is bracketed by PROG_CONTROL 01 and 00, with a KEY_ID write followed by its
        // CODE write for each key. The bytes are exact, so any change in packet layout or key
        // order breaks this test.
        assertEquals(List.of(
                "PROG_CONTROL 01",
                "KEY_ID 00 18", "CODE 01 21 01 7C 00 01 00 64 00 C8",
                "KEY_ID 00 19", "CODE 01 21 01 7C 00 01 01 2C 01 90",
                "KEY_ID 00 1A", "CODE 02 21 01 7C 00 01 00 1E 00 0A 00 14",
                // MUTE is filled in with an empty packet for a profile of only VOLUME_UP/DOWN.
                "KEY_ID 00 A4", "CODE 00",
                "PROG_CONTROL 00"), writes());
    }

    @Test
    public void unbondedRemotesAreForgottenAtStartAndWhenTheBondIsRemoved() {
        // The probe reaches the same DeviceNames object the service uses, so a status saved before
        // start is what the service finds.
        IrService probe = new IrService();
        Injection.inject(probe, (HasInjector) app);
        DeviceNames saved = probe.bluetoothComponents.deviceNames;
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // This address is not the simulated remote; the empty set right after start shows that its
        // entry was dropped.
        saved.setStatus(adapter.getRemoteDevice("11:22:33:44:55:66"), "||");
        IrService service = startService();
        assertEquals(Set.of(), saved.getDeviceAddresses());
        // After two seconds the connected remote has been saved under its own address.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(Set.of(REMOTE), saved.getDeviceAddresses());
        // A bond change to BOND_NONE for the remote removes it both from the saved statuses and
        // from the service's device store.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, remote.device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        ShadowLooper.idleMainLooper();
        assertEquals(Set.of(), saved.getDeviceAddresses());
        assertEquals(List.of(), service.bluetoothComponents.deviceStore.getAll());
    }

    /**
     * Builds the A2DP connection-state broadcast for a sink and its new state.
     */
    private static Intent a2dpState(BluetoothDevice sink, int state) {
        return new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, sink).putExtra(BluetoothProfile.EXTRA_STATE, state);
    }

    @Test
    public void a2dpSinkSuppressesTheRemotesIrVolumeKeys() {
        storeTv(tvController());
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // Robolectric creates the A2DP object without its real constructor; installing it as the
        // adapter's A2DP proxy lets the service's proxy query return it.
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        ShadowBluetoothA2dp sinks = Shadow.extract(a2dp);
        BluetoothDevice sink = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The sink is connected before the service starts, so the first suppression comes from
        // start itself.
        sinks.addDevice(sink, BluetoothProfile.STATE_CONNECTED);
        // The action-less broadcast of IrService's start finds the sink already connected.
        startService();
        // DISCONNECTING arrives while the sink is still in the proxy's list.
        app.sendBroadcast(a2dpState(sink, BluetoothProfile.STATE_DISCONNECTING));
        ShadowLooper.idleMainLooper();
        // The sink leaves the proxy's list before DISCONNECTED arrives.
        sinks.removeDevice(sink);
        // The app closes each proxy after reading it; the system hands one again at the next query.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        app.sendBroadcast(a2dpState(sink, BluetoothProfile.STATE_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        app.sendBroadcast(a2dpState(sink, BluetoothProfile.STATE_CONNECTED));
        ShadowLooper.idleMainLooper();
        List<String> suppress = new ArrayList<>();
        for (String write : writes()) {
            // trim lets a write with no key bytes match the bare name; the expected list shows
            // suppression on, lifted, then on again.
            if (write.startsWith("IR_SUPPRESS")) {
                suppress.add(write.trim());
            }
        }
        assertEquals(List.of("IR_SUPPRESS 00 18 00 19 00 A4", "IR_SUPPRESS", "IR_SUPPRESS 00 18 00 19 00 A4"), suppress);
    }

    @Test
    public void remoteKeyCompletesTheWaitingTrainingOnlyForTheKeyUnderTest() {
        // No devices are stored; training uses the CommandListener the provider hands out, and the
        // callback records each call in order.
        IrService service = startService();
        List<String> events = new ArrayList<>();
        ((CommandListener) service.irProfileProvider.get()).execute(RemoteKey.VOLUME,
                profile("vol-2", ButtonKey.BUTTON_VOLUME_UP, "0 109 1 0 100 200"), new Callback() {
                    @Override
                    public void onResult(boolean success) {
                        events.add("uploaded " + success);
                    }

                    @Override
                    public void onCompleted() {
                        events.add("completed");
                    }
                });
        // Idling lets the upload finish, which is reported as onResult(true) before any key is
        // pressed.
        ShadowLooper.idleMainLooper();
        // A POWER press does not complete the training of VOLUME.
        remote.notifyKey(0, KeyEvent.KEYCODE_POWER);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("uploaded true"), events);
        // VOLUME_DOWN completes the training even though the uploaded profile only holds
        // VOLUME_UP, because it belongs to the key under test.
        remote.notifyKey(0, KeyEvent.KEYCODE_VOLUME_DOWN);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("uploaded true", "completed"), events);
    }

    @Test
    public void powerKeyWakesTheTvWhenThePowerKeyIsProgrammed() {
        storeTv(tvController());
        startService();
        // A volume press takes no wake lock, so the latest one stays null.
        remote.notifyKey(0, KeyEvent.KEYCODE_VOLUME_UP);
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowPowerManager.getLatestWakeLock());
        // The POWER press takes a wake lock with this tag and keeps it held.
        remote.notifyKey(0, KeyEvent.KEYCODE_POWER);
        ShadowLooper.idleMainLooper();
        assertEquals("axel:IR_power_button", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
        assertEquals(true, ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void dumpPrintsConfigurationRemotesAndEdid() {
        // The display's EDID is printed on the dump's last line; by that line, 2020 is the model
        // year, 10 the manufacture week and 2019 the manufacture year.
        EdidDisplay.set("SONY TV", "SNY", "41985", 2020, 10, 2019, 2);
        storeTv(tvController());
        // A second remote that reports it is not connected, so the dump lists one connected remote
        // and one disconnected remote.
        SimulatedRemote away = new SimulatedRemote(app, "11:22:33:44:55:66");
        Shadow.<ShadowBluetoothDevice>extract(away.device).setConnected(false);
        IrService probe = new IrService();
        Injection.inject(probe, (HasInjector) app);
        // Saved before start; the dump prints this status after the disconnected remote's address,
        // while the connected remote shows its profile ids, each followed by '|'.
        probe.bluetoothComponents.deviceNames.setStatus(away.device, "old|profile|");
        IrService service = startService();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        StringWriter out = new StringWriter();
        // No file descriptor is needed; the autoflushing writer ends every line with a newline,
        // which is why the expected text ends with an empty string.
        service.dump(null, new PrintWriter(out, true), new String[0]);
        assertEquals(String.join("\n",
                "Volume: Living room (TV:Sony)",
                "Power: Living room (TV:Sony)",
                "Input: CEC",
                "IR Profile: vol-1|pow-1|",
                "Device: Living room (TV:Sony) vol-1|pow-1|",
                // SDK 35 prints a connected device's address redacted.
                "Remote: XX:XX:XX:XX:11:22 (connected) vol-1|pow-1|",
                "Remote: 11:22:33:44:55:66 (disconnected) old|profile|",
                "EDID: EdidData{name=SONY TV, type=TV, pnpId=SNY, productId=41985, modelYear=2020,"
                        + " manufactureYear=2019, manufactureWeek=10}", ""), out.toString());
    }
}
