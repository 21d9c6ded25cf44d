/*
 * Returns display metrics from the system-wide Resources, not from any app Context.
 */
package app.pageindicator;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DisplayUtils {
    public static DisplayMetrics getSystemDisplayMetrics(String parameter) {
        Resources resource = Resources.getSystem();
        return resource.getDisplayMetrics();
    }
}
