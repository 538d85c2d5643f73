package app.course.conditions;

import java.util.Comparator;

import app.course.HoleRecord;

public final class RecordComparator implements Comparator<HoleRecord> {
   @Override
   public final int compare(HoleRecord o, HoleRecord o1) {
      // Order depends only on deviceName. Elements that are not HoleRecord throw
      // ClassCastException.
      return kotlin.comparisons.ComparisonsKt.compareValues(o.deviceName, o1.deviceName);
   }
}
