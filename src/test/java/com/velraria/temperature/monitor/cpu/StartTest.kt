/*
 * Checks what the main activity does when it starts, for a first run, for a later run after an
 * upgrade, and once permissions are already granted. A first run shows the permissions dialog. Its
 * confirm button stores the sensor paths and a device id, clears the first-run flag and then shows
 * a guide on the CPU tab. Each test starts from the preferences it writes itself, and background
 * work is awaited by polling the preferences or the view tree with idleUntil.
 */
package com.velraria.temperature.monitor.cpu

import android.Manifest
import app.cpu.ui.CpuMonitorFragment
import com.google.android.material.tabs.TabLayout
import com.velraria.temperature.monitor.cpu.TestSupport.findText
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.prefs
import com.velraria.temperature.monitor.cpu.TestSupport.startMain
import dialog.PermissionsDialog
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun close() = TestSupport.closeAll()

    /**
     * Finds the dialog fragment by its tag; it is null when the activity did not show the dialog.
     */
    private fun permissionsDialog(activity: ActivityMain) =
        activity.supportFragmentManager.findFragmentByTag(PermissionsDialog.dialogTag()) as PermissionsDialog?

    @Test
    fun firstRunConfirmStoresSensorPathsThenShowsTheGuide() {
        val activity = startMain()
        // Three tabs, the count the settings tests rely on when they show position 2.
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val dialog = permissionsDialog(activity)
        assertNotNull(dialog)

        dialog!!.dialog!!.findViewById<android.view.View>(R.id.permissionsDialogButton).performClick()

        // Both keys are written off the main thread after the confirm click, so they are polled.
        idleUntil { prefs().contains("prefTemperaturePaths") && prefs().contains("prefDevicePseudoId") }
        // The stored id equals the one computePseudoId gives again for the same activity.
        assertEquals(activity.computePseudoId(activity), prefs().getString("prefDevicePseudoId", null))
        // Parsing throws unless the stored value is a JSON array.
        JSONArray(prefs().getString("prefTemperaturePaths", null)) // a list, empty without sensors
        idleUntil { !prefs().getBoolean("prefFirstRun", true) }
        val cpuTab = activity.supportFragmentManager.fragments.filterIsInstance<CpuMonitorFragment>().single()
        val guide = activity.getString(R.string.thermalLevelFragmentCPUGuide)
        idleUntil { findText(cpuTab.requireView().rootView, guide) != null }
    }

    @Test
    fun laterRunMigratesTheOldAlarmSoundAndAsksAgainForPermissions() {
        // An older version code of 14 with the old sound flag on is the state that the migration
        // reads.
        prefs().edit().putBoolean("prefFirstRun", false).putInt("prefVersionCode", 14)
            .putBoolean("prefOverheatingAlarmSoundAlarmEnabled", true).commit()

        val activity = startMain()

        idleUntil { prefs().contains("prefOverheatingAlarmSoundSelected") }
        val sound = JSONObject(prefs().getString("prefOverheatingAlarmSoundSelected", null)!!)
        // The migrated sound is a JSON object whose title is the default title and whose uri
        // points at the app's raw noti_monitor_alarm resource.
        assertEquals(activity.getString(R.string.defaultt), sound.getString("title"))
        assertEquals("android.resource://${activity.packageName}/${R.raw.noti_monitor_alarm}", sound.getString("uri"))
        // Only the high alarm had an old sound to migrate, so no low-alarm sound is created.
        assertTrue(!prefs().contains("prefLowTemperatureAlarmSoundSelected"))
        idleUntil { prefs().getInt("prefVersionCode", 0) == 40 }
        // A later run still shows the permissions dialog while permissions are missing.
        assertNotNull(permissionsDialog(activity))
    }

    @Test
    fun closingThePermissionsDialogFinishesTheApp() {
        val activity = startMain()
        // Clicking the dialog's image closes it, and that finishes the activity.
        permissionsDialog(activity)!!.dialog!!.findViewById<android.view.View>(R.id.permissionsDialogImage).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returningToTheCpuTabOpensNotificationSettingsUntilGranted() {
        TestSupport.laterRun()
        val activity = startMain()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Clears earlier starts, leaves the CPU tab for tab 1 and comes back, then returns
        // whatever activity that return started, or null.
        fun infoThenCpu(): android.content.Intent? {
            shadowOf(TestSupport.app).clearNextStartedActivities()
            tabs.getTabAt(1)!!.select()
            tabs.getTabAt(0)!!.select()
            TestSupport.idle()
            return shadowOf(activity).nextStartedActivity
        }

        val intent = infoThenCpu()!!
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(activity.packageName, intent.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE))
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once the notification permission is granted, returning to the CPU tab starts nothing.
        assertTrue(infoThenCpu() == null)
    }

    @Test
    fun grantedPermissionsSkipTheDialog() {
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With both notifications and exact alarms allowed, no dialog appears, yet the first-run
        // search still stores the sensor paths and clears the flag.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = startMain()
        assertTrue(permissionsDialog(activity) == null)
        idleUntil { prefs().contains("prefTemperaturePaths") }
        idleUntil { !prefs().getBoolean("prefFirstRun", true) } // the next launch is a later run
    }
}
