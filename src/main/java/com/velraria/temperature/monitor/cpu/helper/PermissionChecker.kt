package com.velraria.temperature.monitor.cpu.helper

import android.Manifest
import android.content.Context

/**
 * What the settings tab's status rows show.
 */
class PermissionChecker(private val context: Context) {

    data class PermissionState(
        val exactAlarmGranted: Boolean,
        val notificationsGranted: Boolean,
        val batteryOptimizationIgnored: Boolean,
        /** True where the device has no vendor screen that could stop the app in the background. */
        val protectedAppConfirmed: Boolean,
    )

    fun check() = PermissionState(
        exactAlarmGranted = PermissionModels.isGranted(context, Manifest.permission.SCHEDULE_EXACT_ALARM),
        notificationsGranted = PermissionModels.isGranted(context, Manifest.permission.POST_NOTIFICATIONS),
        batteryOptimizationIgnored = DeviceHelper.isBatteryOptimizationIgnored(context),
        protectedAppConfirmed = ProtectedAppHelper.getProtectedApps(context).isEmpty(),
    )
}
