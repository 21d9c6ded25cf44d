package connection;

import android.os.Bundle;

/** Stand-in for Play services' BaseConnectionCallbacks: told when the client connects or the connection is suspended. */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
