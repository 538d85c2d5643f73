/*
 * Runs Bluetooth LE scan sessions over and over until the given scope is no longer active. Each
 * session sends matching advertisements to the service's scanCallback and is then stopped before
 * the next one starts.
 */
package app.coroutines

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun SmartPinStationService.beaconScanLoop(
    coroutineScope: CoroutineScope
) {
    while (coroutineScope.isActive) {
        // A device is reported when any one of the three filters matches. The first filter checks
        // only the manufacturer id, since it has no data bytes to compare.
        bluetoothScanner.startScan(
            listOf( // 광고 데이터 모니터링 받아야함.
                ScanFilter.Builder().setManufacturerData(manufacturerId, byteArrayOf()).build(),
                ScanFilter.Builder()
                    .setServiceUuid(
                        ParcelUuid(
                        UUID.fromString("0000DECA-0000-1000-8000-00805F9B34FB")
                    )
                    ).build(),
                ScanFilter.Builder().setDeviceName("gDevice-beacon").build()
            ),
            ScanSettings.Builder().build(),
            scanCallback
        )
        // 25*60*1000 is 1,500,000 ms, so each scan session lasts 25 minutes.
        delay(25*60*1000)
        bluetoothScanner.stopScan(scanCallback)
    }
}
