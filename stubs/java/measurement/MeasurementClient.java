package measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import measurementapi.OnEventCallback;

/**
 * Stand-in for the measurement (dynamite) client: its work runs on its executor, which first binds the service, so
 * {@code service} stays null until that has run.
 */
public class MeasurementClient {
    public final List<Pair<OnEventCallback, EventListenerBinder>> listenerPairs = new ArrayList<>();
    public volatile MeasurementService service;
    public final Executor executor;

    public MeasurementClient(MeasurementService remote, Executor executor) {
        this.executor = executor;
        executor.execute(() -> service = remote);
    }

    public void logEvent(String origin, String name, Bundle params) {
        executor.execute(() -> service.logEvent(origin, name, params));
    }
}
