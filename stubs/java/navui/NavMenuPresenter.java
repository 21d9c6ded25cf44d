package navui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Material's NavigationMenuPresenter: the navigation drawer's menu and the list of rows built from it. */
public class NavMenuPresenter {
    public MenuBuilder menu;
    public final Adapter adapter = new Adapter();
    public int topInset;
    public ViewGroup menuView;
    public View headerView;

    /** The status-bar inset becomes the top padding of the menu list. */
    public void applyTopPadding() {
        menuView.setPadding(0, topInset, 0, menuView.getPaddingBottom());
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        adapter.updateSuspended = updateSuspended;
    }

    public void updateMenuView(boolean cleared) {
        adapter.update();
    }

    public class Adapter {
        public final List<MenuItemImpl> rows = new ArrayList<>();
        public MenuItemImpl checkedItem;
        boolean updateSuspended;

        public void setCheckedItem(MenuItemImpl item) {
            if (checkedItem == item || !item.isCheckable()) {
                return;
            }
            if (checkedItem != null) {
                checkedItem.setChecked(false);
            }
            checkedItem = item;
            item.setChecked(true);
        }

        void update() {
            if (updateSuspended) {
                return;
            }
            // Only visible top-level items become rows here, unlike Material's adapter, which also
            // adds header, separator and subheader rows and the items of submenus.
            rows.clear();
            for (MenuItemImpl item : menu.items) {
                if (item.isVisible()) {
                    rows.add(item);
                }
            }
        }
    }
}
