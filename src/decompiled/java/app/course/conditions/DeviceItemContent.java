/*
 * Renders one list row for invoke's index argument. It reads items.get(index) as a SingleData and
 * picks a text color and a background. It then emits a row whose four text cells, described on the
 * class, each take one of the four weight fields and share the same padding and height values.
 * Selection comes from comparing index with selectedIndex, and unselected rows further split on
 * whether the entry's registration date lies more than 24 hours back. The changed mask, through
 * two checks, decides whether the body is drawn or skipped via composer.x.
 */
package app.course.conditions;

import androidx.compose.ui.platform.o2_2;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinstation.service.model.SingleData;

import f0.y2_2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function4;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

// One list row for a SingleData entry: index, latitude, longitude and pin battery value.
public final class DeviceItemContent extends m7.j_2 implements Function4 {
   /**
    * Rows are read by position with List.get, so the list must hold a SingleData at every index
    * the caller passes; a shorter list throws IndexOutOfBoundsException, and another element type
    * throws ClassCastException at the cast.
    */
   public final List items;
   /**
    * Null means no row is selected, so every row takes the unselected color and background;
    * otherwise a row matches when this equals its 0-based index.
    */
   public final Integer selectedIndex;
   /**
    * Weight of the first cell, which shows the 1-based index.
    */
   public final float indexWeight;
   /**
    * Used for the latitude cell, the second in the row.
    */
   public final float timeWeight;
   /**
    * Used for the longitude cell, the third in the row.
    */
   public final float latitudeWeight;
   /**
    * Used for the battery cell, the last in the row.
    */
   public final float longitudeWeight;

   public DeviceItemContent(float indexWeight, float timeWeight, float latitudeWeight, float longitudeWeight, Integer selectedIndex, List items) {
      super(4);
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.indexWeight = indexWeight;
      this.timeWeight = timeWeight;
      this.latitudeWeight = latitudeWeight;
      this.longitudeWeight = longitudeWeight;
   }

