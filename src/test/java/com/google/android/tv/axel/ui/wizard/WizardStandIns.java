/*
 * A JUnit rule that runs a database server for each test and points the app's client at it through
 * system properties. before() copies the shared data file into a temporary folder, appends the
 * extra lines, and starts the server on a free port with a truststore path in the same folder. It
 * then sets the host, port and truststore properties. after() stops the server, clears those
 * properties and deletes the folder. Tests call startRemote and waitFor between the two.
 */
package com.google.android.tv.axel.ui.wizard;

import android.content.Intent;

import com.google.android.tv.axel.remote.IrService;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.SimulatedRemote;
import unnamed.IrDbStandInServer;

/**
 * The IR-code database stand-in server (the client pointed at it) and, when asked for, the
 * simulated remote with the app's IR service started as the application starts it.
 */
final class WizardStandIns extends ExternalResource {
    /**
     * Created and deleted directly by before and after, because it is not registered as a rule
     * itself.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    private final String[] extraData;
    /**
     * Set in before(); tests read the feedback it recorded.
     */
    IrDbStandInServer irDb;

    /** extraData: lines added to the stand-in's data file. */
    WizardStandIns(String... extraData) {
        this.extraData = extraData;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        // The same path goes to the server start call and to the javax.net.ssl properties below.
        File trustStore = new File(folder.getRoot(), "truststore.p12");
        Path data = folder.newFile("irdb-data.txt").toPath();
        // REPLACE_EXISTING is needed because newFile has already created an empty file at this
        // path.
        Files.copy(Paths.get("stubs/irdb/irdb-data.txt"), data, StandardCopyOption.REPLACE_EXISTING);
        // Each extra argument is appended as its own line.
        Files.write(data, Arrays.asList(extraData), StandardOpenOption.APPEND);
        // Port 0 lets the server take a free port, which getPort then reports.
        irDb = IrDbStandInServer.start(0, data.toString(), trustStore.getPath());
        System.setProperty("axel.irdb.host", "localhost");
        System.setProperty("axel.irdb.port", Integer.toString(irDb.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @Override
    protected void after() {
        irDb.stop();
        // Cleared so that one test's host, port and truststore settings do not leak into later
        // tests in the same JVM.
        for (String name : new String[] {"axel.irdb.host", "axel.irdb.port", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) {
            System.clearProperty(name);
        }
        folder.delete();
    }

    /** Connects the simulated remote: the IR service the application started connects to it. */
    SimulatedRemote startRemote() {
        SimulatedRemote remote = new SimulatedRemote(RuntimeEnvironment.getApplication(), "AA:BB:CC:DD:EE:FF");
        // Takes the service intent the application started at launch and uses it to create and
        // start IrService.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(IrService.class, started).create().startCommand(0, 1);
        // Runs the service's posted main-thread work, so the remote is connected before the caller
        // uses it.
        ShadowLooper.idleMainLooper();
        return remote;
    }

    /** Runs the main looper until the condition holds: database answers come on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds; the condition is checked before each pass, so a condition
        // that is already true returns without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs main-looper tasks due within 5 ms, and the real sleep that follows
            // gives background threads time to post their answers.
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        }
    }
}
