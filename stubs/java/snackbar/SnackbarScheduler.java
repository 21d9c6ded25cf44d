package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Stand-in for Material's SnackbarManager: one bar on screen at a time (current), one waiting (next).
 * A shown bar is hidden after its duration (short, long, indefinite: never, else milliseconds), then the next one shows.
 */
public final class SnackbarScheduler {

    private static SnackbarScheduler instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        timeout((QueuedSnackbar) message.obj);
        return true;
    });
    public QueuedSnackbar current;
    public QueuedSnackbar next;

    public static synchronized SnackbarScheduler getInstance() {
        if (instance == null) {
            instance = new SnackbarScheduler();
        }
        return instance;
    }

    public boolean isCurrent(ManagerCallback callback) {
        return current != null && current.callback == callback;
    }

    public boolean isNext(ManagerCallback callback) {
        return next != null && next.callback == callback;
    }

    public void scheduleTimeout(QueuedSnackbar record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750;
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    /** Hides the record's bar, telling its callbacks the event; its onDismissed then shows the next one. */
    public boolean cancel(QueuedSnackbar record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next != null) {
            current = next;
            next = null;
            current.callback.show();
        }
    }

    /** Called by a bar once it is on screen. */
    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    /** Called by a bar once it is off screen. */
    public void onDismissed(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    /** Hides the bar now if it is the one on screen (its action was clicked). */
    public void dismiss(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
            }
        }
    }

    private void timeout(QueuedSnackbar record) {
        synchronized (lock) {
            if (current == record) {
                cancel(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
