/** Stand-in for AndroidX ViewBindings: finds a view by id among a root's descendants. */
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

public final class t_2 {
    /** findChildViewById: the first match under root's children, null when absent. */
    public static <T extends View> T h(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
