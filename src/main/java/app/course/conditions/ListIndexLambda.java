/*
 * Function1 that takes an index, reads that element of items and returns null; its only effect is
 * whatever List.get does, such as throwing for an index out of range.
 */
package app.course.conditions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda extends kotlin.jvm.internal.Lambda implements Function1 {
   public final List items;

   public ListIndexLambda(List items) {
      super(1);
      this.items = items;
   }

   @Override
   public final Object invoke(Object o) {
      int index = ((Number) o).intValue();
      this.items.get(index);
      return null;
   }
}
