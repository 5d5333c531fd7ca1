package com.velraria.temperature.monitor.cpu.service

import android.app.AlarmManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.text.SpannableStringBuilder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.notification.NotificationHelper
import app.temperature.alarm.AlarmSoundStore
import app.temperature.alarm.MonitorSettingsViewModel
import app.util.registerAppReceiver
import app.util.sendInternalBroadcast
import app.util.unregisterAppReceiver
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import com.velraria.temperature.monitor.cpu.helper.SoundPlayer
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import com.velraria.temperature.monitor.cpu.receiver.OverheatingAlarm
import com.velraria.temperature.monitor.cpu.widget.WidgetThermalLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import z1.AlarmCompat

/**
 * The monitor: a foreground service whose notification shows the CPU reading, refreshed every
 * refresh period, and which raises the high and low temperature alarms with their sounds.
 */
class ServiceMonitor : Service() {

    companion object {
        const val ACTION_DISABLE_SERVICE =
            "com.velraria.temperature.monitor.cpu.intent.action.service_monitor.disable_service"
        const val ACTION_SERVICE_DISABLED = "com.velraria.temperature.monitor.cpu.l_broadcast.action.service_disabled"
        const val ACTION_HIGH_ALARM_DISMISS =
            "com.velraria.temperature.monitor.cpu.broadcast.action.noti_high_temperature_alarm_dismiss"
        const val ACTION_LOW_ALARM_DISMISS =
            "com.velraria.temperature.monitor.cpu.broadcast.action.noti_low_temperature_alarm_dismiss"

        private const val PREFIX = "com.velraria.temperature.monitor.cpu.l_broadcast.action."
        private const val REFRESH_PERIOD = PREFIX + "refresh_data_period_changed"
        private const val FAHRENHEIT = PREFIX + "fahrenheit_changed"
        private const val STATUS_BAR = PREFIX + "noti_monitor_status_bar_info_changed"
        private const val HIGH_CPU = PREFIX + "high_temperature_alarm_by_cpu_temperature_changed"
        private const val HIGH_CPU_ENABLED = PREFIX + "high_temperature_alarm_by_cpu_temperature_enabled_changed"
        private const val HIGH_THERMAL = PREFIX + "high_temperature_alarm_by_thermal_level_changed"
        private const val HIGH_THERMAL_ENABLED = PREFIX + "high_temperature_alarm_by_thermal_level_enabled_changed"
        private const val LOW_CPU = PREFIX + "low_temperature_alarm_by_cpu_temperature_changed"
        private const val LOW_CPU_ENABLED = PREFIX + "low_temperature_alarm_by_cpu_temperature_enabled_changed"
        private const val LOW_THERMAL = PREFIX + "low_temperature_alarm_by_thermal_level_changed"
        private const val LOW_THERMAL_ENABLED = PREFIX + "low_temperature_alarm_by_thermal_level_enabled_changed"

        private const val NOTI_ID_MONITOR = 1

        /** How long a sound that is not continuous plays. */
        private const val SOUND_MILLIS = 5000L

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, ServiceMonitor::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, ServiceMonitor::class.java))
        }
    }

    private lateinit var sharedPref: SharedPref
    private lateinit var notificationHelper: NotificationHelper
    private lateinit var formatter: StringFormatter
    private lateinit var reader: CpuTemperatureReader
    private lateinit var highSound: SoundPlayer
    private lateinit var lowSound: SoundPlayer

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var polling: Job? = null

    private var refreshPeriod = 0
    private var fahrenheit = false
    private var statusBar = SharedPref.Companion.MonitorMetric.CPU_USAGE.id
    private var highCpuEnabled = false
    private var highCpu = 0
    private var highThermalEnabled = false
    private var highThermal = 0
    private var lowCpuEnabled = false
    private var lowCpu = 0
    private var lowThermalEnabled = false
    private var lowThermal = 0

    /** An alarm sounds once each time its reading crosses the threshold. */
    private var highAlarmActive = false
    private var lowAlarmActive = false

    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                REFRESH_PERIOD -> {
                    refreshPeriod = intent.getIntExtra(action, refreshPeriod)
                    startPolling()
                }
                FAHRENHEIT -> fahrenheit = intent.getBooleanExtra(action, fahrenheit)
                STATUS_BAR -> statusBar = intent.getStringExtra(action) ?: statusBar
                HIGH_CPU -> highCpu = intent.getIntExtra(action, highCpu)
                HIGH_CPU_ENABLED -> highCpuEnabled = intent.getBooleanExtra(action, highCpuEnabled)
                HIGH_THERMAL -> highThermal = intent.getIntExtra(action, highThermal)
                HIGH_THERMAL_ENABLED -> highThermalEnabled = intent.getBooleanExtra(action, highThermalEnabled)
                LOW_CPU -> lowCpu = intent.getIntExtra(action, lowCpu)
                LOW_CPU_ENABLED -> lowCpuEnabled = intent.getBooleanExtra(action, lowCpuEnabled)
                LOW_THERMAL -> lowThermal = intent.getIntExtra(action, lowThermal)
                LOW_THERMAL_ENABLED -> lowThermalEnabled = intent.getBooleanExtra(action, lowThermalEnabled)
                ACTION_HIGH_ALARM_DISMISS -> highSound.release()
                ACTION_LOW_ALARM_DISMISS -> lowSound.release()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        sharedPref = SharedPref(this)
        notificationHelper = NotificationHelper(this)
        formatter = StringFormatter(resources)
        reader = CpuTemperatureReader(this)
        highSound = SoundPlayer(this)
        lowSound = SoundPlayer(this)
        loadSettings()

        startForeground(
            NOTI_ID_MONITOR,
            notificationHelper.buildNotification(statusBarInfo = statusBar, temperatureFahrenheit = fahrenheit)
        )

        val filter = IntentFilter()
        listOf(
            REFRESH_PERIOD, FAHRENHEIT, STATUS_BAR, HIGH_CPU, HIGH_CPU_ENABLED, HIGH_THERMAL, HIGH_THERMAL_ENABLED,
            LOW_CPU, LOW_CPU_ENABLED, LOW_THERMAL, LOW_THERMAL_ENABLED, ACTION_HIGH_ALARM_DISMISS, ACTION_LOW_ALARM_DISMISS,
        ).forEach { filter.addAction(it) }
        registerAppReceiver(this, settingsReceiver, filter)

        // Nothing else schedules the minute alarm; it needs the exact alarm permission.
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (alarmManager != null && AlarmCompat.canScheduleExactAlarms(alarmManager)) {
            OverheatingAlarm.AlarmScheduler.scheduleAlarmWithDefaults(OverheatingAlarm.scheduler, this, 0L, 2, null)
        }

        startPolling()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_DISABLE_SERVICE) {
            disable()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    override fun onDestroy() {
        unregisterAppReceiver(this, settingsReceiver)
        scope.cancel()
        reader.stop()
        highSound.release()
        lowSound.release()
        super.onDestroy()
    }

    /** What the settings tab stores, read through its view model. */
    private fun loadSettings() {
        val settings = MonitorSettingsViewModel(application)
        refreshPeriod = settings.refreshDataPeriod
        fahrenheit = settings.fahrenheitState.value == true
        statusBar = sharedPref.getStringPreference("prefNotiMonitorStatusBar", statusBar)
        highCpuEnabled = settings.isOverheatingCpuTemperatureEnabled
        highCpu = settings.overheatingCpuTemperature
        highThermalEnabled = settings.isOverheatingThermalLevelEnabled
        highThermal = settings.overheatingThermalLevel
        lowCpuEnabled = settings.isLowTemperatureCpuTemperatureEnabled
        lowCpu = settings.lowTemperatureCpuTemperature
        lowThermalEnabled = settings.isLowTemperatureThermalLevelEnabled
        lowThermal = settings.lowTemperatureThermalLevel
    }

    /** (Re)starts the reading loop with the current refresh period. */
    private fun startPolling() {
        polling?.cancel()
        polling = scope.launch {
            while (true) {
                reader.requestCpuDynamic(object : CpuTemperatureReader.DynamicListener {
                    override fun onDynamic(dataDynamic: CpuTemperatureReader.DataDynamic) = onReading(dataDynamic)
                })
                delay(refreshPeriod.coerceAtLeast(1) * 1000L)
            }
        }
    }

    private fun onReading(dataDynamic: CpuTemperatureReader.DataDynamic) {
        val temperature = dataDynamic.cpuTempCelsius
        val thermalLevel = WidgetThermalLevel.thermalLevelPercent(dataDynamic)
        notificationHelper.showNotification(statusBar, fahrenheit, thermalLevel, temperature, dataDynamic.cpuUsage)

        val high = listOfNotNull(
            if (highCpuEnabled && temperature >= highCpu) {
                temperatureMessage(R.string.alarmCpuTemperatureHigh, temperature, highCpu)
            } else null,
            if (highThermalEnabled && thermalLevel != null && thermalLevel >= highThermal) {
                thermalMessage(R.string.alarmThermalLevelHigh, thermalLevel, highThermal)
            } else null,
        )
        highAlarmActive = raiseAlarm(high, highAlarmActive, highSound, true)

        val low = listOfNotNull(
            if (lowCpuEnabled && temperature <= lowCpu) {
                temperatureMessage(R.string.alarmCpuTemperatureLow, temperature, lowCpu)
            } else null,
            if (lowThermalEnabled && thermalLevel != null && thermalLevel <= lowThermal) {
                thermalMessage(R.string.alarmThermalLevelLow, thermalLevel, lowThermal)
            } else null,
        )
        lowAlarmActive = raiseAlarm(low, lowAlarmActive, lowSound, false)
    }

    private fun temperatureMessage(resId: Int, reading: Int, threshold: Int) =
        getString(resId, formatter.formatTemperature(reading, fahrenheit), formatter.formatTemperature(threshold, fahrenheit))

    private fun thermalMessage(resId: Int, reading: Int, threshold: Int) =
        getString(resId, formatter.formatThermalLevel(reading), formatter.formatThermalLevel(threshold))

    /**
     * Posts the alarm while messages name a reading past a threshold, and plays the chosen sound
     * when the alarm starts. Returns whether the alarm is on.
     */
    private fun raiseAlarm(messages: List<String>, active: Boolean, player: SoundPlayer, high: Boolean): Boolean {
        if (messages.isEmpty()) return false
        val message = SpannableStringBuilder(messages.joinToString("\n"))
        if (high) notificationHelper.showHighTemperatureAlarm(message) else notificationHelper.showLowTemperatureAlarm(message)
        if (!active) {
            val sounds = AlarmSoundStore(sharedPref)
            val selection = (if (high) sounds.overheatingSoundSettings else sounds.lowTemperatureSoundSettings).value
            val continuous = (if (high) sounds.overheatingSoundContinuous else sounds.lowTemperatureSoundContinuous).value
            selection.uri?.let { uri ->
                player.play(uri, duration = if (continuous) Long.MAX_VALUE else SOUND_MILLIS)
            }
        }
        return true
    }

    /** The notification's disable button: monitoring ends and the settings switch turns off. */
    private fun disable() {
        polling?.cancel()
        reader.stop()
        sharedPref.putBooleanPreference("prefNotificationMonitorEnabled", false)
        sendInternalBroadcast(this, Intent(ACTION_SERVICE_DISABLED))
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
