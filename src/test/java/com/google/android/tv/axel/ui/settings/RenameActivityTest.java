/*
 * Opens the rename screen from the RENAME row of the soundbar's device slice and types into the
 * editable title of its first action. It then checks the activity's result, the stored name and
 * the title shown when the main slice is bound again. A name longer than forty characters is cut
 * to its first forty, and a blank name leaves the screen open and the name unchanged.
 */
package com.google.android.tv.axel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.leanback.widget.GuidedActionsStylist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RenameFragment;

/** Rename, started from the device slice's row; the name is typed into the action opened for editing. */
@RunWith(RobolectricTestRunner.class)
public class RenameActivityTest extends SliceHost {

    /**
     * Set by nameField, so each test must call nameField before using these fields.
     */
    private RenameActivity activity;
    private RenameFragment fragment;

    /**
     * Starts the activity and returns the first action's editable title view, which must start as
     * the stored name "Soundbar".
     */
    private TextView nameField() throws Exception {
        action(bind("device/" + bar).get("RENAME"), "primary_action").send();
        final Intent started = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(RenameActivity.class, started).setup().get();
        fragment = (RenameFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        final TextView field = ((GuidedActionsStylist.ViewHolder) fragment.getGuidedActionsStylist()
                .getActionsGridView().findViewHolderForAdapterPosition(0)).getEditableTitleView();
        assertEquals("Soundbar", field.getText().toString());
        return field;
    }

    @Test
    public void aNewNameIsStoredAndShownByTheNextBind() throws Exception {
        final TextView field = nameField();
        // This name runs past forty characters; the stored name is its first forty, which ends at
        // "than".
        field.setText("Kitchen soundbar with a name longer than forty characters");
        // IME_ACTION_NEXT submits the edit the way the keyboard's next key does.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("goBack", false));
        final String name = "Kitchen soundbar with a name longer than";
        assertEquals(name, controller.getSettingsRegistry().getEntry(bar).getName());
        // Binding the main slice again shows the new name as the title of the row keyed by the
        // soundbar's id.
        assertEquals(name, text(bind("main").get(String.valueOf(bar)), "title"));
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        final TextView field = nameField();
        // A whitespace-only name is refused: the activity stays open, and the action's title and
        // the stored name both keep "Soundbar".
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertFalse(activity.isFinishing());
        assertEquals("Soundbar", fragment.getActions().get(0).getTitle().toString());
        assertEquals("Soundbar", controller.getSettingsRegistry().getEntry(bar).getName());
    }
}
