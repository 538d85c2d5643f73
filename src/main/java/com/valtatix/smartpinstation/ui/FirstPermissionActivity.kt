package com.valtatix.smartpinstation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.course.conditions.BaseHiltActivity
import com.valtatix.smartpinstation.preferences.dataStore
import components.TopAppBarLayout
import kotlinx.coroutines.runBlocking

class FirstPermissionActivity : BaseHiltActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val overlayIntent by lazy {
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        ).apply { putExtra("CallType", 1) }
    }
    /**
     * Registered as a field because registration must happen before the activity starts. The
     * result is ignored; onResume checks the permission instead.
     */
    val overlayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onResume() {
        super.onResume()
        // onResume also runs on return from the overlay settings screen, so a grant there moves on
        // at once.
        if (Settings.canDrawOverlays(this)) {
            val intent = Intent(this, SecondPermissionActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation; AppReceiver sets it back to true after boot or update.
        runBlocking {
            dataStore.updateData { it.copy(isAutoStart = false) }
        }
        // A failed cache wipe is ignored so the screen still opens.
        try {
            cacheDir.deleteRecursively()
        } catch (e: Exception) {

        }

        // 다른 화면 & 위에 표시
        setContent {
            TopAppBarLayout {
                FirstPermissionScreen(this)
            }
        }

    }
}
