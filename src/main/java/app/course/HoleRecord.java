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
 * Mutable position, yardage and timing data for one hole, plus timestamps keyed by string.
 */
public class HoleRecord {
  public int courseId;
  public int holeNumber;
  public double latitude;
  public double longitude;
  public int yardage;
  public float elevation;
  public Date startDate;
  public Date endDate;
  public String clubModel = "";
  public String lastKey = "";
  /**
   * Keys keep first-insertion order. Re-adding a key replaces its time without moving it.
   */
  public final LinkedHashMap<String, Calendar> timestamps = new LinkedHashMap<>();
  public int sequence = -1;
  public String label = "";
  @SuppressLint("SimpleDateFormat")
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

  public HoleRecord(int courseId, int holeNumber, double latitude, double longitude, int yardage, float elevation, Date startDate, Date endDate) {
    this.courseId = courseId;
    this.holeNumber = holeNumber;
    this.latitude = latitude;
    this.longitude = longitude;
    this.yardage = yardage;
    this.elevation = elevation;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  /**
   * Only the constructor fields, sequence and label are carried over. clubModel, lastKey and
   * timestamps keep their defaults in the copy, and both Date references are shared.
   */
  public final HoleRecord copy() {
    var copy = new HoleRecord(this.courseId, this.holeNumber, this.latitude, this.longitude, this.yardage, this.elevation, this.startDate, this.endDate);

    copy.sequence = this.sequence;
    copy.label = this.label;

    return copy;
  }

  /**
   * Buckets yardage into 0..6, or -1 when negative. DECA, and NINA under 2000, use 100-wide bands
   * from 1390: 1650 gives 3 and 1800 gives 5, and this branch never yields 6. Other models use
   * bands from 3500: 3750 gives 3, 3950 gives 5, and 4000 or more gives 6.
   */
  public final int getClubCategory() {
    if (this.clubModel.startsWith("DECA") || (Intrinsics.areEqual(this.clubModel, "NINA") && this.yardage < 2000)) {
      if (this.yardage < 1790) {
        if (this.yardage >= 1690) {
          return 4;
        }

        if (this.yardage >= 1590) {
          return 3;
        }

        if (this.yardage >= 1490) {
          return 2;
        }

        if (this.yardage >= 1390) {
          return 1;
        }

        return this.yardage < 0 ? -1 : 0;
      }

      return 5;
    } else if (this.yardage < 3900) {
      if (this.yardage >= 3800) {
        return 4;
      }

      if (this.yardage >= 3700) {
        return 3;
      }

      if (this.yardage >= 3600) {
        return 2;
      }

      if (this.yardage >= 3500) {
        return 1;
      }

      return this.yardage < 0 ? -1 : 0;
    }

    return this.yardage < 4000 ? 5 : 6;
  }

  public final String formatYardage() {
    String text;

    // Negative yardage shows as "-". A DECA yardage of 1650 renders as "3 (1650)".
    if (this.yardage < 0) {
      text = "-";
    } else {
      String formatted = String.format("%d (%d)", Arrays.copyOf(new Object[]{getClubCategory(), this.yardage}, 2));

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

  public final String formatElevation() {
    String text;

    // Negative elevation shows as "-". Otherwise 12.34 renders as "12.3m", with the decimal
    // separator of the default locale.
    if (this.elevation < 0.0F) {
      text = "-";
    } else {
      String formatted = String.format("%.1fm", Arrays.copyOf(new Object[]{this.elevation}, 1));

      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      text = formatted;
    }

    return text;
  }

  /**
   * Stores the current time under value, overwriting any earlier time for that key. lastKey always
   * tracks the latest call.
   */
  public final void addTimestamp(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Map map = this.timestamps;
    Calendar now = Calendar.getInstance();

    Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
    map.put(value, now);
    this.lastKey = value;
  }
}
