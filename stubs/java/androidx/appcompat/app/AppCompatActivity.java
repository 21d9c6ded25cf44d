package androidx.appcompat.app;

import android.app.Activity;

import compat.ActionBarHost;

/**
 * Stand-in for AppCompat's AppCompatActivity: a framework Activity whose getSupportActionBar()
 * wraps the window's own action bar.
 */
public class AppCompatActivity extends Activity {
    private WindowDecorActionBar supportActionBar;

    public ActionBarHost getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new WindowDecorActionBar(getActionBar());
        }
        return supportActionBar;
    }
}
