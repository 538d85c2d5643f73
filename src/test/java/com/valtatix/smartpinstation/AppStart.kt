/*
 * Launches the app the way the launcher would and prints what appears, as a manual check with no
 * assertions. A server is started on any free port, and its address is handed to the app through
 * the smartpin.server system property before the activity opens.
 */
package com.valtatix.smartpinstation

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The app's start under Robolectric (README: "Start"): the stand-in server runs, the manifest's
 * launcher activity opens as Android opens it, and what the screen shows is printed.
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("smartpin.server", server.url())
        val context: Context = ApplicationProvider.getApplicationContext()
        // This is the manifest's launcher activity; the !! fails the test at once if the package
        // has none.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { println("== ${it.javaClass.name} (stand-in server at ${server.url()})") }
            // The unmerged tree lists every node, including children that merged semantics would
            // fold into their parents.
            println(compose.onRoot(useUnmergedTree = true).printToString())
        }
        server.stop()
    }
}
