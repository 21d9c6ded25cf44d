package crashlytics;

import android.util.Log;

/** Stand-in for Crashlytics' breadcrumb handling while analytics is missing: breadcrumbs only go to the log. */
public class LoggingBreadcrumbHandler implements BreadcrumbHandler {
    @Override
    public void handleBreadcrumb(String breadcrumb) {
        Log.d("FirebaseCrashlytics", "Breadcrumb without analytics: " + breadcrumb);
    }
}
