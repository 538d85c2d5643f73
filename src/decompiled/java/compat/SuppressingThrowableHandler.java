/*
 * Records one throwable as suppressed by another. It uses Throwable.addSuppressed when the Android
 * SDK level is unknown or at least 19, and otherwise defers to PlatformSupport.
 */
package compat;

import checks.ParamChecks;
import platform.PlatformSupport;

public class SuppressingThrowableHandler extends PlatformSupport {
  @Override
  public final void recordSuppressed(Throwable target, Throwable suppressed) {
    ParamChecks.checkParameter(target, "cause");
    ParamChecks.checkParameter(suppressed, "exception");
    Integer sdkInt = SdkVersion.sdkInt;
    // A null level means reflection found no Android build, so addSuppressed is used. SDK_INT 18
    // goes to super, and 19 uses addSuppressed.
    boolean supportsAddSuppressed = sdkInt == null || sdkInt >= 19;
    if (supportsAddSuppressed) {
      target.addSuppressed(suppressed);
    } else {
      super.recordSuppressed(target, suppressed);
    }
  }

  /** Android SDK level read by reflection; null when not running on Android. */
  public static final class SdkVersion {
    public static final Integer sdkInt;

    static {
      Integer version;
      try {
        Class<?> buildCls = Class.forName("android.os.Build$VERSION");
        Object sdkIntValue = buildCls.getField("SDK_INT").get(null);
        if (sdkIntValue instanceof Integer) {
          version = (Integer) sdkIntValue;
        } else {
          version = null;
        }
      } catch (Throwable e) {
        version = null;
      }

      // Failed lookups and zero or negative levels both become null, so SDK_INT 0 behaves like a
      // non-Android runtime.
      sdkInt = version != null && version > 0 ? version : null;
    }
  }
}
