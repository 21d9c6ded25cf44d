/*
 * Declares an abstract host exposing a context, a home-as-up setter and a showing setter. It also
 * holds margin layout params with a gravity value, which each constructor sets in its own way.
 */
package compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class ActionBarHost {

    public static abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public GravityLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.gravity = 0;
            // Gravity is read from index 0 of the styled attributes and defaults to 0 when unset.
            // The array is recycled once the value is read.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, res.Styleables.layoutGravity);
            this.gravity = obtainStyledAttributes.getInt(0, 0);
            obtainStyledAttributes.recycle();
        }

        public GravityLayoutParams(int width, int height) {
            super(width, height);
            this.gravity = 0;
            // Params built from a width and height alone default to start alignment, vertically
            // centered.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        /**
         * Params converted from a plain LayoutParams keep gravity 0. Only the copy constructor
         * below carries gravity over.
         */
        public GravityLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
        }

        public GravityLayoutParams(GravityLayoutParams source) {
            super(source);
            this.gravity = 0;
            this.gravity = source.gravity;
        }
    }

    public abstract Context getContext();

    public abstract void setHomeAsUp(boolean homeAsUp);

    public abstract void setShowing(boolean showing);
}
