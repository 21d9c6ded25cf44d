package tasks;

/** Stand-in for Play services' TaskCompletionSource: the task its owner finishes. */
public class TaskResultSource {
    public final TaskResult task = new TaskResult();
}
