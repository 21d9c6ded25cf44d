package crashreport;

import java.io.File;
import java.util.concurrent.Executor;

/** Stand-in for Crashlytics' CrashlyticsController: writes crash reports into its directory on a background worker. */
public class CrashController {
    public final File reportsDir;
    public final BackgroundWorker worker;

    public CrashController(File reportsDir, Executor executor) {
        this.reportsDir = reportsDir;
        worker = new BackgroundWorker(executor);
    }
}
