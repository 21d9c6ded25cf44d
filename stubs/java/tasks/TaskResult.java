package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for Play services' Task: finishes once, with a result or an exception, and can be waited for. */
public class TaskResult {
    private final CountDownLatch finished = new CountDownLatch(1);
    private volatile Object result;
    private volatile Exception exception;

    public void setResult(Object result) {
        this.result = result;
        finished.countDown();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        finished.countDown();
    }

    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return finished.await(timeout, unit);
    }

    public boolean isSuccessful() {
        return finished.getCount() == 0 && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
