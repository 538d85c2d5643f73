/*
 * Builds a scrollable settings screen in Jetpack Compose on top of a SettingViewModel taken from
 * the nearest ViewModelStoreOwner. On the first pass, five editable values are copied from the
 * view model into remembered holders: two durations as text, two on/off flags and one level. Every
 * later edit writes to the holder, then to the matching view model value, and then calls
 * vm.save(). The screen shows the app version, the device id and a reinstall button, the two
 * toggles, a level picker (one row in landscape, a column otherwise), two numeric duration fields,
 * and logout and restart buttons. Logout and restart act on the bound service through vm.binder
 * when it is set, and then call the caller's callbacks.
 */
package app.course.conditions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.compose.ui.platform.o2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import ui.button.elevation.e2_2;
import ui.button.elevation.t4_2;
import ui.button.elevation.u1_2;

import com.valtatix.smartpinmanager.R;
import com.valtatix.smartpinstation.service.SmartPinStationService;
import com.valtatix.smartpinstation.ui.SettingViewModel;

import f0.j1_2;
import f0.y1_2;
import f0.y2_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the screen entry point and two readers for the duration text holders. It keeps no state of
 * its own; all screen state lives in the composer slots and the view model.
 */
public final class SettingScreenKt {

   /**
    * The suppression covers the read of the secure android_id setting further down, which lint
    * reports under HardwareIds.
    */
   @SuppressLint("HardwareIds")
   public static final void SettingScreen(Function0<c7.o_2> onLogout, Function0<c7.o_2> onSaveAndRestart, Function0<c7.o_2> onInstallPackage, f0.g_2 composer, final int changed) {
      // $dirty packs three bits for each callback: onLogout in bits 1–3 (mask 14),
      // onSaveAndRestart in bits 4–6 (mask 112 = 14 << 3) and onInstallPackage in bits 7–9 (mask
      // 896 = 14 << 6).
      int $dirty;
      int $changed = changed;
      m7.i_2.e(onLogout, "onLogout");
      m7.i_2.e(onSaveAndRestart, "onSaveAndRestart");
      m7.i_2.e(onInstallPackage, "onInstallPackage");
      // Every later UI call goes through $composer, obtained with the fixed key 506174674, not
      // through the composer parameter itself.
      f0.h_2 $composer = composer.p(506174674);
      // A slot is filled only when the caller left it empty. The value comes from F on that
      // callback: 4 when it answers true, 2 when false. If the caller already set bits in the
      // slot, they are kept as they are.
      if ((changed & 14) == 0) {
         $dirty = $changed | ($composer.F(onLogout) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      // Same rule for the second slot, shifted left by 3: 32 when F answers true, 16 when false.
      if ((changed & 112) == 0) {
         $dirty |= $composer.F(onSaveAndRestart) ? 32 : 16;
      }

      // Same rule for the third slot, shifted left by 6: 256 when F answers true, 128 when false.
      if ((changed & 896) == 0) {
         $dirty |= $composer.F(onInstallPackage) ? 256 : 128;
      }

      // Nothing changed and skipping is allowed: keep the previous composition
      if (($dirty & 731) == 146 && $composer.r()) {
         // Worked case: three false answers give 2|16|128 = 146. Mask 731 keeps bits 1, 2, 8, 16,
         // 64, 128 and 512, so the test matches. If F(onSaveAndRestart) is true, that slot holds
         // 32 instead of 16; 731 drops 32, the masked value becomes 130, and the whole screen is
         // built in the else branch.
         $composer.x();
      } else {
         // The context is used only for its content resolver when the device id is read.
         final Context context = (Context) $composer.l(androidx.compose.ui.platform.d0.d());
         $composer.e(1729797275);
         // Without an owner the screen cannot be built at all, so a missing owner ends the pass
         // with IllegalStateException instead of falling back.
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }
         CreationExtras defaultViewModelCreationExtras;
         // The owner's default creation extras are used when it offers them; otherwise the empty
         // set is used, so the view model is built without extra arguments.
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
         } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
         }
         // The lifecycle viewModel helper returns the SettingViewModel already stored under this
         // owner if there is one. Recompositions therefore share one instance, along with any
         // other screen under the same owner.
         ViewModel viewModel = ViewModelKt.viewModel(SettingViewModel.class, owner, null, null, defaultViewModelCreationExtras, $composer, 36936, 0);
         $composer.D();
         final SettingViewModel vm = (SettingViewModel) viewModel;

         // Editable copies of the stored settings, remembered across recompositions
         $composer.e(-492369756);
         // The slot value is compared with the sentinel empty. Only on the first pass is a holder
         // built from the view model value and stored with A. Later passes reuse it, so typed text
         // survives recomposition, but a view model change made after the first pass is not copied
         // back in.
         Object rememberedDataChange = $composer.f();
         f0.g_2.a_2.a empty = f0.g_2.a_2.a;
         if (rememberedDataChange == empty) {
            // The stored duration is turned into field text: a stored 5000 becomes "5000" in a new
            // x1.t_2 value.
            rememberedDataChange = a1.b_2.j0(new x1.t_2(String.valueOf(((Number) ((ga.y_2) vm.dataChangeDuration.getValue()).getValue()).intValue()), 0L, 6));
            $composer.A(rememberedDataChange);
         }
         $composer.D();
         final j1_2 dataChangingDuration$delegate = (j1_2) rememberedDataChange;

         $composer.e(-492369756);
         Object rememberedServerQuery = $composer.f();
         if (rememberedServerQuery == empty) {
            rememberedServerQuery = a1.b_2.j0(new x1.t_2(String.valueOf(((Number) ((ga.y_2) vm.serverQueryDuration.getValue()).getValue()).intValue()), 0L, 6));
            $composer.A(rememberedServerQuery);
         }
         $composer.D();
         final j1_2 serverQueryingDuration$delegate = (j1_2) rememberedServerQuery;

         $composer.e(-492369756);
         Object rememberedAlwaysOn = $composer.f();
         if (rememberedAlwaysOn == empty) {
            // The flags and the level are wrapped as they are, with no conversion to text.
            rememberedAlwaysOn = a1.b_2.j0(((ga.y_2) vm.alwaysOn.getValue()).getValue());
            $composer.A(rememberedAlwaysOn);
         }
         $composer.D();
         final j1_2 alwaysOn$delegate = (j1_2) rememberedAlwaysOn;

         $composer.e(-492369756);
         Object rememberedHibernate = $composer.f();
         if (rememberedHibernate == empty) {
            rememberedHibernate = a1.b_2.j0(((ga.y_2) vm.hibernate.getValue()).getValue());
            $composer.A(rememberedHibernate);
         }
         $composer.D();
         final j1_2 hibernate$delegate = (j1_2) rememberedHibernate;

         $composer.e(-492369756);
         Object rememberedGreenCheck = $composer.f();
         if (rememberedGreenCheck == empty) {
            rememberedGreenCheck = a1.b_2.j0(((ga.y_2) vm.greenCheckLevel.getValue()).getValue());
            $composer.A(rememberedGreenCheck);
         }
         $composer.D();
         final j1_2 greenCheckLevel$delegate = (j1_2) rememberedGreenCheck;

         // Read on every pass, not remembered; the result is only placed into the device id text
         // below.
         final String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
         // Its orientation field picks the level layout further down.
         final Configuration configuration = (Configuration) $composer.l(androidx.compose.ui.platform.d0.c());
         q0.h_2.a_2 modifier = q0.h_2.a_2.h;
         // Only the outer box uses this modifier; every inner layout starts from the plain
         // modifier or from paddedModifier.
         q0.h_2 scrollModifier = b8.s_2.Z0(u.b1_2.d(modifier), b8.s_2.O0($composer));
         q0.b_2 topStart = q0.a_2.a_3.b;
         $composer.e(733328855);

         {
            // Outer box block: a measure policy from the topStart alignment, then density, layout
            // direction and view configuration read from composer locals. Each layout block below
            // repeats these steps.
            j1.x_2 measurePolicy = u.e_2.c(topStart, false, $composer);
            $composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.a_2.e_4.getClass();
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(scrollModifier);
            // When t() is not an f0.d_2, a1.b_2.c0() runs and throw null raises a
            // NullPointerException, so the pass stops. Every layout block in this method has this
            // guard, and then chooses between u(factory$iv) and z() depending on m().
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            // r.t_2.b receives the materialized modifier, the assembled parameters and two keys.
            // In every block the second key follows the layout kind: -2137368960 for this box,
            // -1163856341 for columns and -678309503 for rows.
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -2137368960);
         }

