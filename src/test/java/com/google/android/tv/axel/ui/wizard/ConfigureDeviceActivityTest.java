/*
 * Walks ConfigureDeviceActivity through one key: a device is added to the store, the volume button
 * starts TrainingVolumeActivity for a result, and the simulated remote drives that trainer until
 * it finishes. Results do not travel between activities on their own under Robolectric. Each
 * started activity is therefore built from its captured intent, and its result code and intent are
 * handed back with receiveResult. The reset helper repeats this pattern for ResetButtonActivity,
 * and the checks read the key's command args straight from the store.
 */
package com.google.android.tv.axel.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.tv.axel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.SimulatedRemote;
import unnamed.DeviceType;
import unnamed.IrAttemptFragment;
import unnamed.IrVolumeInstructionsFragment;
import unnamed.OobeStep;
import unnamed.RemoteKey;
import unnamed.TvController;

@RunWith(RobolectricTestRunner.class)
public class ConfigureDeviceActivityTest {
    @Rule
    public final WizardStandIns standIns = new WizardStandIns();

    /**
     * As the settings slice starts it: an unconfigured key opens its training, a configured key
     * the reset screen (confirm returns OK, cancel does not); a cancelled reset keeps the codes, a
     * confirmed one removes them and retrains.
     */
    @Test
    public void trainsUnconfiguredKeyAndResetsConfiguredKey() throws Exception {
        // The trainer plays media through MediaPlayer, and its Robolectric shadow needs media info
        // for every source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SimulatedRemote remote = standIns.startRemote();
        // The device store is reached through an AddDeviceActivity that is only created. The
        // device added to it is the one ConfigureDeviceActivity loads by id.
        TvController store = Robolectric.buildActivity(AddDeviceActivity.class).create().get().deviceStore;
        int id = store.addDevice("Sony TV", DeviceType.TV, "Sony");
        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class,
                ConfigureDeviceActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        CheckableButton volume = activity.requireViewById(R.id.volume_button);
        // The volume button starts unchecked because the new device has no VOLUME codes yet.
        assertFalse(volume.isChecked());

        volume.performClick();
        ShadowActivity.IntentForResult training = shadow.getNextStartedActivityForResult();
        assertEquals(TrainingVolumeActivity.class.getName(), training.intent.getComponent().getClassName());
        assertEquals(id, training.intent.getIntExtra("deviceId", 0));
        // The settings caller asks for training without CEC. The default of true makes a missing
        // extra fail the check.
        assertFalse(training.intent.getBooleanExtra("includeCec", true));
        assertEquals(OobeStep.SETTINGS, training.intent.getSerializableExtra("caller"));
        TrainingVolumeActivity trainer = Robolectric.buildActivity(TrainingVolumeActivity.class, training.intent).setup().get();
        WizardStandIns.waitFor(() -> TrainingActivityTest.overlay(trainer) instanceof IrAttemptFragment);
        // The remote's key report answers the IR attempt and brings up the instructions screen
        // with its yes button.
        remote.notifyKey(0, KeyEvent.KEYCODE_VOLUME_UP);
        WizardStandIns.waitFor(() -> TrainingActivityTest.overlay(trainer) instanceof IrVolumeInstructionsFragment);
        TrainingActivityTest.overlay(trainer).getView().requireViewById(R.id.yes_button).performClick();
        // The button becomes checked only once the trainer's result is handed back.
        shadow.receiveResult(training.intent, Shadows.shadowOf(trainer).getResultCode(), Shadows.shadowOf(trainer).getResultIntent());
        assertTrue(volume.isChecked());

        // Cancelling the reset returns RESULT_CANCELED, keeps the VOLUME codes and starts no
        // training.
        assertEquals(Activity.RESULT_CANCELED, reset(activity, volume, R.id.reset_cancel_button));
        assertNotNull(store.getSettingsRegistry().getEntry(id).getCommandArgs(RemoteKey.VOLUME));
        assertNull(shadow.getNextStartedActivityForResult());

        // Confirming clears the codes and starts training again with the same request code as
        // before.
        assertEquals(Activity.RESULT_OK, reset(activity, volume, R.id.reset_confirm_button));
        assertNull(store.getSettingsRegistry().getEntry(id).getCommandArgs(RemoteKey.VOLUME));
        ShadowActivity.IntentForResult retraining = shadow.getNextStartedActivityForResult();
        assertEquals(TrainingVolumeActivity.class.getName(), retraining.intent.getComponent().getClassName());
        assertEquals(training.requestCode, retraining.requestCode);
    }

    /** Clicks the configured key, answers the reset screen and hands its result back. */
    private static int reset(ConfigureDeviceActivity activity, CheckableButton key, int answer) {
        // The key is configured at this point, so clicking it starts ResetButtonActivity rather
        // than training.
        key.performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ResetButtonActivity reset = Robolectric.buildActivity(ResetButtonActivity.class, started.intent).setup().get();
        reset.requireViewById(answer).performClick();
        ShadowActivity shadow = Shadows.shadowOf(reset);
        // The reset screen's result returns to the activity under the intent it was started with.
        Shadows.shadowOf(activity).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultCode();
    }
}
