/*
 * A plain ListView with a public listSelectionHidden flag that this class only stores; it starts
 * false.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list a ListPopup shows (appcompat's DropDownListView). */
public class PopupListView extends ListView {
    /** Cleared when the popup shows the spinner's selection. */
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }
}
