/*
 * Robolectric tests of the device info tab, tab 1. Each row is compared with the same value the
 * test JVM reads from Build, Runtime, system properties and /proc/cpuinfo, so the tests hold on
 * any host. Two further checks cover the pages that tapping the model and the architecture opens.
 * Setup waits until the rows the tests depend on are filled before any test reads the binding.
 */
package com.velraria.temperature.monitor.cpu

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.deviceinfo.ui.DeviceInfoFragment
import app.deviceinfo.ui.FragmentInfoViewModel
import app.prefs.InfoFragmentBinding
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.laterRun
import com.velraria.temperature.monitor.cpu.TestSupport.showTab
import com.velraria.temperature.monitor.cpu.TestSupport.startMain
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataStatic
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTabTest {

    @After
    fun close() = TestSupport.closeAll()

    private lateinit var activity: ActivityMain
    private lateinit var infoTab: DeviceInfoFragment
    /**
     * Read through a getter, so each use sees the fragment's current binding.
     */
    private val binding: InfoFragmentBinding get() = infoTab.binding

    @Before
    fun start() {
        laterRun()
        activity = startMain()
        infoTab = showTab(activity, 1)
        // Rows are filled asynchronously; the tests start only once both of these texts are
        // non-empty.
        idleUntil { binding.systemInDeepSleepTimeText.text.isNotEmpty() && binding.systemAndroidApiLevelText.text.isNotEmpty() }
    }

    @Test
    fun rowsShowTheDeviceAndHideWhatIsMissing() {
        // Only the first ABI, the preferred one, is shown.
        assertEquals(Build.SUPPORTED_ABIS[0], binding.systemCpuArchitectureText.text.toString())
        assertEquals(Runtime.getRuntime().availableProcessors().toString(), binding.systemCpuCoresText.text.toString())
        // Brand and manufacturer are shown with the first letter upper-cased, so "acme" becomes
        // "Acme".
        assertEquals(Build.BRAND.replaceFirstChar { it.uppercase() }, binding.systemDeviceBrandText.text.toString())
        assertEquals(Build.MANUFACTURER.replaceFirstChar { it.uppercase() }, binding.systemDeviceManufacturerText.text.toString())
        assertEquals(Build.MODEL, binding.systemDeviceModelText.text.toString())
        assertEquals(Build.VERSION.RELEASE, binding.systemAndroidVersionText.text.toString())
        assertEquals(Build.VERSION.SDK_INT.toString(), binding.systemAndroidApiLevelText.text.toString())
        assertEquals(Build.VERSION.SECURITY_PATCH, binding.systemSecurityPatchText.text.toString())
        // The kernel row shows the os.version property of the running JVM.
        assertEquals(System.getProperty("os.version"), binding.systemKernelVersionText.text.toString())
        assertTrue(binding.systemCodeNameText.text.isNotEmpty())
        assertTrue(binding.systemStartUpText.text.isNotEmpty())
        // Only the units are checked for the time rows, because their values change while the tab
        // runs.
        assertTrue(binding.systemUpTimeText.text.contains("days"))
        assertTrue(binding.systemDeepSleepTimeText.text.contains("minutes"))
        assertTrue(binding.systemInDeepSleepTimeText.text.endsWith("%"))
        // The CPU model row is shown only when /proc/cpuinfo has a line with Hardware, one
        // whitespace character and a colon. The test reads the same file, so both sides agree.
        val hasHardwareLine = Regex("Hardware\\s: ").containsMatchIn(File("/proc/cpuinfo").readText())
        assertEquals(if (hasHardwareLine) View.VISIBLE else View.GONE, binding.systemCpuModelRow.visibility)
    }

    @Test
    fun tappingTheModelSearchesTheWebAndTheArchitectureOpensTheAbiPage() {
        // The CPU info is set directly on the fragment-scoped view model, so the row has a model
        // to search for.
        ViewModelProvider(infoTab)[FragmentInfoViewModel::class.java].cpuInfo.value = DataStatic(model = "Snapdragon 8 Gen 1")

        binding.systemCpuModelText.performClick()
        // nextStartedActivity removes the earliest recorded start, so the second call below
        // receives the ABI page.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        // The spaces in the model become plus signs in the search query.
        assertEquals("https://www.google.com/search?q=Snapdragon+8+Gen+1", search.dataString)

        binding.systemCpuArchitectureText.performClick()
        // Tapping the architecture row opens the NDK guide to ABIs.
        assertEquals("https://developer.android.com/ndk/guides/abis", shadowOf(activity).nextStartedActivity.dataString)
    }
}
