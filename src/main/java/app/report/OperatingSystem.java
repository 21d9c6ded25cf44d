/*
 * Value class for an operating system record holding a platform, version, build version and
 * jailbroken flag. equals and hashCode cover all four fields. version and buildVersion must be
 * non-null, since both methods dereference them.
 */
package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OperatingSystem extends OperatingSystemBase {

  public final int platform;
  public final String version;
  public final String buildVersion;
  public final boolean jailbroken;

  /**
   * The marker parameter is not stored.
   */
  public OperatingSystem(
      int platform, String version, String buildVersion, boolean jailbroken, DefaultConstructorMarker marker) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  @Override
  public String toString() {
    return "OperatingSystem{"
        + "platform=" + platform
        + ", version=" + version
        + ", buildVersion=" + buildVersion
        + ", jailbroken=" + jailbroken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OperatingSystemBase) {
      OperatingSystem that = (OperatingSystem) o;
      return (this.platform == that.platform)
           && (this.version.equals(that.version))
           && (this.buildVersion.equals(that.buildVersion))
           && (this.jailbroken == that.jailbroken);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing as CrashlyticsReport; the boolean adds
    // 1231 or 1237, the values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platform;
    h$ *= 1000003;
    h$ ^= version.hashCode();
    h$ *= 1000003;
    h$ ^= buildVersion.hashCode();
    h$ *= 1000003;
    h$ ^= jailbroken ? 1231 : 1237;
    return h$;
  }

}
