package menupopup;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.analytics.MultiTypeHandler;

/** Stand-in for CascadingMenuPopup's delayed hover action: closes the next menu, then opens the item's submenu. */
public class HoverRunnable implements Runnable {
    private final MultiTypeHandler listener;
    private final ShowingMenu next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public HoverRunnable(MultiTypeHandler listener, ShowingMenu next, MenuItem item, MenuBuilder menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Only drops the menus from the popup's list, unlike AppCompat, which closes the next
        // menu's MenuBuilder at once.
        if (next != null) {
            ((CascadingPopup) listener.target).close(next);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is MenuBuilder's FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
            menu.performItemAction(item, null, 4);
        }
    }
}
