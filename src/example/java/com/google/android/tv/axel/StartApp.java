/*
 * Runs the app's startup as a single JUnit test that main launches through JUnitCore. main
 * installs a default uncaught-exception handler first, so a crash on any thread also fails the
 * run. The @BeforeClass hook starts the database server and sets the system properties before the
 * test body touches the application. start() then stores a TV with a VOLUME profile through
 * injected controllers, takes the service intent that the Application queued, and drives IrService
 * through create and start. Finally it advances the main looper's clock and renders OobeActivity,
 * and main maps failures and thread deaths to the exit code.
 */
package com.google.android.tv.axel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.tv.axel.remote.IrService;
import com.google.android.tv.axel.ui.wizard.OobeActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.SimulatedRemote;
import unnamed.DeviceType;
import unnamed.HasInjector;
import unnamed.IrCursor;
import unnamed.IrDbStandInServer;
import unnamed.OobeLoadingFragment;
import unnamed.RemoteKey;

/**
 * Starts the app in Robolectric as Android would: the Application named in the manifest is created
 * (its onCreate runs), then the service it started is created and started, with the IR-code database
 * stand-in and a simulated remote; prints IrService's dump and saves the first setup screen to
 * target/oobe.png. The log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartApp {
    /**
     * Set only by the default uncaught-exception handler. It is read once after JUnitCore returns,
     * so a crash on a background thread fails the run even when the test itself passed.
     */
    private static final AtomicBoolean threadDied = new AtomicBoolean();
    private static IrDbStandInServer server;

    public static void main(String[] args) {
        // Read inside Robolectric's sandbox, where it sets ShadowLog.stream to System.out.
        System.setProperty("robolectric.logging", "stdout");
        // The app's own handler hands uncaught exceptions on to this one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            threadDied.set(true);
            System.out.println("Uncaught exception on thread " + thread.getName());
            e.printStackTrace(System.out);
        });
        // Blocks until the class hooks and the one test have run. Failures are collected in the
        // Result rather than thrown.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 0 only when every test passed and no thread reached the handler. For example,
        // a passing test plus one uncaught exception on a worker thread still exits with 1.
        System.exit(result.wasSuccessful() && !threadDied.get() ? 0 : 1);
    }

    /** Before the app is created: the database stand-in on a free port, and the client pointed at it. */
    @BeforeClass
    public static void startIrDbStandIn() throws Exception {
        // The temporary file's path goes both to the server's start call and to
        // javax.net.ssl.trustStore, so server and client use the same file. deleteOnExit removes
        // it when System.exit shuts the JVM down.
        File trustStore = File.createTempFile("irdb-standin", ".p12");
        trustStore.deleteOnExit();
        // Started with port 0; the port in actual use is read back through getPort for the
        // properties and the log line below.
        server = IrDbStandInServer.start(0, "stubs/irdb/irdb-data.txt", trustStore.getPath());
        // Set in @BeforeClass, before the test method runs, so the client objects the application
        // creates already see this host and port.
        System.setProperty("axel.irdb.host", "localhost");
        System.setProperty("axel.irdb.port", Integer.toString(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.out.println("IR-code database stand-in listening on localhost:" + server.getPort());
    }

    @AfterClass
    public static void stopIrDbStandIn() {
        // @AfterClass runs even when the test failed, so the server is stopped either way.
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Robolectric has already created the manifest's Application and run its onCreate before
        // the test body starts.
        Application application = RuntimeEnvironment.getApplication();
        // A bonded, connected remote, and a stored TV whose VOLUME key has the database's first profile.
        SimulatedRemote remote = new SimulatedRemote(application, "AA:BB:CC:00:11:22");
        // The fragment is never attached to an activity here. It only carries the hdmiController
        // and wizardController fields that injectMembers fills from the application's graph.
        OobeLoadingFragment screen = new OobeLoadingFragment();
        ((HasInjector) application).getInjector().injectMembers(screen);
        int tv = screen.hdmiController.addDevice("Living room TV", DeviceType.TV, "Sony");
        AtomicReference<Object> answer = new AtomicReference<>();
        // The same setter serves as both the success and the error callback, so answer becomes
        // non-null on either outcome. An error object then fails at the IrCursor cast below.
        screen.wizardController.createListProfilesCall(RemoteKey.VOLUME,
                screen.hdmiController.getSettingsRegistry().getEntry(tv).info, answer::set, answer::set);
        // Polls at most 1000 times with 10 ms sleeps, about 10 s in all. Each pass idles the main
        // looper so that callbacks posted there can run, and the loop stops as soon as answer is
        // set.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // next() takes the first profile from the cursor. If the loop ran out of time, answer is
        // still null and this line throws.
        screen.hdmiController.addKeySet(tv, RemoteKey.VOLUME, ((IrCursor) answer.get()).next());
        screen.hdmiController.setActiveDevice(tv, RemoteKey.VOLUME);

        // Pops the first service intent the application queued during onCreate. A null result
        // means onCreate started no service.
        Intent started = Shadows.shadowOf(application).getNextStartedService();
        if (started == null) {
            throw new AssertionError("The application started no service");
        }
        // create followed by startCommand with flags 0 and startId 1 follows the order in which
        // the system calls a started service.
        IrService service = Robolectric.buildService(IrService.class, started).create().startCommand(0, 1).get();
        // The remote is programmed 2 s after it is ready.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (SimulatedRemote.Write write : remote.writes()) {
            System.out.println("Remote received: " + write);
        }

        System.out.println("--- dumpsys IrService ---");
        // A PrintWriter buffers its output, hence the flush after dump; otherwise the dump could
        // appear after later output or not at all.
        PrintWriter out = new PrintWriter(System.out);
        // Service.dump is protected, so it is called by reflection with its three declared
        // parameter types and an empty argument array.
        ReflectionHelpers.callInstanceMethod(service, "dump", ClassParameter.from(FileDescriptor.class, FileDescriptor.out),
                ClassParameter.from(PrintWriter.class, out), ClassParameter.from(String[].class, new String[0]));
        out.flush();

        // The first setup screen. AnimationView plays raw videos, which Robolectric's MediaPlayer must know.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out at the configured qualifier size.
        OobeActivity oobe = Robolectric.buildActivity(OobeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = oobe.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so a full-screen decor under w960dp-h540dp gives a 960x540
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come from the NATIVE graphics mode declared on the class.
        decor.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target/ must already exist.
        try (FileOutputStream png = new FileOutputStream("target/oobe.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("First setup screen saved to target/oobe.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
