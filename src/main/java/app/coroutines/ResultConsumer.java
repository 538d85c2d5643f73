/*
 * Receives a Location and forwards it to the SmartPinStationService given at construction, with
 * kind choosing the branch. All three known kinds refresh the service's last location, and any
 * other kind does nothing.
 */
package app.coroutines;

import android.location.Location;

import androidx.core.util.Consumer;

import com.valtatix.smartpinstation.service.SmartPinStationService;


public final class ResultConsumer implements Consumer<Location> {
    public final int kind;
    /**
     * Cast to SmartPinStationService only in kinds 0 to 2, so a target of another type throws
     * ClassCastException on the first accept for those kinds.
     */
    public final Object target;

    /**
     * The constructor checks nothing; a wrong target type only shows up when accept runs.
     */
    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Location location) {
        // Kinds 0 to 2 behave the same: a non-null Location refreshes the service's last location,
        // and null is ignored.
        switch (this.kind) {
            case 0:
                SmartPinStationService smartPinStationService = (SmartPinStationService) this.target;
                if (location != null) {
                    smartPinStationService.refreshLastLocation(location);
                    return;
                }
                return;
            case 1:
                SmartPinStationService smartPinStationService2 = (SmartPinStationService) this.target;
                if (location != null) {
                    smartPinStationService2.refreshLastLocation(location);
                    return;
                }
                return;
            case 2:
                SmartPinStationService smartPinStationService3 = (SmartPinStationService) this.target;
                if (location != null) {
                    smartPinStationService3.refreshLastLocation(location);
                    return;
                }
                return;
            default:
                // Any other kind, such as 3 or -1, drops the location without touching target.
                return;
        }
    }
}
