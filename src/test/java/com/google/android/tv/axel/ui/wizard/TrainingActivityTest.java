/*
 * Drives the IR training activities end to end under Robolectric by playing the user's side. Each
 * test adds a device to the app's device store, starts a training activity from its intent, then
 * waits for fragments in the overlay or content container and clicks their buttons or sends key
 * events. The WizardStandIns rule starts the database server and sets the client's system
 * properties before each test. setUp connects the simulated remote and fetches the store, and the
 * helpers all poll through WizardStandIns.waitFor. Assertions read the activity result, the
 * store's settings registry and the feedback the server recorded.
 */
package com.google.android.tv.axel.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.stream.Collectors;

import standin.SimulatedRemote;
import unnamed.DeviceType;
import unnamed.ErrorCode;
import unnamed.IrAttemptFragment;
import unnamed.IrKeySetConfirmationFragment;
import unnamed.IrVolumeInstructionsFragment;
import unnamed.MessageFragment;
import unnamed.OobeStep;
import unnamed.RemoteKey;
import unnamed.SubmitFeedbackRequest;
import unnamed.TrainingBaseActivity;
import unnamed.TvController;

/**
 * JUnit builds a fresh instance of this class, and so a fresh rule, for every test, so the server,
 * remote and store never carry over between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {
    /** The database fails listing the profiles of a "Broken" TV. */
    @Rule
    public final WizardStandIns standIns = new WizardStandIns("profile|broken-1|Broken|TV|NO_SUCH_KEY");
    /**
     * Set in setUp; codes() reads what training wrote to it, and notifyKey plays a key press on
     * it.
     */
    private SimulatedRemote remote;
    /**
     * Assertions read the settings registry through this after training has written to it.
     */
    private TvController store;

    @Before
    public void setUp() {
        // AnimationView plays its raw video through MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Connected before any training activity starts, so uploads from training reach the remote
        // whose writes codes() reads.
        remote = standIns.startRemote();
        // The app's device store, as the injection graph hands it to the activities.
        store = Robolectric.buildActivity(AddDeviceActivity.class).create().get().deviceStore;
    }

    /** Profiles from the database go to the remote one by one; "yes" keeps the one on trial. */
    @Test
    public void noTriesNextProfileAndYesStoresActivatesAndSendsFeedback() throws Exception {
        // For the Sony brand the assertions show sony-tv-volume-1 tried first and sony-tv-volume-2
        // second.
        int id = store.addDevice("Sony TV", DeviceType.TV, "Sony");
        TrainingBaseActivity activity = start(RemoteKey.VOLUME, id);
        List<String> first = awaitUploadAndKeyPress(activity);
        answer(activity, R.id.no_button);
        // The second upload must differ from the first, which shows that "no" moved on to the next
        // profile rather than resending the same one.
        assertNotEquals(first, awaitUploadAndKeyPress(activity));
        answer(activity, R.id.yes_button);

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("profileFound", false));
        // The kept profile is the second one, because the first was refused.
        assertEquals("sony-tv-volume-2", store.getSettingsRegistry().getEntry(id).getCommandName(RemoteKey.VOLUME));
        // getByType gives the device now serving the key, so keeping a profile also makes this
        // device the active volume device.
        assertEquals(id, store.getSettingsRegistry().getByType(RemoteKey.VOLUME).getId());
        // Feedback reaches the server from another thread, so it is polled for rather than checked
        // at once.
        WizardStandIns.waitFor(() -> !standIns.irDb.feedback.isEmpty());
        assertEquals("sony-tv-volume-2", standIns.irDb.feedback.get(0).selection.profileId);
    }

    /** When every profile is refused, the failure screen shows and nothing is stored. */
    @Test
    public void refusingEveryProfileShowsFailureAndReportsNoProfile() throws Exception {
        // A single refusal leads to the failure screen, so the data offers this brand only one
        // volume profile.
        int id = store.addDevice("Bose soundbar", DeviceType.SOUNDBAR, "Bose");
        TrainingBaseActivity activity = start(RemoteKey.VOLUME, id);
        awaitUploadAndKeyPress(activity);
        answer(activity, R.id.no_button);

        // The failure screen replaces the content fragment, not the overlay.
        WizardStandIns.waitFor(() -> content(activity) instanceof IrKeySetConfirmationFragment);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The result is already set, with profileFound false, while the failure screen is still
        // showing.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().getBooleanExtra("profileFound", true));
        assertNull(store.getSettingsRegistry().getEntry(id).getCommandArgs(RemoteKey.VOLUME));
        WizardStandIns.waitFor(() -> !standIns.irDb.feedback.isEmpty());
        SubmitFeedbackRequest feedback = standIns.irDb.feedback.get(0);
        // A null selection is what the report carries when every profile was refused.
        assertNull(feedback.selection);
        assertEquals(1, feedback.outcome);
        // The activity stays open on the failure screen until Done is clicked.
        content(activity).getView().requireViewById(R.id.done_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A database error shows the message screen: retry loads again, exit reports the error. */
    @Test
    public void databaseErrorShowsMessageWithRetry() throws Exception {
        int id = store.addDevice("Broken TV", DeviceType.TV, "Broken");
        TrainingBaseActivity activity = start(RemoteKey.VOLUME, id);
        // The error shows in the content container as a MessageFragment, not in the overlay.
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment);
        Fragment message = content(activity);
        assertEquals(activity.getString(R.string.num_irdb_error_search),
                ((TextView) message.getView().requireViewById(R.id.error_text)).getText().toString());

        message.getView().requireViewById(R.id.retry_button).performClick();
        // Retry puts up a new MessageFragment instance; comparing it with the old one proves the
        // load ran again and failed again.
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment && content(activity) != message);
        content(activity).getView().requireViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // The error reason travels as a serializable ErrorCode extra.
        assertEquals(ErrorCode.IRDB_FAILURE, shadow.getResultIntent().getSerializableExtra("errorReason"));
    }

    /**
     * Power training as first-run setup starts it (CEC first): it marks the power test in
     * progress; coming back after the screen went off asks about CEC; a profile is active while
     * on trial and "yes" keeps it.
     */
    @Test
    public void powerTrainingTriesCecThenProfiles() throws Exception {
        int id = store.addDevice("Samsung TV", DeviceType.TV, "Samsung");
        Intent intent = TrainingBaseActivity.createIntent(RuntimeEnvironment.getApplication(), RemoteKey.POWER, id, true, OobeStep.OOBE_POWER);
        // setup() runs create, start and resume, so testInProgress is already written when the
        // activity comes back.
        ActivityController<TrainingPowerActivity> controller = Robolectric.buildActivity(TrainingPowerActivity.class, intent).setup();
        TrainingPowerActivity activity = controller.get();
        // Mode 0 is Context.MODE_PRIVATE, the file the activity writes to.
        SharedPreferences powerTraining = activity.getSharedPreferences("powerTraining", 0);
        assertTrue(powerTraining.getBoolean("testInProgress", false));
        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrAttemptFragment);
        // This full stop, restart and resume cycle imitates the screen going off and on, and the
        // return to the foreground brings up the CEC question.
        controller.pause().stop().restart().start().resume();
        answer(activity, R.id.no_button);

        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrAttemptFragment);
        // CEC was attempt 1, so the first database profile is attempt 2 in the fragment's
        // arguments.
        assertEquals(2, overlay(activity).getArguments().getInt("attempt"));
        // The profile on trial is written to the device and made the active power device before
        // the user answers.
        assertEquals("samsung-tv-power-1", store.getSettingsRegistry().getEntry(id).getCommandName(RemoteKey.POWER));
        assertEquals(id, store.getSettingsRegistry().getByType(RemoteKey.POWER).getId());
        remote.notifyKey(0, KeyEvent.KEYCODE_POWER);
        answer(activity, R.id.yes_button);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // Finishing removes the key outright rather than setting it to false.
        assertFalse(powerTraining.contains("testInProgress"));
        WizardStandIns.waitFor(() -> !standIns.irDb.feedback.isEmpty());
        assertEquals("samsung-tv-power-1", standIns.irDb.feedback.get(0).selection.profileId);
    }

    /** Back during a power trial takes the profile on trial off the device again. */
    @Test
    public void backDuringPowerTrialRemovesTrialProfile() throws Exception {
        int id = store.addDevice("Samsung TV", DeviceType.TV, "Samsung");
        TrainingBaseActivity activity = start(RemoteKey.POWER, id);
        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrAttemptFragment);
        assertEquals("samsung-tv-power-1", store.getSettingsRegistry().getEntry(id).getCommandName(RemoteKey.POWER));
        // Back cancels the activity, removes the command written for the trial, and leaves no
        // testInProgress key.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertNull(store.getSettingsRegistry().getEntry(id).getCommandArgs(RemoteKey.POWER));
        assertFalse(activity.getSharedPreferences("powerTraining", 0).contains("testInProgress"));
    }

    /** Volume training with CEC first: a volume key pressed on the CEC prompt asks; "yes" keeps CEC. */
    @Test
    public void volumeKeyOnCecPromptConfirmsCec() throws Exception {
        int id = store.addDevice("Bose soundbar", DeviceType.SOUNDBAR, "Bose");
        Intent intent = TrainingBaseActivity.createIntent(RuntimeEnvironment.getApplication(), RemoteKey.VOLUME, id, true, OobeStep.OOBE_VOLUME);
        TrainingVolumeActivity activity = Robolectric.buildActivity(TrainingVolumeActivity.class, intent).setup().get();
        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrAttemptFragment);
        // The volume key is dispatched to the activity directly rather than through the remote.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        answer(activity, R.id.yes_button);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("profileFound", false));
        // Keeping CEC stores no IR command for volume, yet the result still reports a profile
        // found.
        assertNull(store.getSettingsRegistry().getEntry(id).getCommandArgs(RemoteKey.VOLUME));
        WizardStandIns.waitFor(() -> !standIns.irDb.feedback.isEmpty());
        // CEC is reported to the server under the profile id "<CEC>".
        assertEquals("<CEC>", standIns.irDb.feedback.get(0).selection.profileId);
    }

    /** A video view given no video lets its host pause and leaves its window without a player. */
    @Test
    public void videoViewWithoutVideoPausesAndDetaches() {
        ActivityController<ResetButtonActivity> controller = Robolectric.buildActivity(ResetButtonActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        AnimationView view = new AnimationView(controller.get());
        content.addView(view);
        // Pausing with the view attached and then removing it runs the view's pause and detach
        // paths; the test passes if neither throws.
        controller.pause();
        content.removeView(view);
    }

    /** Starts the key's training as the configure screen does. */
    private static TrainingBaseActivity start(RemoteKey key, int deviceId) throws Exception {
        // false and SETTINGS choose the non-first-run path; createIntent picks the activity class
        // for the key, and that class is read back from the intent's component.
        Intent intent = TrainingBaseActivity.createIntent(RuntimeEnvironment.getApplication(), key, deviceId, false, OobeStep.SETTINGS);
        // asSubclass lets one helper build whichever TrainingBaseActivity subclass createIntent
        // targeted.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(TrainingBaseActivity.class), intent).setup().get();
    }

    /** Waits for a profile to reach the remote and the prompt to show, then presses volume up on the remote. */
    private List<String> awaitUploadAndKeyPress(TrainingBaseActivity activity) throws Exception {
        // The wait needs both the prompt and at least one CODE write, so the returned list is
        // never empty.
        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrAttemptFragment && !codes().isEmpty());
        List<String> codes = codes();
        // Clearing the writes means the next call sees only the next profile's upload; without it
        // the old codes would satisfy the wait at once.
        remote.clearWrites();
        // Volume up on the remote moves the overlay on to the yes/no screen that answer waits for.
        remote.notifyKey(0, KeyEvent.KEYCODE_VOLUME_UP);
        return codes;
    }

    /** The IR codes written to the remote. */
    private List<String> codes() {
        // Keeps only writes to the characteristic named CODE and turns each value into hex, so two
        // uploads compare by content.
        return remote.writes().stream().filter(w -> SimulatedRemote.name(w.uuid).equals("CODE"))
                .map(w -> SimulatedRemote.hex(w.value)).collect(Collectors.toList());
    }

    private static void answer(TrainingBaseActivity activity, int button) throws Exception {
        // Waits for the yes/no fragment in the overlay, then clicks the given button on its view;
        // performClick runs synchronously on the main thread.
        WizardStandIns.waitFor(() -> overlay(activity) instanceof IrVolumeInstructionsFragment);
        overlay(activity).getView().requireViewById(button).performClick();
    }

    static Fragment overlay(TrainingBaseActivity activity) {
        // Returns null while the overlay container is empty, so instanceof checks on it are simply
        // false until a fragment arrives.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_overlay);
    }

    private static Fragment content(TrainingBaseActivity activity) {
        // The activity's main content container, where the failure and error screens are placed.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
