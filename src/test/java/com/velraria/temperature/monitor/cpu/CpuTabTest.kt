/*
 * Robolectric tests of the CPU tab. Each test runs laterRun, starts the main activity and opens
 * tab 0. It then drives the tab by writing readings into the activity-scoped CpuViewModel or by
 * clicking. Assertions read the tab's binding, so they check the text, core rows and thermal card
 * that are actually shown rather than the view model.
 */
package com.velraria.temperature.monitor.cpu

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.cpu.ui.CpuMonitorFragment
import app.cpu.ui.CpuViewModel
import app.prefs.CpuFragmentBinding
import app.temperature.alarm.SettingsFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.velraria.temperature.monitor.cpu.TestSupport.findText
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.laterRun
import com.velraria.temperature.monitor.cpu.TestSupport.showTab
import com.velraria.temperature.monitor.cpu.TestSupport.startMain
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataDynamic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CpuTabTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun close() = TestSupport.closeAll()

    private lateinit var activity: ActivityMain
    private lateinit var cpuTab: CpuMonitorFragment
    /**
     * This is a getter, so each access reads the fragment's current binding, including after the
     * tab is left and shown again.
     */
    private val binding get() = cpuTab.binding

    @Before
    fun start() {
        // laterRun comes before startMain, so the activity is created after whatever it sets.
        laterRun()
        activity = startMain()
        cpuTab = showTab(activity, 0)
    }

    @Test
    fun readingIsShownInCelsiusThenFahrenheitAfterTheUnitSwitch() {
        // The activity is the ViewModelStoreOwner, so this is the same CpuViewModel instance the
        // tab observes.
        val readings = ViewModelProvider(activity)[CpuViewModel::class.java].dynamicData
        // The first reading arrives asynchronously, so the test waits for the Celsius suffix
        // before comparing.
        idleUntil { binding.overviewCpuTemperature.text.endsWith("°C") }
        // The value is shown as the number, a space and °C, so 45 shows as "45 °C".
        assertEquals("${readings.value!!.cpuTempCelsius} °C", binding.overviewCpuTemperature.text.toString())
        assertTrue(binding.overviewCpuUsagePercent.text.endsWith("%"))

        val settings = showTab<SettingsFragment>(activity, 2)
        // performClick toggles the switch as a user would, so its listener runs.
        settings.requireView().findViewById<SwitchMaterial>(R.id.prefFahrenheitSwitch).performClick()
        // Back on tab 0, the same reading is shown again in Fahrenheit.
        showTab<CpuMonitorFragment>(activity, 0)

        // Fahrenheit is C × 1.8 + 32, rounded half up: 45 °C gives 113, and 37 °C gives 98.6,
        // shown as 99.
        val fahrenheit = Math.round(readings.value!!.cpuTempCelsius * 1.8 + 32)
        assertEquals("$fahrenheit °F", binding.overviewCpuTemperature.text.toString())
    }

    @Test
    fun coresUsageAndThermalLevelFollowTheReading() {
        // The core count comes from the static data, and the layout holds one row per core.
        val cores = ViewModelProvider(activity)[CpuViewModel::class.java].staticData.cores
        assertEquals(cores, binding.coresLayout.childCount)
        // A hand-made reading at 151 °C. Core 0 has a minimum of 0 kHz. The other cores run at 1.2
        // GHz within a range of 300 MHz to 2.4 GHz.
        val reading = DataDynamic(
            cpuTempCelsius = 151, cpuUsage = 37,
            coresUsage = FloatArray(cores) { 37.6f },
            coresClockSpeedKHzCurrent = IntArray(cores) { 1_200_000 },
            coresClockSpeedMinKHz = IntArray(cores) { if (it == 0) 0 else 300_000 },
            coresClockSpeedMaxKHz = IntArray(cores) { 2_400_000 },
            thermalStatus = -1, thermalLevel = 0.42f,
        )
        // Kept so that the check below can show the out-of-range temperature leaves the text
        // unchanged.
        val before = binding.overviewCpuTemperature.text.toString()

        // The reading is written straight into dynamicData instead of coming from the device. The
        // asserts follow with no idling, so the tab must update at once.
        ViewModelProvider(activity)[CpuViewModel::class.java].dynamicData.value = reading

        assertEquals(before, binding.overviewCpuTemperature.text.toString()) // 151 °C is out of range
        // A usage of 37 shows as "37 %".
        assertEquals("37 %", binding.overviewCpuUsagePercent.text.toString())
        val firstCore = binding.coresLayout.getChildAt(0)
        // Core 1 has a minimum of 0 kHz here and is shown as stopped, even though its current
        // clock is 1.2 GHz.
        assertEquals("Core 1: stopped", firstCore.findViewById<TextView>(R.id.coreBarLeftTextView).text.toString())
        // 37.6 % rounds to 38 %.
        assertEquals("38 %", firstCore.findViewById<TextView>(R.id.coreBarRightTextView).text.toString())
        if (cores > 1) {
            val second = binding.coresLayout.getChildAt(1).findViewById<TextView>(R.id.coreBarLeftTextView)
            // kHz become GHz with two decimals: 1_200_000 gives 1.20, 300_000 gives 0.30 and
            // 2_400_000 gives 2.40.
            assertEquals("Core 2: 1.20 GHz (0.30 – 2.40 GHz)", second.text.toString())
        }
        // The stopped core is not counted, so 4 cores give "3 of 4".
        assertEquals("Active cores: ${cores - 1} of $cores", binding.overviewActiveCores.text.toString())
        assertEquals(View.VISIBLE, binding.thermalLevelCard.visibility)
        // A thermalLevel of 0.42 shows as 42 % and sets the bar to 42.
        assertEquals("42 %", binding.thermalLevelText.text.toString())
        assertEquals(42, binding.thermalLevelBar.progress)
    }

    @Test
    fun thermalStatusWithoutLevelUsesItsStep() {
        // Only thermalStatus is set, and thermalLevel keeps its default.
        ViewModelProvider(activity)[CpuViewModel::class.java].dynamicData.value =
            DataDynamic(thermalStatus = android.os.PowerManager.THERMAL_STATUS_SEVERE)
        // With no level, the card shows the step for the status: SEVERE shows 110 % together with
        // its name.
        assertEquals("110 %", binding.thermalLevelText.text.toString())
        assertEquals(activity.getString(R.string.thermalStatusSevere), binding.thermalLevelName.text.toString())
    }

    @Test
    fun tappingTheThermalTitleShowsTheGuide() {
        // The search starts from the root of the tab's view, which is the activity window's view
        // tree.
        binding.thermalLevelTitle.performClick()
        val guide = activity.getString(R.string.thermalLevelFragmentCPUGuide)
        idleUntil { findText(cpuTab.requireView().rootView, guide) != null }
    }
}
