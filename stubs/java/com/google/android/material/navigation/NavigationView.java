package com.google.android.material.navigation;

import android.content.Context;
import android.widget.LinearLayout;

import navui.InsetsFrameLayout;
import navui.NavMenuPresenter;

/** Stand-in for Material's NavigationView: the drawer, showing its presenter's header above the menu list. */
public class NavigationView extends InsetsFrameLayout {
    public final NavMenuPresenter presenter = new NavMenuPresenter();

    public NavigationView(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        presenter.headerView = new LinearLayout(context);
        list.addView(presenter.headerView);
        presenter.menuView = list;
        addView(list);
    }
}
