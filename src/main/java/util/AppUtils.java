package util;

import android.content.Context;

/**
 * A screen's loading state: {@link #refresh()} shows the loader while a request runs, and the
 * reply's listener calls {@link #hide()}.
 */
public class AppUtils {
    public final LoadingDialog loader;

    public AppUtils(Context context) {
        loader = new LoadingDialog(context, 21);
    }

    public void refresh() {
        loader.show();
    }

    public void hide() {
        loader.dismiss();
    }
}
