package com.valtatix.smartpinstation.tool

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.TransparentActivity
import kotlinx.coroutines.runBlocking

class AppReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 부팅 완료 또는 앱 업데이트 시 앱을 다시 띄우고 자동 시작 상태를 저장
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED -> {
                val i = Intent(context, TransparentActivity::class.java)
                // Required because a receiver context is not an Activity; starting an activity
                // from it without NEW_TASK throws.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(i)
                // Blocks until the write finishes, so the flag is stored before onReceive returns.
                runBlocking {
                    context.dataStore.updateData { it.copy(isAutoStart = true) }
                }

            }
        }

    }
}
