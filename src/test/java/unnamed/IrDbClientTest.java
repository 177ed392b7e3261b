/*
 * Exercises the database calls through the client injected into OobeLoadingFragment, against an
 * IrDbStandInServer on a free local port that reads the shared data file. Every call reports to
 * the success or failure consumer, and both store into one AtomicReference. await spins the main
 * looper until that reference is set, so a test making a second call must clear it first. The
 * server records the API key and each feedback request, which tests read after the client's
 * background work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The IR-code database client as the screens get it, against the stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class IrDbClientTest {
    private IrDbStandInServer server;
    /**
     * Success and failure share this reference, so a test tells them apart by the type of the
     * value that arrives.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final Consumer<Object> success = result::set;
    private final Consumer<Object> failure = error -> result.set(error);

    @Before
    public void startServer() throws Exception {
        // createTempFile leaves an empty file here, and its path is handed to the server start
        // call.
        File trustStore = File.createTempFile("irdb-trust", ".p12");
        trustStore.deleteOnExit();
        server = IrDbStandInServer.start(0, "stubs/irdb/irdb-data.txt", trustStore.getPath());
        System.setProperty("axel.irdb.host", "localhost");
        System.setProperty("axel.irdb.port", String.valueOf(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The client and the configuration store, injected as into the setup screen. */
    private OobeLoadingFragment injected() {
        OobeLoadingFragment fragment = new OobeLoadingFragment();
        ((InjectedApplication) RuntimeEnvironment.getApplication()).getInjector().injectMembers(fragment);
        return fragment;
    }

    private Object await() throws InterruptedException {
        // Up to 1000 passes of 10 ms, about ten seconds, each idling the main looper so callbacks
        // posted from the client's threads are delivered.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the IR-code database", result.get());
        return result.get();
    }

    @Test
    public void brandListsOfADeviceType() throws Exception {
        injected().wizardController.createListBrandsCall(DeviceType.TV, success, failure);
        IrCodeSet brands = (IrCodeSet) await();
        assertEquals(Arrays.asList("Sony", "Samsung", "LG", "Philips"), new ArrayList<>(brands.getCodes()));
        assertEquals(Arrays.asList("Sony", "Samsung"), new ArrayList<>(brands.getExcludedCodes()));
        // The server captured the API key the client sent with the call.
        assertEquals("YOUR_API_KEY", server.lastApiKey);
    }

    @Test
    public void deviceConfigByEdid() throws Exception {
        IrDbCallFactory client = injected().wizardController;
        // For these EDID values the data gives VOLUME a profile and POWER only a flag.
        client.createFindDeviceConfigCall(new DeviceInfoAdapter(new EdidData("Sony TV", DeviceType.TV, "SNY", "41985", 2020, 2020, 10), 0), success, failure);
        RemoteKeyState config = (RemoteKeyState) await();
        assertEquals("sony-tv-volume-1", config.getCommandArgs(RemoteKey.VOLUME).getKey());
        assertNull(config.getKeyFlag(RemoteKey.VOLUME));
        assertNull(config.getCommandArgs(RemoteKey.POWER));
        assertEquals(Boolean.TRUE, config.getKeyFlag(RemoteKey.POWER));

        // Clears the shared result so await waits for the second answer instead of returning the
        // first one again.
        result.set(null);
        // An unknown manufacturer still succeeds, with an empty config rather than a failure.
        client.createFindDeviceConfigCall(new DeviceInfoAdapter(new EdidData("Other TV", DeviceType.TV, "XYZ", "1", null, null, null), 0), success, failure);
        RemoteKeyState none = (RemoteKeyState) await();
        assertNull(none.getCommandArgs(RemoteKey.VOLUME));
        assertNull(none.getKeyFlag(RemoteKey.POWER));
    }

    private IrCursor sonyVolumeProfiles() throws Exception {
        OobeLoadingFragment screen = injected();
        // Adds a Sony TV to the store and returns its id; the listing call then searches with that
        // device's info.
        int deviceId = ResourceHelper.makeUniqueName(RuntimeEnvironment.getApplication(), screen.hdmiController, DeviceType.TV, "Sony");
        DeviceInfo device = screen.hdmiController.getSettingsRegistry().getEntry(deviceId).info;
        screen.wizardController.createListProfilesCall(RemoteKey.VOLUME, device, success, failure);
        return (IrCursor) await();
    }

    @Test
    public void volumeProfilesInOrderWithTheirCodes() throws Exception {
        IrCursor cursor = sonyVolumeProfiles();
        // getRemaining counts the profiles not yet taken, and next returns null once they run out.
        assertEquals(2, cursor.getRemaining());
        CommandArgs first = cursor.next();
        assertEquals("sony-tv-volume-1", first.getKey());
        assertEquals("Sony TV 1", first.getValue());
        List<ImmutableBytes> codes = new ArrayList<>();
        // getCategory yields the profile's buttons in order; only their IR codes are compared.
        for (Object button : first.getCategory()) {
            codes.add(((InputSource) button).getIrCode());
        }
        // The expected codes come from the same encoder, so the comparison is on encoded bytes.
        assertEquals(Arrays.asList(IrCodeEncoder.encodeFrame("0 104 2 0 96 24 48 24"),
                IrCodeEncoder.encodeFrame("0 104 2 0 96 24 24 24"),
                IrCodeEncoder.encodeFrame("0 104 2 0 96 24 48 48")), codes);
        assertEquals(1, cursor.getRemaining());
        assertEquals("sony-tv-volume-2", cursor.next().getKey());
        assertEquals(0, cursor.getRemaining());
        assertNull(cursor.next());
    }

    private SubmitFeedbackRequest recorded(int count) throws InterruptedException {
        // Polls only the server's list, without running the looper, because the request counts
        // once the server has received it.
        for (int i = 0; i < 1000 && server.feedback.size() < count; i++) {
            Thread.sleep(10);
        }
        // Requires exactly count requests, so an extra report also fails the test.
        assertEquals(count, server.feedback.size());
        return server.feedback.get(count - 1);
    }

    @Test
    public void feedbackIsRecordedByTheServer() throws Exception {
        IrCursor cursor = sonyVolumeProfiles();
        cursor.next();
        // true reports that the profile taken by next worked.
        cursor.submitFeedback(true);
        SubmitFeedbackRequest worked = recorded(1);
        assertEquals("sony-tv-volume-1", worked.selection.profileId);
        // The reported device carries the brand as its deviceName.
        assertEquals("Sony", worked.device.deviceName);
    }

    @Test
    public void serverDownEndsInNetworkError() throws Exception {
        server.stop();
        // A socket bound to a free port and closed at once leaves a port with nothing listening on
        // it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("axel.irdb.port", String.valueOf(closed.getLocalPort()));
        }
        injected().wizardController.createListBrandsCall(DeviceType.TV, success, failure);
        // The refused connection arrives through the failure consumer as an IrDbNetworkException.
        assertTrue(await() instanceof IrDbNetworkException);
    }
}
