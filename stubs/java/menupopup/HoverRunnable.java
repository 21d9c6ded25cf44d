package menupopup;

import android.view.MenuItem;

import androidx.appcompat.view.menu.a_2;

import app.analytics.MultiTypeHandler;

/** Stand-in for CascadingMenuPopup's delayed hover action: closes the next menu, then opens the item's submenu. */
public class HoverRunnable implements Runnable {
    private final MultiTypeHandler listener;
    private final ShowingMenu next;
    private final MenuItem item;
    private final a_2 menu;

    public HoverRunnable(MultiTypeHandler listener, ShowingMenu next, MenuItem item, a_2 menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            ((CascadingPopup) listener.target).close(next);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is MenuBuilder's FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
            menu.performItemAction(item, null, 4);
        }
    }
}
