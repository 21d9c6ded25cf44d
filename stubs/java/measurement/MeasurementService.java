package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the remote measurement service: keeps the registered listeners and tells them of each logged event. */
public class MeasurementService {
    public final List<EventListenerBinder> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(EventListenerBinder listener) throws RemoteException {
        listeners.add(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (EventListenerBinder listener : listeners) {
            listener.onEvent(origin, name, params, now);
        }
    }
}
