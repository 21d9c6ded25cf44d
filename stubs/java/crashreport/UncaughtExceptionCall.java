package crashreport;

import java.io.File;
import java.io.PrintWriter;
import java.util.concurrent.Callable;

import crashsettings.SettingsSource;

/** Stand-in for Crashlytics' fatal-event call: writes the crash (thread, stack trace) as a report file. */
public class UncaughtExceptionCall implements Callable<File> {
    private final CrashController controller;
    private final long timeMillis;
    private final Throwable throwable;
    private final Thread thread;

    /**
     * The settings and isOnDemand arguments are dropped here, unlike Crashlytics, which reads the
     * settings and uses isOnDemand when handling a fatal event.
     */
    public UncaughtExceptionCall(CrashController controller, long timeMillis, Throwable throwable, Thread thread,
            SettingsSource settings, boolean isOnDemand) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public File call() throws Exception {
        File report = new File(controller.reportsDir, "crash-" + timeMillis + ".txt");
        try (PrintWriter out = new PrintWriter(report, "UTF-8")) {
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        }
        return report;
    }
}
