package k2;

/** Stand-in for the report library's marker type: a constructor parameter that callers fill with null. */
public final class Lifecycle {
    private Lifecycle() {
    }
}
