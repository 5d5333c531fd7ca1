/*
 * Writes info messages and throwables to Logcat under one fixed tag.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "CpuTemperatureMonitor"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }
}
