package androidx.appcompat.view.menu;

import android.view.MenuItem;

import i.l_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppCompat's MenuBuilder: a menu's items and running an item's action. */
public class a_2 {
    public final List<l_2> items = new ArrayList<>();

    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        l_2 itemImpl = (l_2) item;
        if (itemImpl == null || !itemImpl.isEnabled()) {
            return false;
        }
        return itemImpl.invoke();
    }
}
