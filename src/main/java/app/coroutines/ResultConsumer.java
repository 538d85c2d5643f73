package app.coroutines;

import android.location.Location;

import androidx.activity.OnBackPressedDispatcher;

import com.valtatix.smartpinstation.service.SmartPinStationService;

import m7.i_2;

public final class ResultConsumer implements u2.a_2 {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in accept and fixes which type target must be. A mismatch throws
     * ClassCastException there.
     */
    public ResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // u2.a_2
    public final void accept(Object obj) {
        // Kinds 0 to 2 behave the same: a non-null Location refreshes the service's last location,
        // and null is ignored. Any other kind treats target as an OnBackPressedDispatcher and
        // ignores the Boolean it receives.
        switch (this.kind) {
            case 0:
                SmartPinStationService smartPinStationService = (SmartPinStationService) this.target;
                Location location = (Location) obj;
                int i = SmartPinStationService.PLACEHOLDER_INDEX;
                i_2.e(smartPinStationService, "this$0");
                if (location != null) {
                    smartPinStationService.refreshLastLocation(location);
                    return;
                }
                return;
            case 1:
                SmartPinStationService smartPinStationService2 = (SmartPinStationService) this.target;
                Location location2 = (Location) obj;
                int i2 = SmartPinStationService.PLACEHOLDER_INDEX;
                i_2.e(smartPinStationService2, "this$0");
                if (location2 != null) {
                    smartPinStationService2.refreshLastLocation(location2);
                    return;
                }
                return;
            case 2:
                SmartPinStationService smartPinStationService3 = (SmartPinStationService) this.target;
                Location location3 = (Location) obj;
                int i3 = SmartPinStationService.PLACEHOLDER_INDEX;
                i_2.e(smartPinStationService3, "this$0");
                if (location3 != null) {
                    smartPinStationService3.refreshLastLocation(location3);
                    return;
                }
                return;
            default:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.target;
                Boolean bool = (Boolean) obj;
                onBackPressedDispatcher.getClass();
                if (r2.a_2.b()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
        }
    }
}
