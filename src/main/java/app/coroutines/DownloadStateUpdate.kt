/*
 * Publishes the given club info, or null, as smartPinDataState.
 */
package app.coroutines

import app.course.SmartPinClubInfo
import com.valtatix.smartpinstation.service.SmartPinStationService

fun SmartPinStationService.downloadStateUpdate(club: SmartPinClubInfo?) {
    smartPinDataState.value = club
}