         q0.h_2 fillModifier = n5.d_2.Z(modifier);
         float padding = 16;
         // The 16 padding is applied to the filled modifier. Everything after this point sits
         // inside the padded column opened next.
         q0.h_2 paddedModifier = a1.b_2.o0(fillModifier, padding);
         $composer.e(-483455358);
         u.c_2.h columnArrangement = u.c_2.a;
         q0.b_2.a_2 startAlignment = q0.a_2.a_3.e;

         {
            j1.x_2 measurePolicy = u.k_2.a(startAlignment, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(paddedModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -1163856341);
         }

         // Judging by where the D, D, E, D, D runs fall, this row holds the version/device column
         // followed by the reinstall button.
         $composer.e(693286680);
         u.c_2.h rowArrangement = u.c_2.a;
         q0.b_2.b_3 topAlignment = q0.a_2.a_3.c;

         {
            j1.x_2 measurePolicy = u.s0_2.a(rowArrangement, topAlignment, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(modifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         $composer.e(-483455358);

         {
            j1.x_2 measurePolicy = u.k_2.a(startAlignment, $composer);
            $composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(modifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -1163856341);
         }

         // The app version is inserted into the localized pattern. Arrays.copyOf only turns the
         // single value into a one-element argument array.
         String appVersionText = String.format(a3.a_2.e0(R.string.setting_text_app_version, $composer), Arrays.copyOf(new Object[]{"1.3.18"}, 1));
         m7.i_2.d(appVersionText, "format(format, *args)");
         long appVersionFontSize = a3.a_2.K(22);
         w1.o_2 fontWeight = w1.o_2.i;
         t4_2.b(appVersionText, null, 0L, appVersionFontSize, null, w1.o_2.a_2.a(), null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 199680, 0, 65494);
         d.a_2.h(u.b1_2.f(modifier, 6), $composer, 6);
         String deviceIdText = String.format(a3.a_2.e0(R.string.setting_text_device_id, $composer), Arrays.copyOf(new Object[]{deviceId}, 1));
         m7.i_2.d(deviceIdText, "format(format, *args)");
         long deviceIdFontSize = a3.a_2.K(16);
         t4_2.b(deviceIdText, null, 0L, deviceIdFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3072, 0, 65526);
         // The layout blocks opened above are each later followed by one D, D, E, D, D run. This
         // run comes right after the two texts and ends the column that holds them.
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         float largeSpace = 32;
         d.a_2.h(u.b1_2.h(modifier, largeSpace), $composer, 6);
         // The install handler is cached in a slot. It is rebuilt on the first pass or when
         // F(onInstallPackage) answers true, so a new callback from the caller replaces the cached
         // one.
         $composer.e(1157296644);
         boolean installChanged = $composer.F(onInstallPackage);
         Object rememberedInstallClick = $composer.f();
         if (installChanged || rememberedInstallClick == empty) {
            // Forwards to onInstallPackage and does nothing else.
            final class InstallPackageClick extends m7.j_2 implements Function0 {
               @Override
               public final Object invoke() {
                  onInstallPackage.invoke();
                  return c7.o_2.a;
               }

               public InstallPackageClick() {
                  super(0);
               }
            }
            rememberedInstallClick = new InstallPackageClick();
            $composer.A(rememberedInstallClick);
         }

         $composer.D();
         Function0 onInstallClick = (Function0) rememberedInstallClick;
         u.o0_2 installButtonPadding = c0.j_2.a;
         y2_2 localColors = c0.s_2.a_5;
         // The reinstall button takes its colors from c() of the current c0.r_2 colors. Its
         // content comes from SettingsButtons.getReinstallButton().
         c0.n_2.a(onInstallClick, null, false, null, null, null, null, c0.j_2.a(((c0.r_2) $composer.l(localColors)).c(), 0L, $composer, 32768, 14), null, SettingsButtons.getReinstallButton(), $composer, 805306368, 382);
         // This run ends the row that holds the version column and the reinstall button.
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         d.a_2.h(u.b1_2.f(modifier, largeSpace), $composer, 6);

         // The local holder is set first, so the toggle shows the new value. The view model copy
         // is set next, and save runs last, so every tap is saved at once with no batching.
         final class AlwaysOnChange extends m7.j_2 implements Function1 {
            @Override
            public final Object invoke(Object value) {
               boolean updated = (Boolean) value;
               alwaysOn$delegate.setValue(updated);
               ((ga.y_2) vm.alwaysOn.getValue()).setValue(updated);
               vm.save();
               return c7.o_2.a;
            }

            public AlwaysOnChange() {
               super(1);
            }
         }
         // The handler reaches the UI only through this row modifier. The control drawn at the
         // row's start gets null as its second argument, so taps are handled by the whole row.
         q0.h_2 alwaysOnModifier = d.a_2.Z((Boolean) alwaysOn$delegate.getValue(), new p1.h_2(1), new AlwaysOnChange());
         $composer.e(693286680);

         {
            j1.x_2 measurePolicy = u.s0_2.a(rowArrangement, topAlignment, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(alwaysOnModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         // Shows the current holder value, with colors derived from c() of the current colors.
         c0.q_2.a((Boolean) alwaysOn$delegate.getValue(), null, null, false, null, a3.a_2.q(((c0.r_2) $composer.l(localColors)).c(), 0L, 0L, $composer, 30), $composer, 48, 28);
         d.a_2.h(u.b1_2.h(modifier, padding), $composer, 6);
         t4_2.b(a3.a_2.e0(R.string.setting_label_always_on, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         d.a_2.h(u.b1_2.f(modifier, padding), $composer, 6);

         // Same three-step write as the always-on toggle, applied to the hibernate values.
         final class HibernateChange extends m7.j_2 implements Function1 {
            @Override
            public final Object invoke(Object value) {
               boolean updated = (Boolean) value;
               hibernate$delegate.setValue(updated);
               ((ga.y_2) vm.hibernate.getValue()).setValue(updated);
               vm.save();
               return c7.o_2.a;
            }

            public HibernateChange() {
               super(1);
            }
         }
         // As with always-on, the whole row carries the handler, and the control at its start gets
         // null for its second argument.
         q0.h_2 hibernateModifier = d.a_2.Z((Boolean) hibernate$delegate.getValue(), new p1.h_2(1), new HibernateChange());
         $composer.e(693286680);

         {
            j1.x_2 measurePolicy = u.s0_2.a(rowArrangement, topAlignment, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(hibernateModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         c0.q_2.a((Boolean) hibernate$delegate.getValue(), null, null, false, null, a3.a_2.q(((c0.r_2) $composer.l(localColors)).c(), 0L, 0L, $composer, 30), $composer, 48, 28);
         d.a_2.h(u.b1_2.h(modifier, padding), $composer, 6);
         t4_2.b(a3.a_2.e0(R.string.setting_label_hibernate, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         d.a_2.h(u.b1_2.f(modifier, largeSpace), $composer, 6);
         // Section header for the level picker, drawn at size 12 with the g() color instead of the
         // default text color.
         String finderSubtitle = a3.a_2.e0(R.string.setting_subtitle_finder_option, $composer);
         long finderSubtitleFontSize = a3.a_2.K(12);
         t4_2.b(finderSubtitle, null, ((c0.r_2) $composer.l(localColors)).g(), finderSubtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3072, 0, 65522);
         float optionSpace = 18;
         d.a_2.h(u.b1_2.f(modifier, optionSpace), $composer, 6);
         // Landscape: level options in one row; otherwise stacked in a column
         if (configuration.orientation == 2) {
            // The two branches open groups with different keys (-530570344 here, -530568725
            // below), so the landscape and portrait trees are kept apart.
            $composer.e(-530570344);
            $composer.e(693286680);

            {
               j1.x_2 measurePolicy = u.s0_2.a(rowArrangement, topAlignment, $composer);
               $composer.e(-1323940314);
               d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
               d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
               o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
               l1.j_2.a factory$iv = l1.a_2.a_3.a();
               m0.a_2 modifierMaterialized = a9.e_2.y0(modifier);
               if (!($composer.t() instanceof f0.d_2)) {
                  a1.b_2.c0();
                  throw null;
               }
               $composer.q();
               if ($composer.m()) {
                  $composer.u(factory$iv);
               } else {
                  $composer.z();
               }
               r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
            }

            t4_2.b(a3.a_2.e0(R.string.setting_label_green_check_option, $composer), u.b1_2.h(modifier, 170), 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3120, 0, 65524);
            // Only these three levels can be picked. If the stored level is another value, for
            // example 7, no option shows as selected until one is tapped.
            int[] levels = {0, 5, 10};

            for (int level : levels) {
               q0.h_2.a_2 itemModifier = q0.h_2.a_2.h;
               // Computed before the click handler is built and passed to a1.c_2.D1; the radio
               // control below repeats the same comparison.
               boolean selected = ((Number) greenCheckLevel$delegate.getValue()).intValue() == level;
               // Captures the current loop level, so each option writes its own value. It uses the
               // same holder, view model and save order as the toggles.
               final class LandscapeLevelClick extends m7.j_2 implements Function0 {
                  @Override
                  public final Object invoke() {
                     greenCheckLevel$delegate.setValue(level);
                     ((ga.y_2) vm.greenCheckLevel.getValue()).setValue(level);
                     vm.save();
                     return c7.o_2.a;
                  }

                  public LandscapeLevelClick() {
                     super(0);
                  }
               }
               q0.h_2 selectableModifier = a1.c_2.D1(selected, new LandscapeLevelClick());
               q0.b_2.b_3 centerVertically = q0.a_2.a_3.d;
               $composer.e(693286680);

               {
                  j1.x_2 measurePolicy = u.s0_2.a(u.c_2.a, centerVertically, $composer);
                  d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
                  d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
                  o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
                  l1.a_2.e_4.getClass();
                  l1.j_2.a factory$iv = l1.a_2.a_3.a();
                  m0.a_2 modifierMaterialized = a9.e_2.y0(selectableModifier);
                  if (!($composer.t() instanceof f0.d_2)) {
                     a1.b_2.c0();
                     throw null;
                  }
                  $composer.q();
                  if ($composer.m()) {
                     $composer.u(factory$iv);
                  } else {
                     $composer.z();
                  }
                  r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
               }

               // The radio control gets null for its second argument; the tap is handled by the
               // selectable row modifier above.
               e2_2.a(((Number) greenCheckLevel$delegate.getValue()).intValue() == level, null, null, false, null, a1.c_2.D(((c0.r_2) $composer.l(c0.s_2.a_5)).c(), $composer, 6), $composer, 48, 28);
               d.a_2.h(u.b1_2.h(itemModifier, 4), $composer, 6);
               // The label is the level followed by "m": level 5 shows as "5m".
               t4_2.b(level + "m", null, 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3072, 0, 65526);
               // In landscape the 12 gap sits inside each option's row, before its run, so it
               // separates options placed side by side.
               d.a_2.h(u.b1_2.h(itemModifier, 12), $composer, 6);
               $composer.D();
               $composer.D();
               $composer.E();
               $composer.D();
               $composer.D();
            }

            $composer.D();
            $composer.D();
            $composer.E();
            $composer.D();
            $composer.D();
            $composer.D();
         } else {
            // Portrait branch: a column holding the label and then one row per level.
            $composer.e(-530568725);
            $composer.e(-483455358);

            {
               j1.x_2 measurePolicy = u.k_2.a(startAlignment, $composer);
               $composer.e(-1323940314);
               d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
               d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
               o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
               l1.j_2.a factory$iv = l1.a_2.a_3.a();
               m0.a_2 modifierMaterialized = a9.e_2.y0(modifier);
               if (!($composer.t() instanceof f0.d_2)) {
                  a1.b_2.c0();
                  throw null;
               }
               $composer.q();
               if ($composer.m()) {
                  $composer.u(factory$iv);
               } else {
                  $composer.z();
               }
               r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -1163856341);
            }

            t4_2.b(a3.a_2.e0(R.string.setting_label_green_check_option, $composer), u.b1_2.h(modifier, 170), 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3120, 0, 65524);
            // Only portrait adds this gap between the label and the first option.
            d.a_2.h(u.b1_2.f(modifier, optionSpace), $composer, 6);
            int[] levels = {0, 5, 10};

            for (int level : levels) {
               q0.h_2.a_2 itemModifier = q0.h_2.a_2.h;
               // Same selection test as in landscape; a stored level outside 0, 5 and 10 leaves
               // every option unselected.
               boolean selected = ((Number) greenCheckLevel$delegate.getValue()).intValue() == level;
               final class PortraitLevelClick extends m7.j_2 implements Function0 {
                  @Override
                  public final Object invoke() {
                     greenCheckLevel$delegate.setValue(level);
                     ((ga.y_2) vm.greenCheckLevel.getValue()).setValue(level);
                     vm.save();
                     return c7.o_2.a;
                  }

                  public PortraitLevelClick() {
                     super(0);
                  }
               }
               q0.h_2 selectableModifier = a1.c_2.D1(selected, new PortraitLevelClick());
               q0.b_2.b_3 centerVertically = q0.a_2.a_3.d;
               $composer.e(693286680);

               {
                  j1.x_2 measurePolicy = u.s0_2.a(u.c_2.a, centerVertically, $composer);
                  d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
                  d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
                  o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
                  l1.a_2.e_4.getClass();
                  l1.j_2.a factory$iv = l1.a_2.a_3.a();
                  m0.a_2 modifierMaterialized = a9.e_2.y0(selectableModifier);
                  if (!($composer.t() instanceof f0.d_2)) {
                     a1.b_2.c0();
                     throw null;
                  }
                  $composer.q();
                  if ($composer.m()) {
                     $composer.u(factory$iv);
                  } else {
                     $composer.z();
                  }
                  r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
               }

               e2_2.a(((Number) greenCheckLevel$delegate.getValue()).intValue() == level, null, null, false, null, a1.c_2.D(((c0.r_2) $composer.l(c0.s_2.a_5)).c(), $composer, 6), $composer, 48, 28);
               d.a_2.h(u.b1_2.h(itemModifier, 4), $composer, 6);
               t4_2.b(level + "m", null, 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3072, 0, 65526);
               $composer.D();
               $composer.D();
               $composer.E();
               $composer.D();
               $composer.D();
               // In portrait the 12 gap comes after each option's run, so it separates stacked
               // rows; the landscape branch places its gap inside the row instead.
               d.a_2.h(u.b1_2.f(itemModifier, 12), $composer, 6);
            }

            $composer.D();
            $composer.D();
            $composer.E();
            $composer.D();
            $composer.D();
            // The sixth D ends the branch group opened with key -530568725, just as the landscape
            // branch ends -530570344.
            $composer.D();
         }

         q0.h_2.a_2 optionModifier = q0.h_2.a_2.h;
         d.a_2.h(u.b1_2.f(optionModifier, largeSpace), $composer, 6);
         // Section header for the two duration fields, styled like the finder header.
         String stationSubtitle = a3.a_2.e0(R.string.setting_subtitle_station_option, $composer);
         long stationSubtitleFontSize = a3.a_2.K(12);
         y2_2 stationColors = c0.s_2.a_5;
         t4_2.b(stationSubtitle, null, ((c0.r_2) $composer.l(stationColors)).g(), stationSubtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3072, 0, 65522);
         d.a_2.h(u.b1_2.f(optionModifier, optionSpace), $composer, 6);
         q0.b_2.b_3 centerVertically = q0.a_2.a_3.d;
         $composer.e(693286680);
         u.c_2.h stationArrangement = u.c_2.a;

         {
            j1.x_2 measurePolicy = u.s0_2.a(stationArrangement, centerVertically, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.a_2.e_4.getClass();
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(optionModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         String dataChangeLabel = a3.a_2.e0(R.string.setting_label_data_change_duration, $composer);
         float labelWidth = 220;
         // This label and the server query label share the 220 width, so both fields start at the
         // same offset.
         t4_2.b(dataChangeLabel, u.b1_2.h(optionModifier, labelWidth), 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3120, 0, 65524);
         // Reads the remembered text holder, so the field shows exactly what was last typed,
         // including text that does not parse.
         x1.t_2 dataChangeValue = getDataChangeDuration(dataChangingDuration$delegate);
         // Both duration fields are built with the same a0.p0_2(3, 11) argument.
         a0.p0_2 dataChangeKeyboard = new a0.p0_2(3, 11);
         // Stores the raw text first, then derives the number that is written to the view model
         // and saved.
         final class DataChangeDurationChange extends m7.j_2 implements Function1 {
            @Override
            public final Object invoke(Object value) {
               x1.t_2 it = (x1.t_2) value;
               m7.i_2.e(it, "it");
               // Stored before parsing, so even invalid input stays visible in the field.
               dataChangingDuration$delegate.setValue(it);
               // Empty text stores 5000. Text that does not parse, such as "abc" or a number
               // beyond int range like "99999999999", also falls back to 5000. "120" stores 120,
               // and "-3" parses to -3.
               int duration = 5000;
               if (it.a_5.h.length() > 0) {
                  try {
                     duration = Integer.parseInt(it.a_5.h);
                  } catch (NumberFormatException ignored) {
                     // text that is not a valid number keeps the default
                  }
               }
               ((ga.y_2) vm.dataChangeDuration.getValue()).setValue(duration);
               vm.save();
               return c7.o_2.a;
            }

            public DataChangeDurationChange() {
               super(1);
            }
         }
         // The field is given the current text, the change handler and the keyboard value. The
         // remaining arguments are fixed constants.
         u1_2.a(dataChangeValue, new DataChangeDurationChange(), null, false, false, null, null, null, null, null, false, null, dataChangeKeyboard, null, true, 1, null, null, null, $composer, 0, 221184, 471036);
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         d.a_2.h(u.b1_2.f(optionModifier, 12), $composer, 6);
         $composer.e(693286680);

         {
            j1.x_2 measurePolicy = u.s0_2.a(stationArrangement, centerVertically, $composer);
            $composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(optionModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         t4_2.b(a3.a_2.e0(R.string.setting_label_server_query_duration, $composer), u.b1_2.h(optionModifier, labelWidth), 0L, a3.a_2.K(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 3120, 0, 65524);
         // Reads the second remembered text holder in the same way.
         x1.t_2 serverQueryValue = getServerQueryDuration(serverQueryingDuration$delegate);
         a0.p0_2 serverQueryKeyboard = new a0.p0_2(3, 11);
         // Same text-then-number flow as the data change field, but writing to
         // serverQueryDuration.
         final class ServerQueryDurationChange extends m7.j_2 implements Function1 {
            @Override
            public final Object invoke(Object value) {
               x1.t_2 it = (x1.t_2) value;
               m7.i_2.e(it, "it");
               serverQueryingDuration$delegate.setValue(it);
               // The fallback here is 5, not 5000. An emptied server query field stores 5, while
               // an emptied data change field stores 5000.
               int duration = 5;
               if (it.a_5.h.length() > 0) {
                  try {
                     duration = Integer.parseInt(it.a_5.h);
                  } catch (NumberFormatException ignored) {
                     // text that is not a valid number keeps the default
                  }
               }
               ((ga.y_2) vm.serverQueryDuration.getValue()).setValue(duration);
               vm.save();
               return c7.o_2.a;
            }

            public ServerQueryDurationChange() {
               super(1);
            }
         }
         u1_2.a(serverQueryValue, new ServerQueryDurationChange(), null, false, false, null, null, null, null, null, false, null, serverQueryKeyboard, null, true, 1, null, null, null, $composer, 0, 221184, 471036);
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         d.a_2.h(u.b1_2.f(optionModifier, largeSpace), $composer, 6);
         // This row holds the logout column and the restart column.
         $composer.e(693286680);

         {
            j1.x_2 measurePolicy = u.s0_2.a(stationArrangement, q0.a_2.a_3.c, $composer);
            d2.b_2 density = (d2.b_2) l1.k_2.c($composer, -1323940314);
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(optionModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            r.t_2.b(0, modifierMaterialized, androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, 2058660585, -678309503);
         }

         // The logout and restart columns are each built from u.u0_2.a(optionModifier, 0.5F). The
         // logout column uses the start alignment and the restart column the end alignment.
         q0.h_2 logoutModifier = u.u0_2.a(optionModifier, 0.5F);
         q0.b_2.a_2 logoutAlignment = q0.a_2.a_3.e;
         $composer.e(-483455358);

         {
            j1.x_2 measurePolicy = u.k_2.a(logoutAlignment, $composer);
            $composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(logoutModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            // Here the block calls modifierMaterialized.invoke instead of r.t_2.b. It then opens
            // the same two keys that r.t_2.b receives in the other blocks (2058660585 and
            // -1163856341).
            modifierMaterialized.invoke(androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, Integer.valueOf(0));
         }

         $composer.e(2058660585);
         $composer.e(-1163856341);
         // Launches LogoutJob for the view model whether or not the service is bound. onLogout is
         // called last, after any service work has been started.
         final class LogoutClick extends m7.j_2 implements Function0 {
            @Override
            public final Object invoke() {
               a1.c_2.B1(new LogoutJob(vm, null));
               SmartPinStationService.LocalBinder binder = vm.binder;
               // When vm.binder is null, the service steps are skipped, but LogoutJob and onLogout
               // still run.
               if (binder != null) {
                  SmartPinStationService service = binder.this$0;
                  // stopAll runs before ServiceLogoutJob is handed to a1.c_2.B1 on the same
                  // service.
                  service.stopAll();
                  a1.c_2.B1(new com.valtatix.smartpinstation.service.ServiceLogoutJob(binder.this$0, null));
               }
               onLogout.invoke();
               return c7.o_2.a;
            }

            public LogoutClick() {
               super(0);
            }
         }
         // Built fresh on every pass and not cached, unlike the install handler. Each pass reads
         // the current vm and onLogout directly.
         LogoutClick logoutClick = new LogoutClick();
         u.o0_2 logoutButtonPadding = c0.j_2.a;
         // Uses the same color source and button helper as the reinstall button. Its content comes
         // from getLogoutButton.
         c0.n_2.a(logoutClick, null, false, null, null, null, null, c0.j_2.a(((c0.r_2) $composer.l(stationColors)).c(), 0L, $composer, 32768, 14), null, SettingsButtons.getLogoutButton(), $composer, 805306368, 382);
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         q0.h_2 restartModifier = u.u0_2.a(optionModifier, 0.5F);
         q0.b_2.a_2 endAlignment = q0.a_2.a_3.g;
         $composer.e(-483455358);

         {
            j1.x_2 measurePolicy = u.k_2.a(endAlignment, $composer);
            $composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) $composer.l(androidx.compose.ui.platform.y0_2.c());
            d2.j_2 layoutDirection = (d2.j_2) $composer.l(androidx.compose.ui.platform.y0_2.d());
            o2_2 viewConfiguration = (o2_2) $composer.l(androidx.compose.ui.platform.y0_2.e());
            l1.j_2.a factory$iv = l1.a_2.a_3.a();
            m0.a_2 modifierMaterialized = a9.e_2.y0(restartModifier);
            if (!($composer.t() instanceof f0.d_2)) {
               a1.b_2.c0();
               throw null;
            }
            $composer.q();
            if ($composer.m()) {
               $composer.u(factory$iv);
            } else {
               $composer.z();
            }
            modifierMaterialized.invoke(androidx.activity.result.c_2.d($composer, $composer, $composer, measurePolicy, $composer, density, $composer, layoutDirection, $composer, viewConfiguration, $composer, $composer), $composer, Integer.valueOf(0));
         }

         $composer.e(2058660585);
         $composer.e(-1163856341);
         // Calls save before touching the service. onSaveAndRestart is called last, including when
         // no service is bound.
         final class RestartClick extends m7.j_2 implements Function0 {
            @Override
            public final Object invoke() {
               vm.save();
               SmartPinStationService.LocalBinder binder = vm.binder;
               if (binder != null) {
                  // Each job is checked for null before b(null) is called on it, so a service that
                  // never started polling or querying is handled.
                  da.b1_2 pollingJob = binder.this$0.pollingJob;
                  c7.o_2 restarted = null;
                  if (pollingJob != null) {
                     pollingJob.b(null);
                  }
                  da.b1_2 queryJob = binder.this$0.queryJob;
                  if (queryJob != null) {
                     queryJob.b(null);
                  }
                  // After the two jobs, ServiceResetJob is handed to a1.c_2.B1. Then pending items
                  // are cleared and the current task is set to null, so no earlier work is carried
                  // over.
                  a1.c_2.B1(new com.valtatix.smartpinstation.service.ServiceResetJob(binder.this$0, null));
                  binder.this$0.pendingItems.clear();
                  SmartPinStationService service = binder.this$0;
                  service.currentTask = null;
                  // With a connection, restart polling on it; otherwise connect again
                  if (service.connection != null) {
                     service.stopPolling();
                     service.startPolling();
                     // restarted serves only as a flag: it is non-null only when a connection
                     // existed and polling was restarted.
                     restarted = c7.o_2.a;
                  }
                  // With no connection, connect() is called instead of restarting polling.
                  if (restarted == null) {
                     binder.this$0.connect();
                  }
               }
               onSaveAndRestart.invoke();
               return c7.o_2.a;
            }

            public RestartClick() {
               super(0);
            }
         }
         // Passes null where the logout and reinstall buttons pass colors from c0.j_2.a. Its
         // content comes from getRestartButton.
         c0.n_2.a(new RestartClick(), null, false, null, null, null, null, null, null, SettingsButtons.getRestartButton(), $composer, 805306368, 510);
         // Four runs follow: they end the restart column, the button row, the padded column and
         // the outer box, in that order.
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.D();
         $composer.E();
         $composer.D();
         $composer.D();
      }

      // When S() returns null, nothing is registered and no re-run closure is kept.
      y1_2 scope = $composer.S();
      if (scope != null) {
         // Calls SettingScreen again with the same three callbacks and the composer it is given.
         // The second argument is read and then discarded.
         final class Recompose extends m7.j_2 implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object force) {
               f0.g_2 nextComposer = (f0.g_2) composerArg;
               ((Number) force).intValue();
               // Setting bit 0 means the skip test can never pass on this call. With three false F
               // answers, $dirty becomes 2|16|128|1; mask 731 keeps bit 0, giving 147, which is
               // not 146, so the screen is always rebuilt.
               SettingScreenKt.SettingScreen(onLogout, onSaveAndRestart, onInstallPackage, nextComposer, changed | 1);
               return c7.o_2.a;
            }

            public Recompose() {
               super(2);
            }
         }
         scope.a(new Recompose());
      }
   }

   /**
    * Returns the current text held for the data change field; the screen reads it once per pass to
    * fill the field.
    */
   public static final x1.t_2 getDataChangeDuration(j1_2<x1.t_2> state) {
      return (x1.t_2)state.getValue();
   }

   /**
    * Returns the current text held for the server query field, read the same way.
    */
   public static final x1.t_2 getServerQueryDuration(j1_2<x1.t_2> state) {
      return (x1.t_2)state.getValue();
   }
}
