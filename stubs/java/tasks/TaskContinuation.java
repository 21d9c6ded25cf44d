package tasks;

/** Stand-in for Play services' Continuation: runs with a finished task. */
public interface TaskContinuation {
    Object then(TaskResult task) throws Exception;
}
