package app.coroutines;

import android.location.Location;

import androidx.core.util.Consumer;

import com.valtatix.smartpinstation.service.SmartPinStationService;


public final class ResultConsumer implements Consumer<Location> {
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

    @Override
    public final void accept(Location obj) {
        // Kinds 0 to 2 behave the same: a non-null Location refreshes the service's last location,
        // and null is ignored.
        switch (this.kind) {
            case 0:
                SmartPinStationService smartPinStationService = (SmartPinStationService) this.target;
                Location location = (Location) obj;
                if (location != null) {
                    smartPinStationService.refreshLastLocation(location);
                    return;
                }
                return;
            case 1:
                SmartPinStationService smartPinStationService2 = (SmartPinStationService) this.target;
                Location location2 = (Location) obj;
                if (location2 != null) {
                    smartPinStationService2.refreshLastLocation(location2);
                    return;
                }
                return;
            case 2:
                SmartPinStationService smartPinStationService3 = (SmartPinStationService) this.target;
                Location location3 = (Location) obj;
                if (location3 != null) {
                    smartPinStationService3.refreshLastLocation(location3);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
