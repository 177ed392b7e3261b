/*
 * Runs AddDeviceActivity under Robolectric with WizardStandIns as a rule. Each run clicks a type
 * button, then the brand button found by its text once the brand list has loaded. The successful
 * path checks that the activity finishes with RESULT_OK, starts ConfigureDeviceActivity with the
 * new deviceId, and stores a name for the device. With irDb stopped, the brand list fails into a
 * MessageFragment, and its retry and exit buttons and the back key are checked against the
 * fragment back stack.
 */
package com.google.android.tv.axel.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MessageFragment;
import unnamed.SelectBrandFragment;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {
    @Rule
    public final WizardStandIns standIns = new WizardStandIns();

    /** Type, brand from the database: the device is stored under a unique name and configured next. */
    @Test
    public void addsDeviceWithUniqueNameAndOpensConfigureScreen() throws Exception {
        // Each call builds a new activity. The second device with the same type and brand is
        // stored with a "(2)" suffix, so the names are unique across both runs.
        assertEquals("Sony TV", addDevice(R.id.tv_button, "Sony"));
        assertEquals("Sony TV (2)", addDevice(R.id.tv_button, "Sony"));
    }

    /** Without the database the message screen shows: retry lists the brands again, exit leaves. */
    @Test
    public void brandListErrorShowsMessageWithRetryAndExit() throws Exception {
        // Stopping irDb makes the brand request fail, which brings up the message screen.
        standIns.irDb.stop();
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        activity.requireViewById(R.id.soundbar_button).performClick();
        // Brand loading completes asynchronously, so the test polls with waitFor rather than
        // idling once.
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment);
        Fragment message = content(activity);
        assertEquals(activity.getString(R.string.num_network_error_no_wifi),
                ((TextView) message.getView().requireViewById(R.id.error_text)).getText().toString());

        message.getView().requireViewById(R.id.retry_button).performClick();
        // Waiting for a different MessageFragment instance shows that the retry reloaded and
        // failed again, rather than leaving the first message up.
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment && content(activity) != message);
        // The retry took the old brand list and message off the stack: brand list and message again.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        content(activity).getView().requireViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Back on the message returns to the brand list, not out of the wizard. */
    @Test
    public void backOnBrandListErrorReturnsToBrandList() throws Exception {
        standIns.irDb.stop();
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        activity.requireViewById(R.id.soundbar_button).performClick();
        WizardStandIns.waitFor(() -> content(activity) instanceof MessageFragment);
        // Back pops only the message, leaving the brand list on screen and the activity running.
        activity.onBackPressed();
        WizardStandIns.waitFor(() -> content(activity) instanceof SelectBrandFragment);
        assertFalse(activity.isFinishing());
    }

    private static Fragment content(AddDeviceActivity activity) {
        // Wizard screens are placed in android.R.id.content, so this returns whichever screen is
        // on top.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs the wizard as the settings slice starts it and returns the stored device's name. */
    private static String addDevice(int typeButton, String brand) throws Exception {
        // Started with an explicit intent; setup takes the activity through create, start and
        // resume.
        ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)).setup();
        AddDeviceActivity activity = controller.get();
        activity.requireViewById(typeButton).performClick();
        // A one-element array lets the lambda hand the found button out.
        View[] brandButton = new View[1];
        // Brand buttons exist only after the list loads, so the search repeats until a button with
        // that text appears.
        WizardStandIns.waitFor(() -> (brandButton[0] = findButton(activity.getWindow().getDecorView(), brand)) != null);
        brandButton[0].performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent configure = shadow.getNextStartedActivity();
        assertEquals(ConfigureDeviceActivity.class.getName(), configure.getComponent().getClassName());
        int deviceId = configure.getIntExtra("deviceId", 0);
        String name = activity.deviceStore.getSettingsRegistry().getEntry(deviceId).getName();
        // The name is read from the store before the activity is destroyed.
        controller.pause().stop().destroy();
        return name;
    }

    static Button findButton(View view, String text) {
        // contentEquals compares the button's CharSequence text without converting it to a String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // Searches the view tree depth-first; the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
