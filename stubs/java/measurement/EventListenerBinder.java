package measurement;

import android.os.Bundle;

import measurementapi.OnEventCallback;

/** Stand-in for the measurement client's listener binder: what the service calls for each event, passed on to the callback. */
public class EventListenerBinder {
    private final OnEventCallback callback;

    public EventListenerBinder(OnEventCallback callback) {
        this.callback = callback;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        callback.onEvent(origin, name, params, timestampInMillis);
    }
}
