/*
 * Robolectric checks of number helpers, and of preference readers given stored values whose type
 * or JSON does not match. Each test writes raw values first and then builds the reader over them.
 */
package com.velraria.temperature.monitor.cpu

import app.temperature.alarm.AlarmSoundStore
import com.velraria.temperature.monitor.cpu.TestSupport.app
import com.velraria.temperature.monitor.cpu.TestSupport.prefs
import com.velraria.temperature.monitor.cpu.helper.DeviceHelper
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {

    @Test
    fun conversionsRoundOrTruncateAsTheScreensExpect() {
        // 37 °C × 1.8 + 32 = 98.6, which rounds to 99; null gives 0.
        assertEquals(99, DeviceHelper.celsiusToFahrenheit(37))
        assertEquals(0, DeviceHelper.celsiusToFahrenheit(null))
        // Values are truncated toward zero rather than rounded: 2.349 gives 2.34 and -1.239 gives
        // -1.23.
        assertEquals(2.34f, DeviceHelper.roundToDecimals(2.349, 2))
        assertEquals(-1.23f, DeviceHelper.roundToDecimals(-1.239, 2))
        // 45_678_900 kHz ÷ 1_000_000 is 45.6789 GHz, cut to 45.67.
        assertEquals(45.67f, DeviceHelper.convertKHzToGHz(45_678_900))
    }

    @Test
    fun storedValuesOfAnotherShapeReadSafely() {
        // commit writes synchronously, so SharedPref finds these values when it is built.
        prefs().edit().putString("list", "not json").putInt("flagOne", 1).putInt("flagTwo", 2).commit()
        val sharedPref = SharedPref(app)
        // A stored string that is not JSON reads as an empty list, not as the default; only a
        // missing key gives the default.
        assertTrue(sharedPref.getStringList("list", arrayListOf("x")).isEmpty())
        assertEquals(listOf("x"), sharedPref.getStringList("missing", arrayListOf("x")))
        // Ints stored under Boolean keys are read as 1 for true and 2 for false, whatever the
        // default.
        assertTrue(sharedPref.getBooleanPreference("flagOne", false))
        assertFalse(sharedPref.getBooleanPreference("flagTwo", true))
    }

    @Test
    fun aBrokenStoredSoundFallsBackWithoutLosingTheOther() {
        prefs().edit().putString("prefOverheatingAlarmSoundSelected", "{broken")
            .putString("prefLowTemperatureAlarmSoundSelected", "{\"enabled\":true,\"title\":\"Bell\",\"uri\":\"content://media/1\"}").commit()
        val store = AlarmSoundStore(SharedPref(app))
        // The broken JSON falls back to a sound with no uri, while the other key still yields its
        // title and uri.
        assertNull(store.overheatingSoundSettings.value.uri)
        assertEquals("Bell", store.lowTemperatureSoundSettings.value.title)
        assertEquals("content://media/1", store.lowTemperatureSoundSettings.value.uri.toString())
    }
}
