package defaults;

import android.os.Bundle;
import android.util.Log;

import events.EventLogger;

/** Stand-in for Crashlytics' UnavailableAnalyticsEventLogger: events are only logged as skipped. */
public class DefaultEventLogger implements EventLogger {
    /** kind picks this role in the merged original; it is the only one needed. */
    public DefaultEventLogger(int kind) {
    }

    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
