package routing;

/** Stand-in for OkHttp's Route: only passed around and compared here. */
public final class RouteEntry {
}
