package androidx.appcompat.view.menu;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

/** Stand-in for AppCompat's MenuItemImpl: a menu item whose invoke() runs its click listener or intent. */
public class MenuItemImpl extends ActionMenuItem {
    public MenuItemImpl(Context context, int id, CharSequence title) {
        super(context, 0, id, 0, 0, title);
    }
}
