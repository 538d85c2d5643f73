package app.course.conditions;

import java.util.Comparator;

import app.course.HoleRecord;

public final class RecordComparator<T> implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // Order depends only on clubModel. Elements that are not HoleRecord throw
      // ClassCastException.
      return a9.e_2.z(((HoleRecord) o).clubModel, ((HoleRecord) o1).clubModel);
   }
}
