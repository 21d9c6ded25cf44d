package snackbar;

/** Stand-in for Material's SnackbarManager.Callback: how the scheduler shows and hides a bar. */
public interface ManagerCallback {

    void show();

    void dismiss(int event);
}
