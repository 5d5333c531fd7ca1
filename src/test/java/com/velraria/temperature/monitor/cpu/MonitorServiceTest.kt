/*
 * Drives ServiceMonitor in Robolectric. Preferences written before startup set the thresholds and
 * sounds, and the settings switch asks for the service. The test checks the foreground
 * notification with id 1, the high and low alarm notifications with ids 2 and 3, the alarm sound
 * and stopping from a PendingIntent. The service works on timers, so the main looper is advanced
 * in 500 ms ticks inside idleUntil. Other tests cover SoundPlayer releasing its players, the CPU
 * tab starting the monitor, and settings broadcasts taking effect without a restart.
 */
package com.velraria.temperature.monitor.cpu

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.temperature.alarm.SettingsFragment
import app.util.sendInternalBroadcast
import com.velraria.temperature.monitor.cpu.TestSupport.app
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.laterRun
import com.velraria.temperature.monitor.cpu.TestSupport.prefs
import com.velraria.temperature.monitor.cpu.TestSupport.showTab
import com.velraria.temperature.monitor.cpu.TestSupport.startMain
import com.velraria.temperature.monitor.cpu.helper.SoundPlayer
import com.velraria.temperature.monitor.cpu.receiver.OverheatingAlarm
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MonitorServiceTest {

    @After
    fun close() = TestSupport.closeAll()

    /**
     * Read on every use from the app's system services.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    /**
     * Advances the main looper's clock by 500 ms and runs all delayed work that falls due in that
     * time.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Reads a private SoundPlayer field of the service by reflection. name must be a field
     * declared in ServiceMonitor, or getDeclaredField throws NoSuchFieldException.
     */
    private fun sound(service: ServiceMonitor, name: String) =
        ServiceMonitor::class.java.getDeclaredField(name).apply { isAccessible = true }.get(service) as SoundPlayer

    @Test
    fun monitorShowsTheReadingRaisesAlarmsAndIsTurnedOffFromItsNotification() {
        // The alarm sound as an android.resource Uri of the raw resource, in the form
        // rawResourceUri builds.
        val alarmSound = "android.resource://${app.packageName}/${R.raw.noti_monitor_alarm}"
        // Robolectric's MediaPlayer plays only sources registered this way. This one is 60 s long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(alarmSound)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        laterRun()
        // With the high threshold at 0 and the low one at 100, an ordinary reading crosses both,
        // so both alarm notifications appear.
        prefs().edit()
            .putBoolean("prefOverheatingAlarmCPUTemperatureEnabled", true).putInt("prefOverheatingAlarmCPUTemperature", 0)
            .putString("prefOverheatingAlarmSoundSelected", "{\"enabled\":true,\"title\":\"Default\",\"uri\":\"$alarmSound\"}")
            .putBoolean("prefOverheatingAlarmSoundContinuous", true)
            .putBoolean("prefLowTemperatureAlarmCPUTemperatureEnabled", true).putInt("prefLowTemperatureAlarmCPUTemperature", 100)
            .commit()
        // Granted so the notifications can be posted on releases that require this permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = startMain()
        val settings = showTab<SettingsFragment>(activity, 2)

        // Robolectric only records the service start, so the test builds the service from the
        // recorded intent.
        settings.binding.notiMonitorSwitch.performClick()
        val start = shadowOf(app).nextStartedService
        // Start flags 0 and start id 1.
        val controller = Robolectric.buildService(ServiceMonitor::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        // The service went to the foreground with notification id 1.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)

        // Each check ticks the clock first, so the service's timed readings keep running until
        // both alarm notifications are posted.
        idleUntil { tick(); shadowOf(notifications).getNotification(2) != null && shadowOf(notifications).getNotification(3) != null }
        val monitor = shadowOf(notifications).getNotification(1)
        @Suppress("DEPRECATION")
        val row = monitor.contentView.apply(activity, FrameLayout(activity))
        assertTrue(row.findViewById<TextView>(R.id.notiMonitorCPUTemperatureTextView).text.endsWith("°C"))
        val high = shadowOf(notifications).getNotification(2)
        assertTrue(high.extras.getCharSequence("android.text").toString().contains("threshold of 0 °C"))
        assertTrue(shadowOf(notifications).getNotification(3).extras.getCharSequence("android.text").toString().contains("100 °C"))
        // The high alarm's sound plays on its own player, which is looked up by field name.
        idleUntil { sound(service, "highSound").isPlaying() }

        // Sending the high notification's delete intent, as a swipe away would, stops that sound.
        high.deleteIntent.send()
        idleUntil { !sound(service, "highSound").isPlaying() }

        // A service PendingIntent with ACTION_DISABLE_SERVICE; Robolectric records the start, and
        // the next line delivers it to the running service as start id 2.
        PendingIntent.getService(app, 0, Intent(app, ServiceMonitor::class.java).setAction(ServiceMonitor.ACTION_DISABLE_SERVICE),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).send()
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        // After that command the service has stopped itself and stored the monitor as off.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(prefs().getBoolean("prefNotificationMonitorEnabled", true))
        // The settings switch follows the stored value and becomes unchecked after some idling.
        idleUntil { !settings.binding.notiMonitorSwitch.isChecked }
    }

    @Test
    fun alarmSoundLeavesNoPlayerLoopingOnceReleased() {
        val uri = android.net.Uri.parse("android.resource://${app.packageName}/${R.raw.noti_monitor_alarm}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // A copy-on-write list can be appended to from any thread while the test reads it.
        val created = java.util.concurrent.CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> created += shadow }
        val sound = SoundPlayer(app)
        // END is the state after release, so this holds only when every player made has been
        // released.
        fun allReleased() = created.all { it.state == ShadowMediaPlayer.State.END }

        sound.play(uri)
        idleUntil { sound.isPlaying() }
        // Playing again without a release must release the first player: two players exist, and
        // the first is in END.
        sound.play(uri) // again, without a release between
        idleUntil { created.size == 2 && sound.isPlaying() }
        assertEquals(ShadowMediaPlayer.State.END, created[0].state)

        sound.play(uri)
        // The release comes straight after play; after a wait and idling, no player may remain
        // unreleased or playing.
        sound.release() // before the player is made, if it is made at all
        Thread.sleep(500)
        TestSupport.idle()
        assertTrue(allReleased() && !sound.isPlaying())
    }

    @Test
    fun theCpuTabStartsTheMonitorWhenItIsOn() {
        laterRun()
        // With the monitor stored as on, starting the main activity by itself starts
        // ServiceMonitor.
        prefs().edit().putBoolean("prefNotificationMonitorEnabled", true).commit()
        startMain()
        assertEquals(ServiceMonitor::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun settingsBroadcastsTakeEffectAtOnce() {
        laterRun()
        // With exact alarms allowed, the service's creation schedules an alarm that targets
        // OverheatingAlarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val service = Robolectric.buildService(ServiceMonitor::class.java).create().get()
        val minute = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(OverheatingAlarm::class.java.name, shadowOf(minute.operation).savedIntent.component!!.className)
        // Waits for the monitor notification with no high alarm, since that alarm's switch is off
        // here.
        idleUntil { tick(); shadowOf(notifications).getNotification(2) == null && shadowOf(notifications).getNotification(1) != null }

        // Each internal broadcast carries its value in an extra named like its action: the high
        // threshold becomes 0, then Fahrenheit is turned on.
        sendInternalBroadcast(app, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_changed")
            .putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_changed", 0))
        sendInternalBroadcast(app, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.fahrenheit_changed")
            .putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.fahrenheit_changed", true))
        tick()
        // The new threshold and unit alone post no alarm while the alarm is disabled.
        assertTrue(shadowOf(notifications).getNotification(2) == null) // its switch is still off

        // Enabling the alarm makes its notification appear on the following ticks, without
        // restarting the service.
        sendInternalBroadcast(app, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_enabled_changed")
            .putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_enabled_changed", true))
        idleUntil { tick(); shadowOf(notifications).getNotification(2) != null }
        // 0 °C shows as 32 °F, so the unit broadcast took effect as well.
        assertTrue(shadowOf(notifications).getNotification(2).extras.getCharSequence("android.text").toString().contains("32 °F"))
        // The controller is not kept, so the service is destroyed by calling onDestroy directly.
        service.onDestroy()
    }
}
