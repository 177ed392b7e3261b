/*
 * Checks how ClearcutEventLogger holds events. The test feeds the injected logger a fixed wizard
 * run, then sets the tv_user_setup_complete secure setting and lets the main looper deliver the
 * change. It then reads the step codes PlayServices recorded as sent. The logger comes from the
 * application and already holds the app start event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.tv.axel.AxelApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Usage events of the setup flow: held from the app start until TV setup is complete, then sent
 * through Play services only when the user opted in to usage reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearcutEventLoggerTest {

    @Before
    public void resetPlayServices() {
        // These PlayServices fields are static and outlive a test, so without this reset one
        // test's opt-in, sent events or listeners would leak into the next.
        PlayServices.usageReportingOptedIn = false;
        PlayServices.sentEvents.clear();
        PlayServices.usageReportingListeners.clear();
    }

    /** The injected logger; the app's start has already recorded its event with it. */
    private static ClearcutEventLogger logger() {
        AxelApplication app = (AxelApplication) RuntimeEnvironment.getApplication();
        // Cast to the concrete logger so the tests can read its pendingEvents field.
        return (ClearcutEventLogger) app.eventLoggerProvider.get();
    }

    /** The wizard's events on its automatic path, in the order the flow makes them. */
    private static void runWizard(OobeEventListener logger) {
        // All four events share one start time; only their order and step codes are checked.
        long start = SystemClock.elapsedRealtime();
        logger.logStepCount(start, 2, null, 3);                      // IR-database device-config lookup
        logger.logVolumeWithSource(start, 2, null, null, null);      // automatic detection, volume confirmed
        logger.logFlag(start, 2, Boolean.TRUE);                      // power confirmed
        logger.logStepResult(start, 2, null, Boolean.TRUE, Boolean.TRUE); // setup finished
    }

    /** The system marks TV setup complete (the settings provider tells the setting's observers). */
    private static void completeTvSetup() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Writing the setting notifies content observers, and idling the looper delivers that
        // notification to the logger.
        Settings.Secure.putInt(resolver, "tv_user_setup_complete", 1);
        ShadowLooper.idleMainLooper();
    }

    private static List<Integer> sentSteps() {
        List<Integer> steps = new ArrayList<>();
        for (Object event : PlayServices.sentEvents) {
            steps.add(((OobeState) event).step_);
        }
        return steps;
    }

    @Test
    public void optedIn_heldEventsSentInOrderOnceSetupCompletes() {
        PlayServices.usageReportingOptedIn = true;
        ClearcutEventLogger logger = logger();
        runWizard(logger);
        assertTrue(PlayServices.sentEvents.isEmpty());

        completeTvSetup();
        // Step codes stored as code - 1: app start 2, RPC 13, volume 8, power 17, end 9.
        assertEquals(Arrays.asList(1, 12, 7, 16, 8), sentSteps());
        // A null pendingEvents means holding has ended, so later events go out at once.
        assertNull(logger.pendingEvents);

        logger.logStepEnter(SystemClock.elapsedRealtime(), 2, null);   // after the flush: sent at once
        assertEquals(Arrays.asList(1, 12, 7, 16, 8, 11), sentSteps());
    }

    @Test
    public void optedOut_heldEventsDropped_untilUsageReportingIsTurnedOn() {
        ClearcutEventLogger logger = logger();
        runWizard(logger);
        completeTvSetup();
        // Completing setup ends holding even when opted out, and the held events are dropped
        // rather than sent.
        assertNull(logger.pendingEvents);
        logger.logStepEnter(SystemClock.elapsedRealtime(), 2, null);
        // While opted out, new events are not sent either.
        assertTrue(PlayServices.sentEvents.isEmpty());

        // The user turns usage reporting on: the app asks for the opt-in again.
        PlayServices.changeUsageReporting(true);
        // The change reaches the logger through its registered listener once the main looper runs.
        ShadowLooper.idleMainLooper();
        logger.logStepEnter(SystemClock.elapsedRealtime(), 3, ErrorCode.REMOTE_ERROR);
        // Only the event logged after the switch is sent; the held events were already dropped and
        // are not resent.
        assertEquals(Arrays.asList(11), sentSteps());
    }
}
