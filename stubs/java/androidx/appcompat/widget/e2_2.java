package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.a_2;

/** Stand-in for AppCompat's MenuItemHoverListener: e = the pointer enters an item, h = it leaves. */
public interface e2_2 {
    void e(a_2 menu, MenuItem item);

    void h(a_2 menu, MenuItem item);
}
