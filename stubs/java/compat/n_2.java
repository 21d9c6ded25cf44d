package compat;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity: a framework Activity whose q()
 * (getSupportActionBar) wraps the window's own action bar.
 */
public class n_2 extends Activity {
    private y0_2 supportActionBar;

    public ActionBarHost q() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new y0_2(getActionBar());
        }
        return supportActionBar;
    }
}
