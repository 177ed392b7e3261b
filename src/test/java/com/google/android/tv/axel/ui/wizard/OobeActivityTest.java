/*
 * Drives OobeActivity's setup wizard along five paths: manual setup, an EDID-detected TV, a
 * rejected detection, a restart during power training and a brand-list failure. EdidDisplay.set
 * and DeviceServices.cec are set before the activity is built, and they decide whether detection
 * succeeds and whether the TV answers CEC. Screens are judged by the fragment in
 * android.R.id.content, and buttons are found by id or by visible text. Each click is followed by
 * idling the main looper, so queued fragment work lands before the next check. Training activities
 * either get a canned OK result or are built and driven key by key, and then their result is
 * handed back through the shadow.
 */
package com.google.android.tv.axel.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.DeviceServices;
import standin.EdidDisplay;
import standin.SimulatedRemote;
import unnamed.ActionFragment;
import unnamed.ConfirmationFragment;
import unnamed.DeviceConfirmFragment;
import unnamed.DeviceEntry;
import unnamed.DeviceType;
import unnamed.IrAttemptFragment;
import unnamed.MessageFragment;
import unnamed.RemoteKey;
import unnamed.SelectBrandFragment;
import unnamed.TvController;
import unnamed.VolumePowerFragment;

@RunWith(RobolectricTestRunner.class)
public class OobeActivityTest {
    @Rule
    public final WizardStandIns standIns = new WizardStandIns();
    private SimulatedRemote remote;

    @Before
    public void setUp() {
        // AnimationView plays raw videos; Robolectric's MediaPlayer needs to know each source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Tests feed key events to the trainers through this remote, which the rule starts.
        remote = standIns.startRemote();
    }

