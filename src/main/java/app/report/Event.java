package app.report;

/** One event of a session: when it happened (microseconds) and its kind, e.g. "crash". */
public record Event(long timestamp, String type) {
}
