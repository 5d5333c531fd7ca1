package com.velraria.temperature.monitor.cpu

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DeviceTemperatureMonitor : Application() {

    companion object {
        /**
         * Lives as long as the process; SharedPref's async setters and SoundPlayer launch on it.
         */
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Applies a theme saved under prefTheme, one of the SharedPref.ThemeMode ids.
         */
        fun applyTheme(themeId: String) {
            AppCompatDelegate.setDefaultNightMode(
                when (themeId) {
                    SharedPref.Companion.ThemeMode.LIGHT.id -> AppCompatDelegate.MODE_NIGHT_NO
                    SharedPref.Companion.ThemeMode.DARK.id -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        applyTheme(SharedPref(this).getStringPreference("prefTheme", SharedPref.Companion.ThemeMode.SYSTEM.id))
    }
}
