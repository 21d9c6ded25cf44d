package measurement;

import android.os.RemoteException;
import android.util.Log;

/** Stand-in for the measurement client's queued registration: registers the listener on the service from the executor. */
public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerBinder listener;

    public RegisterListenerTask(MeasurementClient client, EventListenerBinder listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
