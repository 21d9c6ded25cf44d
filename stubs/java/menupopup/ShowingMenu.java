package menupopup;

import androidx.appcompat.view.menu.a_2;

/** Stand-in for AppCompat's CascadingMenuInfo: a menu the cascading popup shows. */
public class ShowingMenu {
    public final a_2 menu;

    public ShowingMenu(a_2 menu) {
        this.menu = menu;
    }
}