   @Override
   public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
      // Arguments arrive untyped in the order item scope, index, composer, changed mask; a caller
      // passing them in another order fails at these casts with ClassCastException.
      v.f_2 itemScope = (v.f_2) o1;
      int index = ((Number) o2).intValue();
      f0.g_2 composer = (f0.g_2) o3;
      int changed = ((Number) o4).intValue();
      int dirty;
      // Bits 0xe describe the item scope and bits 0x70 the index. When such a field of changed is
      // zero, dirty fills it with 4 if composer.F(itemScope) is true or else 2, and with 32 if
      // composer.i(index) is true or else 16; otherwise the caller's bits are kept.
      if ((changed & 0xe) == 0) {
         dirty = (composer.F(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int indexChangedBit = 32;
      if ((changed & 0x70) == 0) {
         dirty |= composer.i(index) ? 32 : 16;
      }
      // The row is skipped through composer.x only when the masked dirty equals 146 and
      // composer.r() is true. Example: changed 0 with both checks false gives dirty 2 | 16 = 18,
      // and 18 & 0x2db is 18, not 146, so the row is drawn.
      if ((dirty & 0x2db) != 146 || !composer.r()) {
         Object item = this.items.get(index);
         int itemDirty = dirty & 0x70 | dirty & 0xe;
         SingleData data = (SingleData) item;
         int dataDirty;
         if ((itemDirty & 0x70) == 0) {
            dataDirty = (!composer.i(index) ? 16 : indexChangedBit) | itemDirty;
         } else {
            dataDirty = itemDirty;
         }
         // itemDirty keeps only the scope and index bits of dirty, and its 0x380 field is
         // therefore zero here. That zero field takes 256 when composer.F(data) is true and 128
         // when it is false. The body then runs unless the result masked with 0x16d1 equals 1168
         // and composer.r() is true.
         if ((((itemDirty & 0x380) == 0 ? dataDirty | (composer.F(data) ? 256 : 128) : dataDirty) & 0x16d1) != 1168
               || !composer.r()) {
            Integer selected = this.selectedIndex;
            int stale = 1;
            long color;
            // A row counts as selected only when selectedIndex is non-null and equals index;
            // selected rows take color d(), and others take i() or c() from the age check below.
            if (selected == null || index != selected.intValue()) {
               composer.e(1000110863);
               // Entries registered more than 24 hours ago get their own text color.
               Calendar calendar = Calendar.getInstance();
               // Field 11 is Calendar.HOUR_OF_DAY, so dayAgo is the current time minus 24 hours in
               // the default time zone.
               calendar.add(11, -24);
               c7.o_2 unit = c7.o_2.a;
               Date dayAgo = calendar.getTime();
               Date regDateObj = data.getRegDateObj();
               // A null registration date counts as recent. Example: an entry registered 30 hours
               // ago is before dayAgo, so the flag is 1 and color comes from i(); one registered 2
               // hours ago gets c().
               if ((regDateObj == null || !regDateObj.before(dayAgo) ? 0 : stale) != 0) {
                  composer.e(1000111098);
                  color = ((c0.r_2) composer.l(c0.s_2.a_5)).i();
               } else {
                  composer.e(1000111190);
                  color = ((c0.r_2) composer.l(c0.s_2.a_5)).c();
               }
               // Each age branch opens one composer.e that this D pairs with; the D below pairs
               // with the outer composer.e of whichever selection branch ran.
               composer.D();
            } else {
               composer.e(1000111372);
               color = ((c0.r_2) composer.l(c0.s_2.a_5)).d();
            }
            composer.D();
            q0.h_2.a_2 modifierCompanion = q0.h_2.a_2.h;
            composer.e(1000111469);
            Integer selectedForBackground = this.selectedIndex;
            // Uses the same selection test as the text color: g() from the same lookup for the
            // selected row, v0.t_2.h for every other row.
            long backgroundColor = selectedForBackground == null || index != selectedForBackground.intValue()
                  ? v0.t_2.h
                  : ((c0.r_2) composer.l(c0.s_2.a_5)).g();
            composer.D();
            // The cell modifiers below are built from modifierCompanion, not from rowModifier, so
            // this background is applied once, at row level.
            q0.h_2 rowModifier = d.a_2.u(modifierCompanion, backgroundColor, v0.e0_2.a);
            composer.e(693286680);
            j1.x_2 rowPolicy = u.s0_2.a(u.c_2.a, q0.a_2.a_3.c, composer);
            composer.e(-1323940314);
            y2_2 densityLocal = androidx.compose.ui.platform.y0_2.e_4;
            d2.b_2 density = (d2.b_2) composer.l(densityLocal);
            y2_2 layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3;
            d2.j_2 layoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            y2_2 viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3;
            o2_2 viewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            j_2$a nodeFactory = l1.a_2.a_3.b_4;
            m0.a_2 rowContent = a9.e_2.y0(rowModifier);
            // If composer.t() is not an f0.d_2, a1.b_2.c0() runs, and throw null raises a
            // NullPointerException should it return; each cell repeats this check.
            if (!(composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            composer.q();
            if (composer.m()) {
               composer.u(nodeFactory);
            } else {
               composer.z();
            }
            composer.s();
            // These four setter objects are fetched once here and reused for every cell below.
            a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
            a1.b_2.y0(composer, rowPolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
            a1.b_2.y0(composer, density, setDensity);
            a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
            a1.b_2.y0(composer, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
            androidx.activity.result.c_2.i(0, rowContent,
                  c0.i0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                  -678309503);
            // The padding of 4 and height of 24 are shared by all four cells; only the weight
            // differs between them.
            float padding = 4;
            q0.h_2 indexWeighted = u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.indexWeight);
            float height = 24;
            q0.h_2 indexModifier = u.b1_2.f(indexWeighted, height);
            composer.e(-483455358);
            q0.b_2.a_2 columnAlignment = q0.a_2.a_3.e;
            j1.x_2 indexPolicy = u.k_2.a(columnAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 indexDensity = (d2.b_2) composer.l(densityLocal);
            d2.j_2 indexLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 indexViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 indexContent = a9.e_2.y0(indexModifier);
            if (!(composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            composer.q();
            if (composer.m()) {
               composer.u(nodeFactory);
            } else {
               composer.z();
            }
            indexContent.invoke(c0.i0_2.c(composer, composer, indexPolicy, setMeasurePolicy, composer, indexDensity,
                  setDensity, composer, indexLayoutDirection, setLayoutDirection, composer, indexViewConfiguration,
                  setViewConfiguration, composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            composer.e(-1163856341);
            // Shown numbers are 1-based: index 0 shows "1".
            String indexText = String.valueOf(index + 1);
            t4_2.b(indexText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                  composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // This latitude cell is sized by timeWeight; each later cell takes the next weight
            // field in order.
            q0.h_2 latitudeModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.timeWeight),
                  height);
            composer.e(-483455358);
            j1.x_2 latitudePolicy = u.k_2.a(columnAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 latitudeDensity = (d2.b_2) composer.l(densityLocal);
            d2.j_2 latitudeLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 latitudeViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 latitudeContent = a9.e_2.y0(latitudeModifier);
            if (!(composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            composer.q();
            if (composer.m()) {
               composer.u(nodeFactory);
            } else {
               composer.z();
            }
            androidx.activity.result.c_2.i(0, latitudeContent,
                  c0.i0_2.c(composer, composer, latitudePolicy, setMeasurePolicy, composer, latitudeDensity,
                        setDensity, composer, latitudeLayoutDirection, setLayoutDirection, composer,
                        latitudeViewConfiguration, setViewConfiguration, composer),
                  composer, 2058660585, -1163856341);
            // String.format uses the default locale and six decimals, so 37.5665 shows as
            // 37.566500, or as 37,566500 in a locale with a comma separator; Arrays.copyOf only
            // copies the one-element argument array.
            String latitudeText = String.format("%.6f", Arrays.copyOf(new Object[]{Double.valueOf(data.getLatitude())}, 1));
            t4_2.b(latitudeText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                  composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // The longitude cell is sized by latitudeWeight.
            q0.h_2 longitudeModifier = u.b1_2.f(
                  u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.latitudeWeight), height);
            composer.e(-483455358);
            j1.x_2 longitudePolicy = u.k_2.a(columnAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 longitudeDensity = (d2.b_2) composer.l(densityLocal);
            d2.j_2 longitudeLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 longitudeViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 longitudeContent = a9.e_2.y0(longitudeModifier);
            if (!(composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            composer.q();
            if (composer.m()) {
               composer.u(nodeFactory);
            } else {
               composer.z();
            }
            androidx.activity.result.c_2.i(0, longitudeContent,
                  c0.i0_2.c(composer, composer, longitudePolicy, setMeasurePolicy, composer, longitudeDensity,
                        setDensity, composer, longitudeLayoutDirection, setLayoutDirection, composer,
                        longitudeViewConfiguration, setViewConfiguration, composer),
                  composer, 2058660585, -1163856341);
            // Formatted like latitude: six decimals in the default locale.
            String longitudeText = String.format("%.6f", Arrays.copyOf(new Object[]{Double.valueOf(data.getLongitude())}, 1));
            t4_2.b(longitudeText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                  composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // The battery cell is sized by longitudeWeight.
            q0.h_2 batteryModifier = u.b1_2.f(
                  u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.longitudeWeight), height);
            composer.e(-483455358);
            j1.x_2 batteryPolicy = u.k_2.a(columnAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 batteryDensity = (d2.b_2) composer.l(densityLocal);
            d2.j_2 batteryLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 batteryViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 batteryContent = a9.e_2.y0(batteryModifier);
            if (!(composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            composer.q();
            if (composer.m()) {
               composer.u(nodeFactory);
            } else {
               composer.z();
            }
            androidx.activity.result.c_2.i(0, batteryContent,
                  c0.i0_2.c(composer, composer, batteryPolicy, setMeasurePolicy, composer, batteryDensity,
                        setDensity, composer, batteryLayoutDirection, setLayoutDirection, composer,
                        batteryViewConfiguration, setViewConfiguration, composer),
                  composer, 2058660585, -1163856341);
            // The value is shown exactly as String.valueOf renders it, with no unit or rounding.
            t4_2.b(String.valueOf(data.getPinBatteryAdc()), null, color, 0L, null, null, null, 0L, null, null, 0L,
                  0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // This further run follows the last cell's own closing calls and pairs with the row's
            // composer.e calls, in reverse order.
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
         } else {
            composer.x();
         }
      } else {
         composer.x();
      }
      // c7.o_2.a is returned on every path, whether the row was drawn or skipped.
      return c7.o_2.a;
   }
}
