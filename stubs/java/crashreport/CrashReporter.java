package crashreport;

/** Stand-in for Crashlytics' report uploader: only passed around here, none of its members is used. */
public class CrashReporter {
}
