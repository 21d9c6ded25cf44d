/*
 * Immutable report value with eight public fields, the concrete type behind CrashlyticsReportBase.
 * equals and hashCode cover the same fields, so equal reports hash alike. toBuilder passes this
 * report to a CrashlyticsReportBuilder, which the base class uses to derive reports with an
 * updated session.
 */
package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashlyticsReport extends CrashlyticsReportBase {

  public final String sdkVersion;
  public final String gmpAppId;
  public final int platform;
  public final String installationUuid;
  public final String buildVersion;
  public final String displayVersion;
  public final Session session;
  public final NdkPayload ndkPayload;

  /**
   * The trailing marker is not stored. The five String fields must be non-null because equals and
   * hashCode dereference them; session and ndkPayload may be null.
   */
  public CrashlyticsReport(
      String sdkVersion,
      String gmpAppId,
      int platform,
      String installationUuid,
      String buildVersion,
      String displayVersion,
      Session session,
      NdkPayload ndkPayload, DefaultConstructorMarker marker) {
    this.sdkVersion = sdkVersion;
    this.gmpAppId = gmpAppId;
    this.platform = platform;
    this.installationUuid = installationUuid;
    this.buildVersion = buildVersion;
    this.displayVersion = displayVersion;
    this.session = session;
    this.ndkPayload = ndkPayload;
  }

  @Override
  public String toString() {
    return "CrashlyticsReport{"
        + "sdkVersion=" + sdkVersion + ", "
        + "gmpAppId=" + gmpAppId + ", "
        + "platform=" + platform + ", "
        + "installationUuid=" + installationUuid + ", "
        + "buildVersion=" + buildVersion + ", "
        + "displayVersion=" + displayVersion + ", "
        + "session=" + session + ", "
        + "ndkPayload=" + ndkPayload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashlyticsReportBase) {
      CrashlyticsReport that = (CrashlyticsReport) o;
      // The strings and platform must match exactly; session and ndkPayload match when both are
      // null or when they are equal.
      return (this.sdkVersion.equals(that.sdkVersion))
           && (this.gmpAppId.equals(that.gmpAppId))
           && (this.platform == that.platform)
           && (this.installationUuid.equals(that.installationUuid))
           && (this.buildVersion.equals(that.buildVersion))
           && (this.displayVersion.equals(that.displayVersion))
           && (this.session == null ? that.session == null : this.session.equals(that.session))
           && (this.ndkPayload == null ? that.ndkPayload == null : this.ndkPayload.equals(that.ndkPayload));
    }
    return false;
  }

  @Override
  public CrashlyticsReportBuilder toBuilder() {
    return new CrashlyticsReportBuilder(this, null);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with a null session or
    // ndkPayload adding 0. For example, after the first field h$ is 1000003 ^
    // sdkVersion.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= gmpAppId.hashCode();
    h$ *= 1000003;
    h$ ^= platform;
    h$ *= 1000003;
    h$ ^= installationUuid.hashCode();
    h$ *= 1000003;
    h$ ^= buildVersion.hashCode();
    h$ *= 1000003;
    h$ ^= displayVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (session == null) ? 0 : session.hashCode();
    h$ *= 1000003;
    h$ ^= (ndkPayload == null) ? 0 : ndkPayload.hashCode();
    return h$;
  }

}
