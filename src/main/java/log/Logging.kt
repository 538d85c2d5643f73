/*
 * Sends debug and info messages to Android's log under one fixed tag, turning any value, null
 * included, into text.
 */
package log

import android.util.Log

/**
 * The app's one logger, over android.util.Log.
 */
object Logging {
    @JvmField
    val logger = Logger("SmartPinStation")

    class Logger(private val tag: String) {
        fun debug(message: Any?) {
            Log.d(tag, message.toString())
        }

        fun info(message: Any?) {
            Log.i(tag, message.toString())
        }
    }
}
