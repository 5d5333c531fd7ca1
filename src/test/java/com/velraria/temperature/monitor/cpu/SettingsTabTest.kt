/*
 * Drives the settings tab of the main activity in Robolectric and checks the preferences, labels
 * and local broadcasts that each control produces. Every test calls open() first: it marks a later
 * run, starts the app, waits for CPU data, shows the third tab, and registers a receiver that
 * records the watched broadcasts in broadcasts. Tests then click views through binding, answer
 * dialogs through latestDialog(), and read results with prefs(), broadcast() or the shadows'
 * started activities and services. Preference writes can land after the click, so the tests poll
 * for them with idleUntil instead of asserting at once. monitorOn() turns the notification monitor
 * on for tests whose controls need it; the monitor test shows the refresh slider stays disabled
 * while the monitor is off.
 */
package com.velraria.temperature.monitor.cpu

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cpu.ui.CpuViewModel
import app.prefs.PrefFragmentBinding
import app.temperature.alarm.SettingsFragment
import base.PurchaseState
import com.google.android.material.slider.Slider
import com.velraria.temperature.monitor.cpu.TestSupport.app
import com.velraria.temperature.monitor.cpu.TestSupport.findText
import com.velraria.temperature.monitor.cpu.TestSupport.idle
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.laterRun
import com.velraria.temperature.monitor.cpu.TestSupport.prefs
import com.velraria.temperature.monitor.cpu.TestSupport.showTab
import com.velraria.temperature.monitor.cpu.TestSupport.startMain
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @After
    fun close() = TestSupport.closeAll()

    /**
     * Set by open(); a test that reads it before calling open() gets
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ActivityMain
    private lateinit var settings: SettingsFragment
    /**
     * Read from the fragment on every access, so it always gives the fragment's current binding
     * rather than a copy taken once.
     */
    private val binding: PrefFragmentBinding get() = settings.binding
    /**
     * Every intent the receiver from open() got, in arrival order; broadcast() reads the latest
     * one for an action.
     */
    private val broadcasts = mutableListOf<Intent>()

    private fun open() {
        // Marks a later run before the start, so no first-run sensor search runs.
        laterRun()
        activity = startMain()
        // Waits until the activity-scoped CpuViewModel has published dynamic data, so the tab
        // opens with that data already loaded.
        idleUntil { ViewModelProvider(activity)[CpuViewModel::class.java].dynamicData.value != null }
        // Position 2 is the last of the three tabs; showTab returns the SettingsFragment only once
        // its view exists, so binding is usable right away.
        settings = showTab(activity, 2)
        val filter = IntentFilter()
        // Only these nine action suffixes are recorded, each under the shared prefix; the only
        // enabled-state changes watched are the high CPU and low thermal alarms.
        listOf("fahrenheit_changed", "refresh_data_period_changed", "noti_monitor_status_bar_info_changed",
            "high_temperature_alarm_by_cpu_temperature_changed", "high_temperature_alarm_by_thermal_level_changed",
            "low_temperature_alarm_by_cpu_temperature_changed", "low_temperature_alarm_by_thermal_level_changed",
            "high_temperature_alarm_by_cpu_temperature_enabled_changed", "low_temperature_alarm_by_thermal_level_enabled_changed",
        ).forEach { filter.addAction("com.velraria.temperature.monitor.cpu.l_broadcast.action.$it") }
        // Registered on the application's LocalBroadcastManager, so it catches what the fragment
        // sends whatever context it uses.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts += intent
            }
        }, filter)
    }

    @After
    fun notPurchased() {
        // Only the purchase test sets this flag, and resetting it after every test keeps the other
        // tests in the unpurchased state.
        PurchaseState.purchased = false
    }

    /**
     * Runs the main looper first, so local broadcasts still waiting in its queue get delivered. It
     * then takes the last recorded intent with the full action and returns the extra stored under
     * that same full action string. For example, after the unit switch,
     * broadcast("fahrenheit_changed") gives true. If no such intent arrived, last throws
     * NoSuchElementException.
     */
    private fun broadcast(action: String) =
        idle().let { broadcasts }.last { it.action == "com.velraria.temperature.monitor.cpu.l_broadcast.action.$action" }.extras!!
            .get("com.velraria.temperature.monitor.cpu.l_broadcast.action.$action")

    /**
     * The cast fails if the latest shown dialog is not an androidx AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Moves the main looper's clock 100 ms forward and runs what falls due, so views that just
     * became visible get a layout pass and a width.
     */
    private fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A finger drags the thumb to fraction of the track and lifts. */
    private fun drag(slider: Slider, fraction: Float) {
        // Down, move and up all share one timestamp; the slider only needs their order.
        val time = SystemClock.uptimeMillis()
        val y = slider.height / 2f
        // The drag starts mid-width and ends at fraction of the full view width. For a 1000 px
        // slider and 0.8 it goes from x 500 to x 800. Where that lands on the value range depends
        // on the slider's own track insets.
        val from = slider.width * 0.5f
        val to = slider.width * fraction
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            // Meta state 0; each event is recycled right after dispatch, since dispatchTouchEvent
            // has already handled it.
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun monitorOn() {
        // Granting the permission before the click makes the switch turn on directly instead of
        // requesting POST_NOTIFICATIONS, as it does in the monitor switch test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        binding.notiMonitorSwitch.performClick()
        idle()
    }

    @Test
    fun unitSwitchStoresRelabelsAndBroadcasts() {
        open()
        binding.fahrenheitSwitch.performClick()
        // The click may store the unit asynchronously, so the labels are checked only after the
        // preference reads true.
        idleUntil { prefs().getBoolean("prefFahrenheitEnabled", false) }
        // 113 °F is (113 − 32) × 5 / 9 = 45 °C and 50 °F is 10 °C, the thresholds the labels
        // showed in Celsius before the switch.
        assertEquals("113 °F", binding.highCpuThresholdValueText.text.toString())
        assertEquals("50 °F", binding.lowCpuThresholdValueText.text.toString())
        assertEquals(true, broadcast("fahrenheit_changed"))
    }

    @Test
    fun themeDialogStoresAndAppliesTheTheme() {
        open()
        binding.themeRow.performClick()
        // Clicks the third item (position 2), which is stored as the string "2", labelled dark and
        // applied as MODE_NIGHT_YES.
        latestDialog().listView.performItemClick(null, 2, 2)
        assertEquals("2", prefs().getString("prefTheme", null))
        assertEquals(activity.getString(R.string.dark), binding.themeSummary.text.toString())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun statusBarDialogOffersTheThermalEntryOnlyWithThermalData() {
        open()
        binding.statusBarRow.performClick()
        val dialog = latestDialog()
        assertEquals(2, dialog.listView.adapter.count) // no thermal data here
        // Position 1 is stored as the string "1", and the broadcast carries the same string, not
        // an Int.
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals("1", prefs().getString("prefNotiMonitorStatusBar", null))
        assertEquals(activity.getString(R.string.cpuTemperature), binding.statusBarSummary.text.toString())
        assertEquals("1", broadcast("noti_monitor_status_bar_info_changed"))
    }

    @Test
    fun slidersStoreTheirValuesOnReleaseAndBroadcast() {
        open()
        // The monitor must be on before the alarm switches are clicked, and all four switches go
        // on so every threshold row and its slider is shown.
        monitorOn()
        for (alarmSwitch in listOf(binding.highCpuAlarmSwitch, binding.highThermalAlarmSwitch, binding.lowCpuAlarmSwitch, binding.lowThermalAlarmSwitch)) {
            alarmSwitch.performClick()
        }
        // Gives the newly shown rows a layout pass; the width check below fails without it.
        layout()
        val sliders = listOf(
            Triple(binding.refreshPeriodSlider, "prefRefreshDataPeriod", "refresh_data_period_changed"),
            Triple(binding.highCpuThresholdSlider, "prefOverheatingAlarmCPUTemperature", "high_temperature_alarm_by_cpu_temperature_changed"),
            Triple(binding.highThermalThresholdSlider, "prefOverheatingAlarmThermalLevel", "high_temperature_alarm_by_thermal_level_changed"),
            Triple(binding.lowCpuThresholdSlider, "prefLowTemperatureAlarmCPUTemperature", "low_temperature_alarm_by_cpu_temperature_changed"),
            Triple(binding.lowThermalThresholdSlider, "prefLowTemperatureAlarmThermalLevel", "low_temperature_alarm_by_thermal_level_changed"),
        )
        for ((slider, key, action) in sliders) {
            // The preference key is the assertion message, so a failure names the slider that is
            // hidden, unmeasured or disabled.
            assertTrue(key, slider.width > 0 && slider.isEnabled)
            val before = slider.value
            drag(slider, 0.8f)
            // Dragging from the middle to 80% must move the value, or the stored and broadcast
            // values below could match only because nothing changed.
            assertTrue(key, slider.value != before)
            val value = slider.value.toInt()
            // Sliders store whole numbers as Int preferences; the broadcast extra is compared as a
            // boxed Integer of the same value.
            idleUntil { prefs().getInt(key, -1) == value }
            assertEquals(value, broadcast(action))
        }
        // Labels use s for the refresh period, °C while Fahrenheit is off, and % for thermal
        // levels.
        assertEquals(binding.refreshPeriodSlider.value.toInt().toString() + " s", binding.refreshPeriodValueText.text.toString())
        assertEquals("${binding.highCpuThresholdSlider.value.toInt()} °C", binding.highCpuThresholdValueText.text.toString())
        assertEquals("${binding.lowThermalThresholdSlider.value.toInt()} %", binding.lowThermalThresholdValueText.text.toString())
    }

    @Test
    fun alarmSwitchesStoreAndShowTheirThresholdRows() {
        open()
        val switches = listOf(
            Triple(binding.highCpuAlarmSwitch, binding.highCpuAlarmRow, "prefOverheatingAlarmCPUTemperatureEnabled"),
            Triple(binding.highThermalAlarmSwitch, binding.highThermalAlarmRow, "prefOverheatingAlarmThermalLevelEnabled"),
            Triple(binding.lowCpuAlarmSwitch, binding.lowCpuAlarmRow, "prefLowTemperatureAlarmCPUTemperatureEnabled"),
            Triple(binding.lowThermalAlarmSwitch, binding.lowThermalAlarmRow, "prefLowTemperatureAlarmThermalLevelEnabled"),
        )
        for ((switch, row, key) in switches) {
            // The row's visibility changes in the click itself, but the preference is written
            // later, so only the preference is polled.
            switch.performClick()
            assertEquals(View.VISIBLE, row.visibility)
            idleUntil { prefs().getBoolean(key, false) }
            switch.performClick()
            assertEquals(View.GONE, row.visibility)
            idleUntil { !prefs().getBoolean(key, true) }
        }
        // The high CPU switch went on and then off, so its last enabled broadcast carries false.
        assertEquals(false, broadcast("high_temperature_alarm_by_cpu_temperature_enabled_changed"))
    }

    @Test
    fun soundDialogSetsRemovesAndPicksTheAlarmSound() {
        open()
        monitorOn()
        // The continuous switch stays disabled until a sound is chosen.
        assertFalse(binding.highSoundContinuousSwitch.isEnabled)
        binding.highSoundSelectButton.performClick()
        // The neutral button picks the default sound: the summary shows the default title, the
        // continuous switch becomes enabled, and the stored value names an alarm_alert sound.
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals(View.VISIBLE, binding.highSoundSummary.visibility)
        assertEquals(activity.getString(R.string.defaultt), binding.highSoundSummary.text.toString())
        assertTrue(binding.highSoundContinuousSwitch.isEnabled)
        idleUntil { prefs().getString("prefOverheatingAlarmSoundSelected", "")!!.contains("alarm_alert") }

        binding.highSoundContinuousSwitch.performClick()
        idleUntil { prefs().getBoolean("prefOverheatingAlarmSoundContinuous", false) }

        binding.lowSoundSelectButton.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        binding.lowSoundSelectButton.performClick()
        // After the low sound has first been set to the default, the negative button removes it,
        // hides the summary and leaves a JSON object with one key in the preference.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(View.GONE, binding.lowSoundSummary.visibility)
        idleUntil { JSONObject(prefs().getString("prefLowTemperatureAlarmSoundSelected", "{\"title\":1}")!!).length() == 1 }

        // With READ_MEDIA_AUDIO granted, the positive button opens the system ringtone picker,
        // which is checked below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        binding.lowSoundSelectButton.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        val picked = Uri.parse("content://media/internal/audio/media/7")
        // Hands the picker's result back to the activity as RESULT_OK with the chosen URI, as the
        // system picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        idle()
        assertEquals(View.VISIBLE, binding.lowSoundSummary.visibility)
        idleUntil { prefs().getString("prefLowTemperatureAlarmSoundSelected", "")!!.contains("media/7") }
    }

    @Test
    fun monitorSwitchAsksForNotificationsStartsTheServiceAndStopsIt() {
        open()
        binding.notiMonitorSwitch.performClick()
        // Without the permission, the click only requests POST_NOTIFICATIONS, and the refresh
        // slider stays disabled.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertFalse(binding.refreshPeriodSlider.isEnabled)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Calls the result handler directly with the request's own code, as the system does after
        // the user allows it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(ServiceMonitor::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(binding.refreshPeriodSlider.isEnabled)
        // The alarm title is fully opaque while the monitor runs and dimmed to 0.33 while it is
        // off.
        assertEquals(1f, binding.highAlarmText.alpha)
        idleUntil { prefs().getBoolean("prefNotificationMonitorEnabled", false) }

        binding.notiMonitorSwitch.performClick()
        assertEquals(ServiceMonitor::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(binding.refreshPeriodSlider.isEnabled)
        assertEquals(0.33f, binding.highAlarmText.alpha)
        idleUntil { !prefs().getBoolean("prefNotificationMonitorEnabled", true) }
    }

    @Test
    fun statusRowsShowOkOrAFixThatOpensItsSettings() {
        // Set before open() so the exact-alarm row is built in its refused state. In this setup,
        // notifications and the battery exemption are also missing, so three rows read fix and the
        // protected-app row reads ok.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        open()
        val fix = activity.getString(R.string.fix)
        assertEquals(fix, binding.alarmsRemindersValue.text.toString())
        assertEquals(fix, binding.postNotificationValue.text.toString())
        assertEquals(fix, binding.batteryWhitelistValue.text.toString())
        assertEquals(activity.getString(R.string.ok), binding.protectedAppValue.text.toString())

        // Each fix label opens the system settings screen for its own permission.
        binding.alarmsRemindersValue.performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        binding.postNotificationValue.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        binding.batteryWhitelistValue.performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Called directly to make the fragment read the permission states again; the alarms row
        // now reads ok.
        settings.onResume()
        assertEquals(activity.getString(R.string.ok), binding.alarmsRemindersValue.text.toString())
    }

    @Test
    fun appRowsReachTheStandInOrTheirIntent() {
        open()
        assertEquals(View.VISIBLE, binding.purchaseCard.visibility)
        binding.shareRow.performClick()
        // The share row starts a chooser. The real send intent is wrapped in EXTRA_INTENT, and its
        // text ends with the store link for this package.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${activity.packageName}"))

        binding.contactRow.performClick()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)

        // The rate row opens a dialog after the looper runs, and its positive button opens the
        // store page for this package.
        binding.rateRow.performClick()
        idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("id=${activity.packageName}"))

        binding.rulesRow.performClick()
        assertEquals(2, latestDialog().listView.adapter.count)

        // A null active network makes the rules row report no connection instead of showing its
        // two-item list.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        binding.rulesRow.performClick()
        val noInternet = activity.getString(R.string.noInternetConnection)
        // The message may be shown outside the fragment's own layout, so the search starts from
        // the window's root view.
        idleUntil { findText(settings.requireView().rootView, noInternet) != null }
    }

    @Test
    fun purchasedHidesTheCardAndOffersVipSupport() {
        // Set before open() so the tab is built in the purchased state.
        PurchaseState.purchased = true
        open()
        assertEquals(View.GONE, binding.purchaseCard.visibility)
        assertEquals(activity.getString(R.string.contact_vip_support_title), binding.contactText.text.toString())
    }
}
