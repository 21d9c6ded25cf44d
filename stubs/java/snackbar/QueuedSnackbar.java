package snackbar;

/** Stand-in for Material's SnackbarManager.SnackbarRecord: a bar's callback and how long it shows. */
public final class QueuedSnackbar {

    public int duration;
    final ManagerCallback callback;

    public QueuedSnackbar(int duration, ManagerCallback callback) {
        this.duration = duration;
        this.callback = callback;
    }
}