    private static Fragment content(Activity activity) {
        // Wizard screens replace one another inside android.R.id.content.
        return ((OobeActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the button showing the text, once the screen has laid it out. */
    private static void clickText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        // The search retries until layout has produced a view with the text. The click's queued
        // work is then idled.
        WizardStandIns.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // Button extends TextView, so this finds labelled buttons as well as plain text. The
        // search is depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        // Looks only inside the current content fragment's view, so the id must belong to the
        // screen on top.
        content(activity).getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Checks the training screen the wizard started and hands back its result as Android would. */
    private static void train(OobeActivity activity, Class<?> training, int deviceId, boolean includeCec) {
        // Each extra's default is the opposite of the expected value, so a missing extra fails the
        // check.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(training.getName(), started.intent.getComponent().getClassName());
        assertEquals(deviceId, started.intent.getIntExtra("deviceId", -1));
        assertEquals(includeCec, started.intent.getBooleanExtra("includeCec", !includeCec));
        // The wizard receives RESULT_OK with profileFound true without the training screen ever
        // being built.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("profileFound", true));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the volume training the wizard started: "no" to CEC, then the database's first IR profile
     * is sent to the remote, the remote reports the key, "yes"; the result goes back to the wizard.
     */
    private void trainVolume(OobeActivity activity) throws InterruptedException {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TrainingVolumeActivity training = Robolectric.buildActivity(TrainingVolumeActivity.class, intent).setup().get();
        WizardStandIns.waitFor(() -> training.getSupportFragmentManager().findFragmentById(R.id.fragment_overlay) instanceof IrAttemptFragment);
        // The key press and the "no" answer make up the CEC round. The trainer then moves to an IR
        // attempt, which the next wait detects.
        training.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        ShadowLooper.idleMainLooper();
        training.requireViewById(R.id.no_button).performClick();
        WizardStandIns.waitFor(() -> training.getSupportFragmentManager().findFragmentById(R.id.fragment_overlay) instanceof IrAttemptFragment);
        // The remote's report answers the IR attempt, and the yes click finishes the trainer.
        remote.notifyKey(0, KeyEvent.KEYCODE_VOLUME_UP);
        ShadowLooper.idleMainLooper();
        training.requireViewById(R.id.yes_button).performClick();
        assertTrue(training.isFinishing());
        // Hands the trainer's own result code and intent back to the wizard.
        shadowOf(activity).receiveResult(intent, shadowOf(training).getResultCode(), shadowOf(training).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void manualPath_typeBrandTrainingSummaryAndBackSteps() throws Exception {
        OobeActivity activity = Robolectric.buildActivity(OobeActivity.class).setup().get();
        // No EDID: the wizard offers manual setup.
        WizardStandIns.waitFor(() -> content(activity) instanceof ConfirmationFragment);
        // Confirming manual setup leads to the type buttons. Soundbar and then Bose store the
        // volume device, whose id the activity keeps in volumeDeviceId.
        click(activity, R.id.confirm_button);
        click(activity, R.id.soundbar_button);
        clickText(activity, "Bose");
        DeviceEntry soundbar = activity.deviceStore.getSettingsRegistry().getEntry(activity.volumeDeviceId);
        assertEquals(DeviceType.SOUNDBAR, soundbar.info.getDeviceType());
        // The soundbar's training includes CEC here, unlike on the path where the TV ignores CEC.
        train(activity, TrainingVolumeActivity.class, soundbar.getId(), true);
        // The power device is a TV picked from the database's TV brands.
        clickText(activity, "Samsung");
        // The TV is stored as a second device, and its id is kept in powerDeviceId.
        int tvId = activity.powerDeviceId;
        assertEquals(DeviceType.TV, activity.deviceStore.getSettingsRegistry().getEntry(tvId).info.getDeviceType());
        train(activity, TrainingPowerActivity.class, tvId, true);
        assertTrue(content(activity) instanceof VolumePowerFragment);
        // The summary's title reports that both keys were set up.
        assertNotNull(find(content(activity).getView(), activity.getString(R.string.volume_power_title_both)));

        // Back from the summary removes the power device, back from the power brand list the volume device.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back undoes the device added at that step as well as the screen.
        assertNull(activity.deviceStore.getSettingsRegistry().getEntry(tvId));
        assertTrue(content(activity) instanceof SelectBrandFragment);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.deviceStore.getSettingsRegistry().getEntry(soundbar.getId()));
        // volumeDeviceId goes back to 0 once its device is removed.
        assertEquals(0, activity.volumeDeviceId);
        // Two more backs unwind to the manual-setup confirmation, where the activity keeps
        // running.
        activity.onBackPressed();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(content(activity) instanceof ConfirmationFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Back on the first screen ends the wizard as cancelled, with the result flagged
        // user_initiated.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("user_initiated", false));
    }

    @Test
    public void automaticPath_confirmStoresDetectedDeviceAndFinishesOk() throws Exception {
        // Sets the EDID the display reports before the activity is built, so the wizard detects a
        // TV and offers it for confirmation.
        EdidDisplay.set("Samsung TV", "SAM", "3077", 2020, 10, 2020, 2);
        OobeActivity activity = Robolectric.buildActivity(OobeActivity.class).setup().get();
        WizardStandIns.waitFor(() -> content(activity) instanceof DeviceConfirmFragment);

        // No idle is needed here, because the activity is already finishing right after the click.
        content(activity).getView().findViewById(R.id.confirm_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TvController store = activity.deviceStore;
        // The detected TV is the only stored device. It holds both the VOLUME and the POWER
        // choice, with command args for each.
        assertEquals(1, store.getSettingsRegistry().getEntries().size());
        DeviceEntry device = store.getSettingsRegistry().getByType(RemoteKey.VOLUME);
        assertNotNull(device);
        assertEquals(device, store.getSettingsRegistry().getByType(RemoteKey.POWER));
        assertNotNull(device.getCommandArgs(RemoteKey.VOLUME));
        assertNotNull(device.getCommandArgs(RemoteKey.POWER));
    }

    @Test
    public void automaticPath_powerOverCecOnlyWhenTheTvAnswersCec() throws Exception {
        EdidDisplay.set("Sony TV", "SNY", "41985", 2021, 5, 2021, 2);
        OobeActivity answering = Robolectric.buildActivity(OobeActivity.class).setup().get();
        WizardStandIns.waitFor(() -> content(answering) instanceof DeviceConfirmFragment);
        // The database offers IR volume and CEC power: the TV's power key stays with CEC.
        DeviceEntry tv = answering.deviceStore.getSettingsRegistry().getByType(RemoteKey.VOLUME);
        // automagicalDeviceId names the detected TV, which is already stored before the user
        // confirms.
        assertEquals(answering.automagicalDeviceId, tv.getId());
        // No device is chosen for POWER in the registry.
        assertNull(answering.deviceStore.getSettingsRegistry().getByType(RemoteKey.POWER));
        assertFalse(answering.autodetectedTvIgnoresCec);

        // A TV that does not answer CEC cannot take CEC power: manual setup, and training leaves CEC out.
        DeviceServices.cec.displayStatus = -1;
        OobeActivity ignoring = Robolectric.buildActivity(OobeActivity.class).setup().get();
        WizardStandIns.waitFor(() -> content(ignoring) instanceof ConfirmationFragment);
        // Nothing from detection is stored on this path.
        assertTrue(ignoring.deviceStore.getSettingsRegistry().getEntries().isEmpty());
        click(ignoring, R.id.confirm_button);
        click(ignoring, R.id.tv_button);
        clickText(ignoring, "Sony");
        train(ignoring, TrainingVolumeActivity.class, ignoring.volumeDeviceId, false);
        // After volume training the wizard shows an ActionFragment instead of starting power
        // training.
        assertTrue(content(ignoring) instanceof ActionFragment);
    }

    @Test
    public void rejectedDetection_tvVolumeThenPowerOnTheSameTv_backRestoresDetectedDevice() throws Exception {
        EdidDisplay.set("Samsung TV", "SAM", "3077", 2020, 10, 2020, 2);
        OobeActivity activity = Robolectric.buildActivity(OobeActivity.class).setup().get();
        WizardStandIns.waitFor(() -> content(activity) instanceof DeviceConfirmFragment);
        // The detected device's id is kept, so the test can check later that back restores it.
        int detected = activity.automagicalDeviceId;
        // Cancelling the detection goes straight to the type buttons.
        click(activity, R.id.cancel_button);
        click(activity, R.id.tv_button);
        clickText(activity, "Sony");
        int sony = activity.volumeDeviceId;
        trainVolume(activity);
        // The trained Sony TV now holds the VOLUME choice in place of the detected TV.
        assertEquals(sony, activity.deviceStore.getSettingsRegistry().getByType(RemoteKey.VOLUME).getId());
        // A TV controls volume: its power is trained next, on the same device.
        click(activity, R.id.next_button);
        train(activity, TrainingPowerActivity.class, sony, true);
        assertTrue(content(activity) instanceof VolumePowerFragment);

        // The first back returns from the summary to the action screen and keeps the Sony TV
        // stored.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(content(activity) instanceof ActionFragment);
        assertNotNull(activity.deviceStore.getSettingsRegistry().getEntry(sony));
        // The second back removes the Sony TV and gives VOLUME back to the detected device.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.deviceStore.getSettingsRegistry().getEntry(sony));
        assertEquals(detected, activity.deviceStore.getSettingsRegistry().getByType(RemoteKey.VOLUME).getId());
        activity.onBackPressed();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(content(activity) instanceof DeviceConfirmFragment);
        // Back on the detected device's confirmation ends the wizard with user_initiated set.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("user_initiated", false));
    }

    @Test
    public void restartDuringPowerTraining_resumesAtSummary() {
        Application app = RuntimeEnvironment.getApplication();
        // As TrainingPowerActivity and OobeActivity.startPowerTraining leave them.
        app.getSharedPreferences("powerTraining", 0).edit().putBoolean("testInProgress", true).commit();
        app.getSharedPreferences("OobeActivity", 0).edit().putBoolean("volumeConfigured", false).commit();
        // These preferences make the wizard open on the summary with the power-only title, not on
        // its first screen.
        OobeActivity activity = Robolectric.buildActivity(OobeActivity.class).setup().get();
        assertNotNull(find(content(activity).getView(), activity.getString(R.string.volume_power_title_power)));
        // Next on the resumed summary finishes setup with RESULT_OK.
        click(activity, R.id.next_button);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void brandListError_retryAsksAgain_exitEndsSetup() throws Exception {
        // With irDb stopped, the receiver brand list fails into the message screen.
        standIns.irDb.stop();
        OobeActivity activity = Robolectric.buildActivity(OobeActivity.class).setup().get();
        WizardStandIns.waitFor(() -> content(activity) instanceof ConfirmationFragment);
        click(activity, R.id.confirm_button);
        click(activity, R.id.receiver_button);
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment);
        Fragment first = content(activity);
        assertNotNull(find(first.getView(), activity.getString(R.string.num_network_error_no_wifi)));
        // The back stack depth is recorded before the retry, so the check after it shows the retry
        // added no entries.
        int depth = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Retry replaces the message and the brand list it covers with a fresh brand list.
        click(activity, R.id.retry_button);
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment && content(activity) != first);
        assertEquals(depth, activity.getSupportFragmentManager().getBackStackEntryCount());
        click(activity, R.id.exit_button);
        assertTrue(activity.isFinishing());
        // Exit here finishes with RESULT_OK, unlike the cancelled result the back path gives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
