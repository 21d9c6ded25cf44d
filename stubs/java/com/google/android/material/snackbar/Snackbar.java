package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

/** Stand-in for Material's Snackbar: the theme attrs of the material look, and whether an action shows. */
public class Snackbar extends BaseTransientBottomBar {

    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = R.styleable.Snackbar;

    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
