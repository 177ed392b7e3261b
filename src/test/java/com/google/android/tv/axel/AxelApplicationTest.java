/*
 * Robolectric tests that boot the real application and check what its start leaves behind. The
 * first test replays the service start that onCreate requested and checks that the service goes to
 * the foreground. It then checks the held usage event, waits for the background certificate thread
 * to finish, and checks the log lines. Last, it checks that the default uncaught-exception handler
 * passes crashes on to the one set before the application was created. The second test builds an
 * activity and a fragment the way Android does and checks that injection gives both the
 * application's single logger and device store. The static recorder must be set before the
 * Application exists for that chaining check to mean anything.
 */
package com.google.android.tv.axel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.tv.axel.remote.IrService;
import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;

import unnamed.ClearcutEventLogger;
import unnamed.ConfigurationManagerImpl;
import unnamed.DeviceConfirmFragment;
import unnamed.DeviceType;
import unnamed.OobeState;

@RunWith(RobolectricTestRunner.class)
public class AxelApplicationTest {
    /**
     * Collects every throwable handed to the recorder; it is a copy-on-write list because handlers
     * may run on any thread, including the certificate thread.
     */
    private static final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    /**
     * Kept as a field so the test can later prove the application replaced it with a different
     * handler that still forwards here.
     */
    private static final Thread.UncaughtExceptionHandler recorder = (thread, e) -> uncaught.add(e);

    /** Runs before the Application is created, so the handler the app installs hands on to this one. */
    @BeforeClass
    public static void recordUncaughtExceptions() {
        Thread.setDefaultUncaughtExceptionHandler(recorder);
    }

    /**
     * Gathers the messages ShadowLog captured under every tag, so a check can look for a line by
     * exact text without knowing its tag.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** onCreate runs to its end; IrService, started as Android starts it, goes to the foreground. */
    @Test
    public void startRunsToItsEnd() throws Exception {
        AxelApplication app = (AxelApplication) RuntimeEnvironment.getApplication();
        // onCreate only records a startService request, so the recorded intent is taken here and
        // replayed by hand below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(IrService.class.getName(), started.getComponent().getClassName());
        // create then startCommand follows the order the system uses; the shadow records the
        // foreground notification the service posts during them.
        IrService service = Robolectric.buildService(IrService.class, started).create().startCommand(0, 1).get();
        // Runs the tasks the service and application posted to the main looper, so their effects
        // are in place before the assertions.
        ShadowLooper.idleMainLooper();

        ShadowService shadowService = shadowOf(service);
        Notification notification = shadowService.getLastForegroundNotification();
        assertNotNull(notification);
        assertFalse(shadowService.isForegroundStopped());
        assertEquals("project_axel", notification.getChannelId());
        // The foreground notification must be the very instance NotificationManager holds under
        // the same id, not just an equal one.
        assertSame(notification, shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(shadowService.getLastForegroundNotificationId()));

        // The app-start usage event (step 2, stored as 1) is held until TV setup completes.
        List<OobeState> held = ((ClearcutEventLogger) app.eventLoggerProvider.get()).pendingEvents;
        // The held list is read straight from the logger the provider returns, so this cast fails
        // if the provider hands out anything other than a ClearcutEventLogger.
        assertEquals(1, held.get(0).step_);

        // The certificate is made on a thread found by its name; joining it for up to 30 seconds
        // makes its log line below deterministic, and a thread still alive fails the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("IrDbCertificateCreator.initialize")) {
                thread.join(30_000);
                assertFalse(thread.isAlive());
            }
        }
        List<String> log = logged();
        assertTrue(log.contains("Axel application has started"));
        assertTrue(log.contains("IR Service has started"));
        assertTrue(log.contains("Attestation certificate generated"));
        // The list is passed as the message so any recorded throwable is printed if the assertion
        // fails.
        assertTrue(uncaught.toString(), uncaught.isEmpty());

        // The recorder must still be empty at this point, so the exception fed straight into the
        // installed handler has to land at index 0 if it is forwarded.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertNotSame(recorder, installed);
        RuntimeException crash = new RuntimeException("crash");
        installed.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, uncaught.get(0));
    }

    /** An activity and a fragment get their fields as Android creates them: the app's shared objects. */
    @Test
    public void activityAndFragmentAreInjected() {
        AxelApplication app = (AxelApplication) RuntimeEnvironment.getApplication();
        // setup drives the activity through create, start and resume, so fields injected during
        // creation are filled in before they are read.
        ConfigureDeviceActivity first = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        assertNotNull(first.registry);
        assertSame(app.eventLoggerProvider.get(), first.eventLogger);
        assertTrue(first.deviceStore instanceof ConfigurationManagerImpl);
        // The device goes into the shared store, which lets the second activity, built from a
        // fresh intent, find it by id.
        int deviceId = first.deviceStore.addDevice("Den TV", DeviceType.TV, null);

        Intent intent = new Intent().putExtra("deviceId", deviceId);
        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class, intent).setup().get();
        // The activity does not finish, which shows it found the device named by the intent extra.
        assertFalse(activity.isFinishing());
        assertSame(first.deviceStore, activity.deviceStore);

        // The fragment's AnimationView plays a raw video; Robolectric's MediaPlayer must know the source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The arguments and both no-op callbacks are set before the fragment is attached; deviceId
        // selects the stored device whose name the title should show.
        DeviceConfirmFragment fragment = new DeviceConfirmFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("deviceId", deviceId);
        fragment.setArguments(arguments);
        fragment.onConfirm = () -> { };
        fragment.onCancel = () -> { };
        // commitNow attaches the fragment synchronously, so its injected fields and view exist for
        // the checks that follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.registry);
        assertSame(activity.deviceStore, fragment.deviceStore);
        // The title contains the name given to addDevice, which ties the fragment's view to the
        // shared store.
        assertTrue(((TextView) fragment.getView().findViewById(R.id.title)).getText().toString().contains("Den TV"));
    }
}
