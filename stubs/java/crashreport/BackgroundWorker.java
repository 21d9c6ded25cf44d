package crashreport;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskResult;

/** Stand-in for Crashlytics' CrashlyticsBackgroundWorker: runs calls on its executor, each giving a task. */
public class BackgroundWorker {
    private final Executor executor;

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    public TaskResult submit(Callable<?> call) {
        TaskResult task = new TaskResult();
        executor.execute(() -> {
            try {
                task.setResult(call.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
