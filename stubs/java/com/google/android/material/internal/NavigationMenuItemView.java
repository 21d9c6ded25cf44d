package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for Material's NavigationMenuItemView: a navigation drawer row showing one menu item. */
public class NavigationMenuItemView extends TextView {
    private MenuItemImpl itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public void initialize(MenuItemImpl itemData) {
        this.itemData = itemData;
        setText(itemData.getTitle());
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
