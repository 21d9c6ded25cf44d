/*
 * AutoValue-annotated base whose helpers derive reports through toBuilder and SessionBuilder. Both
 * helpers cast this to CrashlyticsReport, so they expect that subclass.
 */
package app.report;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

@AutoValue
public abstract class CrashlyticsReportBase {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public abstract CrashlyticsReportBuilder toBuilder();

  /**
   * Throws IllegalStateException when there is no session. Otherwise the event goes into a rebuilt
   * session, which is set on the toBuilder builder, and the built report is returned.
   */
  public CrashlyticsReportBase addEvent(Event event) {
    CrashlyticsReport report = (CrashlyticsReport) this;
    if (report.session == null) {
      throw new IllegalStateException("Reports without sessions cannot have events added to them.");
    }
    CrashlyticsReportBuilder reportBuilder = this.toBuilder();
    SessionBuilder sessionBuilder = new SessionBuilder((SessionImpl) report.session, null);
    sessionBuilder.event = event;
    reportBuilder.session = sessionBuilder.build();

    return reportBuilder.build();
  }

  /**
   * Without a session the report is rebuilt as it stands. With one, endedAt takes
   * sessionEndTimestampUs, crashed takes onDemand, and a non-null endHandlingThread becomes the
   * user identifier.
   */
  public CrashlyticsReportBase withSessionInfo(long sessionEndTimestampUs, boolean onDemand, String endHandlingThread) {
    CrashlyticsReportBuilder builder = toBuilder();
    Session session = ((CrashlyticsReport) this).session;
    if (session != null) {
      SessionBuilder sessionBuilder = new SessionBuilder((SessionImpl) session, null);
      sessionBuilder.endedAt = sessionEndTimestampUs;
      sessionBuilder.crashed = onDemand;
      if (endHandlingThread != null) {
        sessionBuilder.user = new User(endHandlingThread, null);
      }
      builder.session = sessionBuilder.build();
    }
    return builder.build();
  }

}
