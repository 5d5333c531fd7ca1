package com.velraria.temperature.monitor.cpu.helper

import android.content.res.Resources
import com.velraria.temperature.monitor.cpu.R
import kotlin.math.roundToInt

/**
 * Formats the values the screens, notifications and widgets show, with their units.
 */
class StringFormatter(private val resources: Resources) {

    fun formatTemperature(celsius: Int, fahrenheit: Boolean): String =
        if (fahrenheit) {
            resources.getString(R.string.temperatureFahrenheit, DeviceHelper.celsiusToFahrenheit(celsius))
        } else {
            resources.getString(R.string.temperatureCelsius, celsius)
        }

    fun formatPercent(percent: Int): String = resources.getString(R.string.percent, percent)

    /** A plain number, for the notification rows. */
    fun formatNumber(number: Int): String = number.toString()

    fun formatThermalLevel(level: Int): String = resources.getString(R.string.thermalLevelPercent, level)

    /** A thermal level slider's value. */
    fun formatThermalLevelValue(value: Float): String = formatThermalLevel(value.roundToInt())

    fun formatRefreshPeriod(seconds: Int): String = resources.getString(R.string.refreshPeriodSeconds, seconds)
}
