package com.google.android.material.navigation;

import android.content.Context;
import android.widget.LinearLayout;

import navui.InsetsFrameLayout;
import navui.NavMenuPresenter;

/** Stand-in for Material's NavigationView: the drawer, showing its presenter's header above the menu list. */
public class NavigationView extends InsetsFrameLayout {
    public final NavMenuPresenter x = new NavMenuPresenter();

    public NavigationView(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        x.headerView = new LinearLayout(context);
        list.addView(x.headerView);
        x.menuView = list;
        addView(list);
    }
}
