package util;

import android.content.Context;

import androidx.appcompat.widget.u_2;

/**
 * A screen's loading state: {@link #refresh()} shows the loader while a request runs, and the
 * reply's listener calls {@link #hide()}.
 */
public class AppUtils {
    public final u_2 loader;

    public AppUtils(Context context) {
        loader = new u_2(context, 21);
    }

    public void refresh() {
        loader.show();
    }

    public void hide() {
        loader.h();
    }
}
