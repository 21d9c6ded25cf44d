package internal;

/** Stand-in for the compiler's constructor marker: a parameter type that callers fill with null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
