package menupopup;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for AppCompat's CascadingMenuInfo: a menu the cascading popup shows. */
public class ShowingMenu {
    public final MenuBuilder menu;

    public ShowingMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
