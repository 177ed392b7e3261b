/*
 * Assembles a settings slice. Each add call turns one RowBuilder into a sub-slice of the root
 * builder, in call order, and build() finishes the root. A row's fields are read at the moment it
 * is added. Only non-null fields and actions are written, so a row with none of them still yields
 * a sub-slice that carries just its hints.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;

import java.util.Collections;

/**
 * Builds a settings slice from rows: each row becomes a sub-slice hinted "title" (the screen
 * title), "header" or "list_item", and, when the row is disabled, "disabled". A row's fields are
 * items whose subtype is the field's name (key, title, subtitle, summary, start_icon, end_icon,
 * uri, show_switch); its actions are action items of subtype primary_action, end_action or
 * toggle, a toggle's slice hinted "selected" while checked.
 */
public final class SliceBuilder {

    /**
     * Exposes the root Slice.Builder that every row sub-slice is appended to.
     */
    public final Impl impl;

    public SliceBuilder(Context context, Uri uri) {
        impl = new Impl(new Slice.Builder(uri));
    }

    public void addTitle(RowBuilder row) {
        addRow(row, android.app.slice.Slice.HINT_TITLE);
    }

    public void addHeader(RowBuilder row) {
        addRow(row, "header");
    }

    public void addRow(RowBuilder row) {
        addRow(row, android.app.slice.Slice.HINT_LIST_ITEM);
    }

    public Slice build() {
        return impl.builder.build();
    }

    private void addRow(RowBuilder row, String hint) {
        // The row builder is made from the root builder, so its URI derives from the root's.
        final Slice.Builder rowSlice = new Slice.Builder(impl.builder).addHint(hint);
        if (row.disabled) {
            rowSlice.addHint("disabled");
        }
        addText(rowSlice, row.key, "key");
        addText(rowSlice, row.title, "title");
        addText(rowSlice, row.subtitle, "subtitle");
        addText(rowSlice, row.summary, "summary");
        addIcon(rowSlice, row.startIcon, "start_icon");
        addIcon(rowSlice, row.endIcon, "end_icon");
        addText(rowSlice, row.uri, "uri");
        if (row.showSwitch) {
            // Written as the text "true". A false showSwitch adds no item at all, so readers must
            // treat a missing item as false.
            addText(rowSlice, "true", "show_switch");
        }
        addAction(rowSlice, row.primaryAction, "primary_action", false);
        addAction(rowSlice, row.endAction, "end_action", false);
        // Only the toggle receives row.checked; the primary and end actions never carry the
        // selected hint.
        addAction(rowSlice, row.toggleAction, android.app.slice.Slice.SUBTYPE_TOGGLE, row.checked);
        // Added with a null sub-type. Rows are told apart by their hints and appear in the order
        // the add methods ran.
        impl.builder.addSubSlice(rowSlice.build(), null);
    }

    private static void addText(Slice.Builder rowSlice, CharSequence text, String subType) {
        if (text != null) {
            rowSlice.addText(text, subType, Collections.emptyList());
        }
    }

    private static void addIcon(Slice.Builder rowSlice, IconCompat icon, String subType) {
        if (icon != null) {
            rowSlice.addIcon(icon, subType, Collections.emptyList());
        }
    }

    private static void addAction(Slice.Builder rowSlice, PendingIntent action, String subType,
            boolean selected) {
        if (action != null) {
            // The action's own slice is a child of the row builder and holds only the selected
            // hint, or nothing when not selected.
            final Slice.Builder actionSlice = new Slice.Builder(rowSlice);
            if (selected) {
                actionSlice.addHint(android.app.slice.Slice.HINT_SELECTED);
            }
            rowSlice.addAction(action, actionSlice.build(), subType);
        }
    }

    /** Holds the builder of the slice itself. */
    public static final class Impl {
        public final Slice.Builder builder;

        Impl(Slice.Builder builder) {
            this.builder = builder;
        }
    }
}
