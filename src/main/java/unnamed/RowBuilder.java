/*
 * Public fields are assigned directly, while the actions, the checked state and the disabled flag
 * are package-private and set only through the setters below.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * One row of a settings slice. The fields are read when the row is added to a SliceBuilder.
 */
public final class RowBuilder {

    public String key;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence summary;
    public IconCompat startIcon;
    public IconCompat endIcon;
    public boolean showSwitch;
    /** The slice the row links to. */
    public String uri;

    PendingIntent primaryAction;
    PendingIntent endAction;
    PendingIntent toggleAction;
    boolean checked;
    boolean disabled;

    public void setPrimaryAction(PendingIntent action) {
        primaryAction = action;
    }

    /** Sent when the activity that the primary action opened has finished. */
    public void setEndAction(PendingIntent action) {
        endAction = action;
    }

    public void setToggleAction(PendingIntent action, boolean checked) {
        toggleAction = action;
        // The toggle action and its checked state are always set together, so a toggle never lacks
        // an initial state.
        this.checked = checked;
    }

    public void disable() {
        // There is no way back: once disabled, the row stays disabled for this builder.
        disabled = true;
    }
}
