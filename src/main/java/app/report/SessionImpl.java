/*
 * Immutable value holding one session's event, end time, crash flag and user. equals, hashCode and
 * toString all use exactly these four fields, and each reference field may be null.
 */
package app.report;

import java.util.Objects;

/** A session's values. endedAt is null while the session runs; event and user may be null. */
public final class SessionImpl extends Session {

    public final Event event;
    public final Long endedAt;
    public final boolean crashed;
    public final User user;

    public SessionImpl(Event event, Long endedAt, boolean crashed, User user) {
        this.event = event;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        // null fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof SessionImpl)) {
            return false;
        }
        SessionImpl that = (SessionImpl) o;
        // Objects.equals counts two nulls as equal, so two running sessions with no end time and
        // the same other values are equal.
        return Objects.equals(event, that.event) && Objects.equals(endedAt, that.endedAt)
                && crashed == that.crashed && Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, endedAt, crashed, user);
    }

    @Override
    public String toString() {
        return "Session{event=" + event + ", endedAt=" + endedAt + ", crashed=" + crashed + ", user=" + user + "}";
    }
}
