package menupopup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppCompat's CascadingMenuPopup: the menus shown, parent first, and the handler for hover delays. */
public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShowingMenu> showingMenus = new ArrayList<>();

    /** Closes the menu and every submenu shown after it. */
    public void close(ShowingMenu menu) {
        int index = showingMenus.indexOf(menu);
        if (index >= 0) {
            showingMenus.subList(index, showingMenus.size()).clear();
        }
    }
}
