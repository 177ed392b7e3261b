/*
 * Opens the forget screen the way settings does, by sending the primary action of the device
 * slice's FORGET row, and builds the activity from the intent that send started. It then clicks
 * one guided action and checks the activity's result, the registry and the rebuilt volume slice.
 * The store, device ids and slice helpers come from SliceHost.
 */
package com.google.android.tv.axel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.widget.GuidedAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ForgetFragment;
import unnamed.RemoteKey;

/** Forget, started from the device slice's row as the settings app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest extends SliceHost {

    /**
     * Binding the device slice fresh for each call makes the row's action reflect the current
     * store.
     */
    private ForgetActivity start(int deviceId) throws Exception {
        action(bind("device/" + deviceId).get("FORGET"), "primary_action").send();
        final Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetActivity.class, started).setup().get();
    }

    /**
     * Checks that every action has a title and clicks the one with the matching id. The activity
     * must finish with RESULT_OK whichever action was clicked. The return value is the goBack
     * extra, which is false when absent.
     */
    private static boolean choose(ForgetActivity activity, long id) {
        final ForgetFragment fragment =
                (ForgetFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (GuidedAction action : fragment.getActions()) {
            assertFalse(action.getTitle().toString().isEmpty());
            if (action.getId() == id) {
                fragment.onGuidedActionClicked(action);
            }
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBooleanExtra("goBack", false);
    }

    @Test
    public void yesForgetsTheDeviceAndGoesBack() throws Exception {
        // The soundbar is made the volume device first, so forgetting it shows what the volume
        // slice falls back to.
        controller.setActiveDevice(bar, RemoteKey.VOLUME);
        assertTrue(choose(start(bar), GuidedAction.ACTION_ID_YES));
        assertNull(controller.getSettingsRegistry().getEntry(bar));
        assertNotNull(controller.getSettingsRegistry().getEntry(tv));
        // The forgotten device controlled the volume: HDMI-CEC takes over.
        assertKeys(bind("volume"), "SCREEN_TITLE", "CEC_VOLUME", "SOFTWARE_VOLUME", tv, "HINT");
        // The CEC and software options are checked, and the volume slice's keys list the TV but no
        // longer the forgotten soundbar.
        assertChecked(bind("volume"), "CEC_VOLUME", "SOFTWARE_VOLUME");
    }

    @Test
    public void noKeepsTheDevice() throws Exception {
        // NO also finishes with RESULT_OK, but goBack is false and the device stays stored.
        assertFalse(choose(start(bar), GuidedAction.ACTION_ID_NO));
        assertNotNull(controller.getSettingsRegistry().getEntry(bar));
    }
}
