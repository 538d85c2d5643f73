package app.course;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutable position, battery and timing data for one hole, plus scan times keyed by address.
 */
public class HoleRecord {
  public int holeNumber;
  public int greenNumber;
  public double latitude;
  public double longitude;
  public int battery;
  public float windSpeed;
  public Date lastUpdateTime;
  public Date lastUploadTime;
  public String deviceName = "";
  public String address = "";
  /**
   * Keys keep first-insertion order. Re-adding a key replaces its time without moving it.
   */
  public final LinkedHashMap<String, Calendar> scanTimes = new LinkedHashMap<>();
  public int courseId = -1;
  public String courseName = "";
  @SuppressLint("SimpleDateFormat")
  public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm:ss");

  public HoleRecord(int holeNumber, int greenNumber, double latitude, double longitude, int battery, float windSpeed, Date lastUpdateTime, Date lastUploadTime) {
    this.holeNumber = holeNumber;
    this.greenNumber = greenNumber;
    this.latitude = latitude;
    this.longitude = longitude;
    this.battery = battery;
    this.windSpeed = windSpeed;
    this.lastUpdateTime = lastUpdateTime;
    this.lastUploadTime = lastUploadTime;
  }

  /**
   * Only the constructor fields, courseId and courseName are carried over. deviceName, address and
   * scanTimes keep their defaults in the copy, and both Date references are shared.
   */
  public final HoleRecord copy() {
    var copy = new HoleRecord(this.holeNumber, this.greenNumber, this.latitude, this.longitude, this.battery, this.windSpeed, this.lastUpdateTime, this.lastUploadTime);

    copy.courseId = this.courseId;
    copy.courseName = this.courseName;

    return copy;
  }

  /**
   * Buckets battery into a level 0..6, or -1 when negative. DECA, and NINA under 2000, use 100-wide bands
   * from 1390: 1650 gives 3 and 1800 gives 5, and this branch never yields 6. Other models use
   * bands from 3500: 3750 gives 3, 3950 gives 5, and 4000 or more gives 6.
   */
  public final int batteryLevel() {
    if (this.deviceName.startsWith("DECA") || (Intrinsics.areEqual(this.deviceName, "NINA") && this.battery < 2000)) {
      if (this.battery < 1790) {
        if (this.battery >= 1690) {
          return 4;
        }

        if (this.battery >= 1590) {
          return 3;
        }

        if (this.battery >= 1490) {
          return 2;
        }

        if (this.battery >= 1390) {
          return 1;
        }

        return this.battery < 0 ? -1 : 0;
      }

      return 5;
    } else if (this.battery < 3900) {
      if (this.battery >= 3800) {
        return 4;
      }

      if (this.battery >= 3700) {
        return 3;
      }

      if (this.battery >= 3600) {
        return 2;
      }

      if (this.battery >= 3500) {
        return 1;
      }

      return this.battery < 0 ? -1 : 0;
    }

    return this.battery < 4000 ? 5 : 6;
  }

  public final String formatBattery() {
    String text;

    // Negative battery shows as "-". A DECA battery of 1650 renders as "3 (1650)".
    if (this.battery < 0) {
      text = "-";
    } else {
      String formatted = String.format("%d (%d)", Arrays.copyOf(new Object[]{batteryLevel(), this.battery}, 2));

      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      text = formatted;
    }

    return text;
  }

  public final String formatCoordinates() {
    String text;

    // Equal latitude and longitude, such as both zero, are shown as "-".
    if (this.latitude == this.longitude) {
      text = "-";
    } else {
      String formatted = String.format("%.6f, %.6f", Arrays.copyOf(new Object[]{this.latitude, this.longitude}, 2));

      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      text = formatted;
    }

    return text;
  }

  public final String formatWindSpeed() {
    String text;

    // Negative wind speed shows as "-". Otherwise 12.34 renders as "12.3m", with the decimal
    // separator of the default locale.
    if (this.windSpeed < 0.0F) {
      text = "-";
    } else {
      String formatted = String.format("%.1fm", Arrays.copyOf(new Object[]{this.windSpeed}, 1));

      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      text = formatted;
    }

    return text;
  }

  /**
   * Stores the current time under value, overwriting any earlier time for that key. address always
   * tracks the latest call.
   */
  public final void addScanTime(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Map map = this.scanTimes;
    Calendar now = Calendar.getInstance();

    Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
    map.put(value, now);
    this.address = value;
  }
}
