package androidx.appcompat.view.menu;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppCompat's MenuBuilder: a menu's items and running an item's action. */
public class MenuBuilder {
    public final List<MenuItemImpl> items = new ArrayList<>();

    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        MenuItemImpl itemImpl = (MenuItemImpl) item;
        if (itemImpl == null || !itemImpl.isEnabled()) {
            return false;
        }
        return itemImpl.invoke();
    }
}
