/*
 * Stand-in for appcompat's internal cascading-menu classes (the menu, a shown submenu, the hover
 * listener and its popup) under the names the merged-lambda class DispatchRunnable (kind 1) gives
 * them. The real ones are internal to appcompat and nothing in the app builds that kind: only the
 * members DispatchRunnable calls are here.
 */
package unnamed;

import android.view.MenuItem;

/** A menu. */
abstract class MenuModel {
    abstract void close(boolean closeAllMenus);

    abstract boolean performItemAction(MenuItem item, int flags);
}

/** A shown submenu. */
final class MenuInfo {
    Object menu;
}

/** The cascading popup a hover listener belongs to. */
final class CascadingPopup {
    boolean closeImmediately;
}

/** Opens a hovered item's submenu in a cascading popup. */
abstract class MenuHoverListener {
    CascadingPopup popup;
}
