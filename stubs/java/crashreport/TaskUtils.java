package crashreport;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.TaskResult;

/** Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits a bounded time for a task on any thread. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object awaitResult(TaskResult task) throws InterruptedException, ExecutionException, TimeoutException {
        if (!task.await(3, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
