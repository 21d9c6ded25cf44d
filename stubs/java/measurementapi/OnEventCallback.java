package measurementapi;

import android.os.Bundle;

/** Stand-in for Play services' AppMeasurementSdk.OnEventListener: told of each logged event. */
public interface OnEventCallback {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
