package crashsettings;

/** Stand-in for Crashlytics' SettingsProvider: only passed around here, none of its members is used. */
public interface SettingsSource {
}
