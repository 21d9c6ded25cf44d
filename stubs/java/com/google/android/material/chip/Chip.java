package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

/** Stand-in for Material's Chip: a checkable view and its chip drawable (null without one). */
public class Chip extends CheckBox {

    public Drawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
