package eventfilter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the analytics connector's filter: origins that may log, and reserved event names and parameter keys. */
public final class EventFilter {
    private static final Set<String> allowedOrigins = new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "clx"));
    public static final Set<String> blockedEvents = new HashSet<>(Arrays.asList("_e", "_f", "_s", "_v", "_iap", "_ui"));
    public static final Set<String> blockedParams = new HashSet<>(Arrays.asList("_o", "_pn", "_pc", "_pi"));

    private EventFilter() {
    }

    public static boolean isOriginAllowed(String origin) {
        return allowedOrigins.contains(origin);
    }
}
