package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Copies a report's values; its session can be replaced before a new report is built. */
public final class CrashlyticsReportBuilder {

    private final CrashlyticsReport source;
    public Session session;

    public CrashlyticsReportBuilder(CrashlyticsReport source, DefaultConstructorMarker marker) {
        this.source = source;
        session = source.session;
    }

    public CrashlyticsReport build() {
        return new CrashlyticsReport(source.sdkVersion, source.gmpAppId, source.platform, source.installationUuid,
                source.buildVersion, source.displayVersion, session, source.ndkPayload, null);
    }
}
