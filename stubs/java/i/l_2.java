package i;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

/** Stand-in for AppCompat's MenuItemImpl: a menu item whose invoke() runs its click listener or intent. */
public class l_2 extends ActionMenuItem {
    public l_2(Context context, int id, CharSequence title) {
        super(context, 0, id, 0, 0, title);
    }
}
