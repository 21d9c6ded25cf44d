package crashreport;

import tasks.TaskResultSource;

/** Stand-in for a Crashlytics task relay: the source whose task takes over another task's outcome. */
public class ResultRelay {
    public final TaskResultSource source = new TaskResultSource();
}
