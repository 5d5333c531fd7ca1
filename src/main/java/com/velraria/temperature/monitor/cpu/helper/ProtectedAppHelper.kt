package com.velraria.temperature.monitor.cpu.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Vendor screens where a user lets an app run in the background. Only those that resolve on this
 * device are returned, with their own label.
 */
object ProtectedAppHelper {

    class ProtectedApp(val label: String, val intent: Intent)

    private val components = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
    )

    fun getProtectedApps(context: Context): List<ProtectedApp> {
        val packageManager = context.packageManager
        return components.mapNotNull { component ->
            val intent = Intent().setComponent(component)
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let {
                ProtectedApp(it.loadLabel(packageManager).toString(), intent)
            }
        }
    }
}
