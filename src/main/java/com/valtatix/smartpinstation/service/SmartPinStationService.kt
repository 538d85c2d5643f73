package com.valtatix.smartpinstation.service

import android.location.Location
import android.location.LocationManager
import com.valtatix.smartpinstation.data.realm.CCSaveInfo
import com.valtatix.smartpinstation.preferences.UserPreferences
import com.valtatix.smartpinstation.service.model.CCInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

class SmartPinStationService
{
  // Sorts saved CCs nearest first by distance.
  internal class DistanceComparator: Comparator<CCSaveInfo> {
    override fun compare(lhs: CCSaveInfo, rhs: CCSaveInfo): Int {
      return compareValues(lhs.distance, rhs.distance)
    }
  }

  // SmartPin관련 처리 및 상태 관련
  val smartPinDataState: MutableStateFlow<SmartPinData?> = MutableStateFlow(null) // SmartPin 데이터 상태 변화
  val retryCount: MutableStateFlow<Int> = MutableStateFlow(0) // 재시도 카운터
  val selectedCcState: MutableStateFlow<CCInfo?> = MutableStateFlow(null) // 선택된 CC

  // Private, yet the nested lambda classes below emit to it through the service reference.
  private val uiState: MutableStateFlow<ServiceState> = MutableStateFlow(ServiceState.Init) // 서비스 상태

  private val lastLocation: MutableStateFlow<Location?> = MutableStateFlow(null) // 마지막 위치

  // Stores the selected CC's ccid and keeps other preference fields unchanged.
  class SaveCcIdLambda(private val info: CCInfo) : suspend (UserPreferences) -> UserPreferences
  {
    override suspend operator fun invoke(userPreferences: UserPreferences): UserPreferences {
      return userPreferences.copy(ccid = info.ccid)
    }
  }

  class NearbyCcStateLambda(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
  {
    override suspend operator fun invoke(scope: CoroutineScope) {
      // StateFlow does not re-deliver a value equal to the current one, so repeated Failed reaches
      // collectors once.
      service.uiState.emit(ServiceState.Failed)
    }
  }

  class NearbyCcStateLambda2(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
  {
    override suspend operator fun invoke(scope: CoroutineScope) {
      service.uiState.emit(ServiceState.Failed)
    }
  }

  class ResetCcPreferencesLambda() : suspend (UserPreferences) -> UserPreferences
  {
    override suspend operator fun invoke(userPreferences: UserPreferences): UserPreferences {
      // Sets only lastConnectedTime to -1 and copies the other fields unchanged.
      return userPreferences.copy(lastConnectedTime = -1L)
    }
  }

  class RefreshLastLocationLambda(private val location: Location, private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
  {
    override suspend operator fun invoke(scope: CoroutineScope) {
      // Cutoff is now minus five minutes in epoch millis, like Location.time. At 12:10, only
      // network fixes newer than 12:05 are kept. Fixes from other providers are kept at any age.
      val calendar = Calendar.getInstance()
      calendar.add(Calendar.MINUTE, -5)
      // 네트워크 위치는 5분 이내의 것만 사용
      if (location.provider != LocationManager.NETWORK_PROVIDER
        || location.time > calendar.time.time
      ) {
        service.lastLocation.emit(location)
      }
    }
  }

  class RequestNearbyCcSearchLambda(private val location: Location, private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
  {
    override suspend operator fun invoke(scope: CoroutineScope) {
      service.uiState.emit(ServiceState.CCFinding(location))
    }

  }
}
