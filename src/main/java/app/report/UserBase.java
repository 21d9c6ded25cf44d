package app.report;

/** Base type of a session's user. */
public abstract class UserBase {
}
