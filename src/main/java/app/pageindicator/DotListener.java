package app.pageindicator;

/**
 * Told by DotLayout's owner where the dots should scroll to.
 */
public interface DotListener {
    void scrollToTarget(int offset);
}
