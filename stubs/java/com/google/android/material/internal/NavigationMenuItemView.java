package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import i.l_2;

/** Stand-in for Material's NavigationMenuItemView: a navigation drawer row showing one menu item. */
public class NavigationMenuItemView extends TextView {
    private l_2 itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public void initialize(l_2 itemData) {
        this.itemData = itemData;
        setText(itemData.getTitle());
    }

    public l_2 getItemData() {
        return itemData;
    }
}
