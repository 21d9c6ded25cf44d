package app.report;

/** Base type of the device's operating system record. */
public abstract class OperatingSystemBase {
}
