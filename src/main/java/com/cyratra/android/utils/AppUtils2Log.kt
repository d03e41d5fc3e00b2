/*
 * Sends each log line two ways: errors go to Logcat while logLevel is ERROR or lower, and every
 * level goes to logService while it is set. The level functions check logService before calling
 * writeLog.
 */
package com.cyratra.android.utils

import android.os.Bundle
import android.util.Log
import com.cyratra.android.l_2

/**
 * The app's log lines: errors reach Logcat at or under logLevel; every level also goes to
 * logService when one is set.
 */
object AppUtils2 {
    /**
     * Compared with Log.ERROR, so any higher value turns off Logcat errors.
     */
    @JvmField
    var logLevel = Log.ERROR

    @JvmField
    var debugEnabled = false

    @JvmField
    var logService: l_2? = null

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        if (logService != null) writeLog("D", tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        if (logService != null) writeLog("I", tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?) {
        if (logService != null) writeLog("W", tag, message)
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        if (logLevel <= Log.ERROR) Log.e(tag, message.orEmpty())
        if (logService != null) writeLog("E", tag, message)
    }

    @JvmStatic
    fun logErrorWithCause(tag: String?, message: String?, e: Throwable) {
        if (logLevel <= Log.ERROR) Log.e(tag, "$message: ${e.message}")
        // Logcat gets only the cause's message, while the service gets the whole Throwable's
        // toString.
        if (logService != null) writeLog("E", tag, "$message $e")
    }

    @JvmStatic
    fun writeLog(level: String?, tag: String?, message: String?) {
        // The caller must set logService first, or this throws.
        val service = logService!!
        val bundle = Bundle()
        // For example: "<millis> E/Net: timeout", ending in a newline.
        bundle.putString("LOG_MESSAGE_BUNDLE_KEY", "${System.currentTimeMillis()} $level/$tag: $message\n")
        service.a(190, bundle, null)
    }
}
