package connector;

/** Stand-in for Firebase's AnalyticsConnector interface; callers reach its implementation. */
public interface AnalyticsConnection {
}
