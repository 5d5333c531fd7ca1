package com.velraria.temperature.monitor.cpu.helper

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velraria.temperature.monitor.cpu.R
import z1.AlarmCompat

/**
 * The permissions the permissions dialog lists: notifications from Android 13, exact alarms from
 * Android 12. Exact alarms are no runtime permission; they count as granted when the AlarmManager
 * allows them.
 */
object PermissionModels {

    data class PermissionItem(
        val permission: String,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes val text: Int,
        val isRequiredShown: Boolean,
    )

    private val notifications = PermissionItem(
        Manifest.permission.POST_NOTIFICATIONS,
        R.drawable.ic_warning,
        R.string.permissionNotificationsTitle,
        R.string.permissionNotificationsText,
        true,
    )

    private val exactAlarms = PermissionItem(
        Manifest.permission.SCHEDULE_EXACT_ALARM,
        R.drawable.ic_app_icon,
        R.string.permissionExactAlarmsTitle,
        R.string.permissionExactAlarmsText,
        false,
    )

    fun firstRunModels(context: Context): List<PermissionItem> = laterRunModels(context) +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(exactAlarms) else emptyList()

    fun laterRunModels(context: Context): List<PermissionItem> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(notifications) else emptyList()

    fun isGranted(context: Context, permission: String): Boolean {
        if (permission == Manifest.permission.SCHEDULE_EXACT_ALARM) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return false
            return AlarmCompat.canScheduleExactAlarms(alarmManager)
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}

fun filterNotGranted(items: List<PermissionModels.PermissionItem>, context: Context) =
    items.filterNot { PermissionModels.isGranted(context, it.permission) }
