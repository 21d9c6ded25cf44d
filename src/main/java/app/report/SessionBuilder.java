package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Copies a session's values, lets them be changed, and builds a new session. */
public final class SessionBuilder {

    public Event event;
    public Long endedAt;
    public boolean crashed;
    public User user;

    public SessionBuilder(SessionImpl source, DefaultConstructorMarker marker) {
        event = source.event;
        endedAt = source.endedAt;
        crashed = source.crashed;
        user = source.user;
    }

    public SessionImpl build() {
        return new SessionImpl(event, endedAt, crashed, user);
    }
}
