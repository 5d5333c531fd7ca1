/*
 * Wraps AlarmManager.canScheduleExactAlarms, which exists only from API 31, so callers can use it
 * on any release without their own version check.
 */
package z1

import android.app.AlarmManager
import android.os.Build

object AlarmCompat {
    /** The AlarmManager's answer from Android 12; before it exact alarms need no permission. */
    @JvmStatic
    fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms() else true
}
