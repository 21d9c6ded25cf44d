package apiclient;

import connection.ConnectionListener;

/** Stand-in for Play services' GoogleApiClient.ConnectionCallbacks: the same two callbacks, as the caller's handler. */
public interface ConnectionHandler extends ConnectionListener {
}
