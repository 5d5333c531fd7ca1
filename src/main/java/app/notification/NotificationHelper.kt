/*
 * Builds and posts the notifications of a CPU temperature monitor: an ongoing monitor notification
 * whose status bar icon is a number drawn into a bitmap, plus separate high and low temperature
 * alarms. Constructing the class creates four notification channels on API 26+, so an instance
 * must exist before anything is posted on those channels. buildNotification fills either the API
 * 31+ layouts or the older layouts with thermal level and CPU temperature and usage, adds a
 * disable-service button to the expanded view, and chooses which value becomes the small icon;
 * showNotification posts the result under one fixed id. The alarm methods post under their own
 * ids, with delete intents that go to a broadcast receiver. Pending intents, bitmaps, colors and
 * strings are all computed once at construction and shared by every call.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.toColorInt
import com.velraria.temperature.monitor.cpu.ActivityMain
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.DeviceHelper
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import com.velraria.temperature.monitor.cpu.receiver.BroadcastReceiverGeneral
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Every system call goes through the one Context given here, so channels, pending intents and
 * resources all belong to that Context's package.
 */
class NotificationHelper(private val context: Context) {
    companion object {
        //region -- constants / ids --
        private const val NOTI_ID_MONITOR = 1
        /**
         * The three notification ids are distinct, so posting one notification never replaces
         * another, and cancelNotification and isNotificationShown can target each one separately.
         */
        private const val NOTI_ID_HIGH_TEMPERATURE_ALARM = 2
        private const val NOTI_ID_LOW_TEMPERATURE_ALARM = 3

        /**
         * Channel ids are fixed strings because the system keeps a channel's settings under its id
         * across app launches.
         */
        private const val NOTI_CHANNEL_ID_MONITOR = "1_1"
        private const val NOTI_CHANNEL_ID_HIGH_TEMPERATURE_ALARM = "1_2"
        private const val NOTI_CHANNEL_ID_LOW_TEMPERATURE_ALARM = "1_3"
        private const val NOTI_CHANNEL_ID_APP_NEED_UPDATE = "1_4"
        //endregion
    }
    //region -- basic --
    @Suppress("PrivatePropertyName")
    private val TAG = NotificationHelper::class.java.simpleName

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val resources = context.resources
    private val temperatureFormatter = StringFormatter(resources)
    /**
     * Pixel size of the square small-icon bitmap; the two text sizes below scale from it, e.g. 24
     * px gives 22.08 px for large text and 14.4 px for small text.
     */
    private val iconSize = resources.getDimension(R.dimen.customNotiSize).roundToInt()
    private val textSizeLarge = iconSize * 0.92f
    private val textSizeSmall = iconSize * 0.6f
    /**
     * Decides which pair of RemoteViews layouts buildNotification fills and attaches.
     */
    private val isApi31OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    private val colorPrimary = context.getColor(R.color.colorPrimary)
    /**
     * Only applied to the pre-31 layouts, which get an explicit background color.
     */
    private val colorDayNightNotiMonitorBackground = context.getColor(R.color.dayNightNotiMonitorBackground)
    private val largeIconWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
    private val appIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_app_icon)
    /**
     * Tinted app icon at the platform's large-icon width, used as the large icon of both alarms.
     */
    private val appIconBitmap = DeviceHelper.createTintedBitmap(
        drawable = appIconDrawable,
        size = largeIconWidth,
        color = colorPrimary
    )

    /**
     * FLAG_IMMUTABLE is required for PendingIntents created on API 31+, and FLAG_UPDATE_CURRENT
     * keeps one reusable intent per request code and action.
     */
    private val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, Intent(context, ActivityMain::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


    private var disableServiceIntent = Intent(context, ServiceMonitor::class.java).apply {
        action = "com.velraria.temperature.monitor.cpu.intent.action.service_monitor.disable_service"
    }
    /**
     * Attached only to the disable button in the expanded monitor view; ServiceMonitor receives it
     * with this action.
     */
    private val disableServicePendingIntent = PendingIntent.getService(context, 0, disableServiceIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


    private var highTemperatureNotificationDismissIntent = Intent(context, BroadcastReceiverGeneral::class.java).apply {
        action = "com.velraria.temperature.monitor.cpu.broadcast.action.noti_high_temperature_alarm_dismiss"
    }
    /**
     * Both dismiss intents use request code 0, but their actions differ, so the system treats them
     * as two separate PendingIntents rather than merging them.
     */
    private val highTemperatureNotificationDismissPendingIntent = PendingIntent.getBroadcast(context, 0, highTemperatureNotificationDismissIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


    private var lowTemperatureNotificationDismissIntent = Intent(context, BroadcastReceiverGeneral::class.java).apply {
        action = "com.velraria.temperature.monitor.cpu.broadcast.action.noti_low_temperature_alarm_dismiss"
    }
    private val lowTemperatureNotificationDismissPendingIntent = PendingIntent.getBroadcast(context, 0, lowTemperatureNotificationDismissIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


    /**
     * A single zero delay with no "on" entries means no vibration; it is used for the silent
     * monitor channel and the pre-O monitor notification.
     */
    private val vibrationPatternNull = longArrayOf(0)
    /**
     * Read as delay, then alternating on and off times: start at once, then four 250 ms buzzes
     * separated by 250 ms pauses.
     */
    private val vibrationPatternDefault = longArrayOf(0, 250, 250, 250, 250, 250, 250, 250)
    /**
     * Alias of the default pattern; the pre-O low-temperature alarm reads it.
     */
    private val vibrationPattern = vibrationPatternDefault

    /**
     * The device's default notification sound, used by both alarms below API 26, where channels
     * cannot carry a sound.
     */
    private val alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * Resource URI inside this app's package; buildNotification passes it as the sound of the
     * monitor notification below API 26.
     */
    private val appIconUri = Uri.parse("android.resource://" + context.packageName + "/2131886088")

    private val notiHasToBeEnabled = resources.getString(R.string.notiHasToBeEnabled)
    /**
     * Locale.ROOT makes the uppercasing independent of the device language, which matters for
     * locales with special case rules such as Turkish.
     */
    private val highTemperatureAlarm = resources.getString(R.string.highTemperatureAlarm).uppercase(Locale.ROOT)
    private val lowTemperatureAlarm = resources.getString(R.string.lowTemperatureAlarm).uppercase(Locale.ROOT)
    //endregion


    // Draws the value as centered text, used as the status bar small icon
    private fun createIconBitmap(value: Int?): Bitmap {
        // A null value is drawn as "0", for example the thermal-level icon when no thermal level
        // is known.
        val value = value ?: 0
        // Values below 100 (one or two digits, or any negative number) use the large size; 100 and
        // above use the small size so three digits still fit, e.g. 99 is drawn large and 105
        // small.
        val textSize = if (value < 100) textSizeLarge else textSizeSmall
        val valueString = value.toString()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
        }
        val bitmap = createBitmap(iconSize, iconSize)
        val canvas = Canvas(bitmap)
        val textBounds = Rect()
        // Text bounds give the real glyph box, so the drawing can be centered exactly rather than
        // by font metrics.
        paint.getTextBounds(valueString, 0, valueString.length, textBounds)
        // x is (width - textWidth) / 2 and the baseline is (height + textHeight) / 2; with a 24 px
        // icon and 16 px tall text the baseline is 20, which leaves 4 px above and below. The
        // paint keeps its default black color, because the status bar renders small icons from the
        // alpha channel only.
        canvas.drawText(valueString, ((bitmap.width - textBounds.width()) / 2).toFloat(), ((bitmap.height + textBounds.height()) / 2).toFloat(), paint)
        return bitmap
    }




    //region ---- init ----
    init {
        // Channels exist only from API 26; re-creating an existing id updates its name and
        // description, but the user's importance, sound and vibration settings stay as they were
        // first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance keeps the ongoing monitor prominent, while lights, vibration, sound
            // and the badge are all turned off so frequent updates stay silent.
            val channelMonitor = NotificationChannel(NOTI_CHANNEL_ID_MONITOR, resources.getString(R.string.notiChannelServiceNotificationMonitor), NotificationManager.IMPORTANCE_HIGH).apply {
                description = notiHasToBeEnabled
                enableLights(false)
                lightColor = "#FF0000".toColorInt()
                enableVibration(false)
                vibrationPattern = vibrationPatternNull
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channelMonitor)

            // The high alarm channel uses red lights, vibration with the default pattern and the
            // default channel sound.
            val channelHighTemperatureAlarm = NotificationChannel(NOTI_CHANNEL_ID_HIGH_TEMPERATURE_ALARM, resources.getString(R.string.notiChannelServiceNotificationMonitorHighTemperatureAlarm), NotificationManager.IMPORTANCE_HIGH).apply {
                description = notiHasToBeEnabled
                enableLights(true)
                lightColor = "#FF0000".toColorInt()
                enableVibration(true)
                vibrationPattern = vibrationPatternDefault
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(true)
            }
            notificationManager.createNotificationChannel(channelHighTemperatureAlarm)

            // Same as the high alarm channel except for a blue light color.
            val channelLowTemperatureAlarm = NotificationChannel(NOTI_CHANNEL_ID_LOW_TEMPERATURE_ALARM, resources.getString(R.string.notiChannelServiceNotificationMonitorLowTemperatureAlarm), NotificationManager.IMPORTANCE_HIGH).apply {
                description = notiHasToBeEnabled
                enableLights(true)
                lightColor = "#0000FF".toColorInt()
                enableVibration(true)
                vibrationPattern = vibrationPatternDefault
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(true)
            }
            notificationManager.createNotificationChannel(channelLowTemperatureAlarm)

            // Default importance with lights, vibration and a badge; none of the methods shown
            // here post on this channel.
            val channelAppNeedUpdate = NotificationChannel(NOTI_CHANNEL_ID_APP_NEED_UPDATE, resources.getString(R.string.notiChannelAppNeedUpdate), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = notiHasToBeEnabled
                enableLights(true)
                lightColor = "#FF0000".toColorInt()
                enableVibration(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(true)
            }
            notificationManager.createNotificationChannel(channelAppNeedUpdate)
        }
    }
    //endregion

    //region ---- more public functions ----

    fun cancelNotification(notiId: Int) {
        // Any exception from cancel is swallowed, so callers get no signal when cancelling fails.
        try {
            notificationManager.cancel(notiId)
        } catch (e: Exception) { }
    }


    //endregion

    //region ---- build notification ----
    fun buildNotification(
        statusBarInfo: String = SharedPref.Companion.MonitorMetric.CPU_USAGE.id,
        temperatureFahrenheit: Boolean = false,
        thermalLevel: Int? = null,
        cpuTemperatureC: Int = 0,
        cpuUsagePercentage: Int = 0,
    ): Notification {

        // All four layouts are inflated on every call, but only the pair matching isApi31OrAbove
        // is filled and attached below.
        val remoteViewsMain = RemoteViews(context.packageName, R.layout.noti_monitor_from_api31)
        val remoteViewsMainLess31 = RemoteViews(context.packageName, R.layout.noti_monitor)

        val remoteViewsExpanded = RemoteViews(context.packageName, R.layout.noti_monitor_expandable)
        val remoteViewsExpandedFromApi31 = RemoteViews(context.packageName, R.layout.noti_monitor_expandable_from_api31)

        // The thermal row is made visible only when a level is known; otherwise it keeps the
        // visibility set in the layout XML.
        if (thermalLevel != null) {
            val thermalLevelString = temperatureFormatter.formatNumber(thermalLevel)
            if (isApi31OrAbove) {
                remoteViewsMain.setViewVisibility(R.id.notiMonitorThermal, View.VISIBLE)
                remoteViewsMain.setTextViewText(R.id.notiMonitorThermalLevelTextView, thermalLevelString)

                remoteViewsExpandedFromApi31.setViewVisibility(R.id.notiMonitorThermal, View.VISIBLE)
                remoteViewsExpandedFromApi31.setTextViewText(R.id.notiMonitorThermalLevelTextView, thermalLevelString)
            } else {
                remoteViewsMainLess31.setViewVisibility(R.id.notiMonitorThermal, View.VISIBLE)
                remoteViewsMainLess31.setTextViewText(R.id.notiMonitorThermalLevelTextView, thermalLevelString)
                // The background color is set through the reflective setInt call, on the root view
                // of each pre-31 layout.
                remoteViewsMainLess31.setInt(R.id.notiMonitorMain, "setBackgroundColor", colorDayNightNotiMonitorBackground)

                remoteViewsExpanded.setViewVisibility(R.id.notiMonitorThermal, View.VISIBLE)
                remoteViewsExpanded.setTextViewText(R.id.notiMonitorThermalLevelTextView, thermalLevelString)
                remoteViewsExpanded.setInt(R.id.notiMonitorExpandableMain, "setBackgroundColor", colorDayNightNotiMonitorBackground)
            }
        }

        // The CPU row is shown when either metric is positive, or when no thermal level exists, so
        // at least one row is always filled. Example: thermal 2 with temperature and usage 0 shows
        // only the thermal row, while thermal null with both at 0 shows the CPU row with zeros.
        if (cpuTemperatureC > 0 || cpuUsagePercentage > 0 || thermalLevel == null) {
            val temperatureString = temperatureFormatter.formatTemperature(cpuTemperatureC, temperatureFahrenheit)
            // The " | " prefix lets the usage text sit directly after the temperature text in the
            // same row.
            val cpuUsagePercentageString = " | " + temperatureFormatter.formatNumber(cpuUsagePercentage)
            if (isApi31OrAbove) {
                remoteViewsMain.setViewVisibility(R.id.notiMonitorCPU, View.VISIBLE)
                remoteViewsMain.setTextViewText(R.id.notiMonitorCPUTemperatureTextView, temperatureString)
                remoteViewsMain.setTextViewText(R.id.notiMonitorCPUUsageTextView, cpuUsagePercentageString)

                remoteViewsExpandedFromApi31.setViewVisibility(R.id.notiMonitorCPU, View.VISIBLE)
                remoteViewsExpandedFromApi31.setTextViewText(R.id.notiMonitorCPUTemperatureTextView, temperatureString)
                remoteViewsExpandedFromApi31.setTextViewText(R.id.notiMonitorCPUUsageTextView, cpuUsagePercentageString)
            } else {
                remoteViewsMainLess31.setViewVisibility(R.id.notiMonitorCPU, View.VISIBLE)
                remoteViewsMainLess31.setTextViewText(R.id.notiMonitorCPUTemperatureTextView, temperatureString)
                remoteViewsMainLess31.setTextViewText(R.id.notiMonitorCPUUsageTextView, cpuUsagePercentageString)

                remoteViewsExpanded.setViewVisibility(R.id.notiMonitorCPU, View.VISIBLE)
                remoteViewsExpanded.setTextViewText(R.id.notiMonitorCPUTemperatureTextView, temperatureString)
                remoteViewsExpanded.setTextViewText(R.id.notiMonitorCPUUsageTextView, cpuUsagePercentageString)
            }
        }

        // The disable-monitor button exists only in the expanded layouts, so it is wired to
        // whichever expanded layout is in use.
        if (isApi31OrAbove) {
            remoteViewsExpandedFromApi31.setOnClickPendingIntent(R.id.notiMonitorDisableMonitor, disableServicePendingIntent)
        } else {
            remoteViewsExpanded.setOnClickPendingIntent(R.id.notiMonitorDisableMonitor, disableServicePendingIntent)
        }

        // Ongoing keeps the notification from being swiped away, and setOnlyAlertOnce stops each
        // repost under the same id from alerting again.
        val builder = NotificationCompat.Builder(context, NOTI_CHANNEL_ID_MONITOR)
            .setOngoing(true)
            .setContentIntent(mainActivityPendingIntent)
            .setOnlyAlertOnce(true)
            .apply {
                if (isApi31OrAbove) {
                    setCustomContentView(remoteViewsMain)
                    setCustomBigContentView(remoteViewsExpandedFromApi31)
                } else {
                    setCustomContentView(remoteViewsMainLess31)
                    setCustomBigContentView(remoteViewsExpanded)
                }
            }

        // statusBarInfo picks which metric is drawn as the small icon. Temperature is converted to
        // Fahrenheit when requested, so the icon matches the unit shown in the text.
        if (statusBarInfo == SharedPref.Companion.MonitorMetric.CPU_USAGE.id) {
            builder.setSmallIcon(IconCompat.createWithBitmap(createIconBitmap(cpuUsagePercentage)))
        } else if (statusBarInfo == SharedPref.Companion.MonitorMetric.CPU_TEMPERATURE.id) {
            val temperature = if (temperatureFahrenheit) {
                DeviceHelper.celsiusToFahrenheit(cpuTemperatureC)
            } else {
                cpuTemperatureC
            }
            builder.setSmallIcon(IconCompat.createWithBitmap(createIconBitmap(temperature)))
        } else if (statusBarInfo == SharedPref.Companion.MonitorMetric.THERMAL_LEVEL.id) {
            builder.setSmallIcon(IconCompat.createWithBitmap(createIconBitmap(thermalLevel)))
        }

        // Below API 26 there are no channels, so priority, sound and vibration must be set on the
        // notification itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setSound(appIconUri)
            builder.setVibrate(vibrationPatternNull)
        }
        return builder.build()
    }
    //endregion

    fun isNotificationShown(notiId: Int): Boolean {
        try {
            // Returns true on the first active notification with a matching id; any exception,
            // including a null list hitting the !!, makes the method return false.
            for (statusBarNotification in notificationManager.activeNotifications!!) {
                if (statusBarNotification.id == notiId) return true
            }
        } catch (e: Exception) { }
        return false
    }

    fun showHighTemperatureAlarm(message: SpannableStringBuilder) {
        // Below API 26 an alarm that is already showing is left untouched. From API 26 it is
        // reposted under the same id, which updates the text, and setOnlyAlertOnce keeps it from
        // alerting again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isNotificationShown(NOTI_ID_HIGH_TEMPERATURE_ALARM)) return

        val builder = NotificationCompat.Builder(context, NOTI_CHANNEL_ID_HIGH_TEMPERATURE_ALARM)
            .setSmallIcon(R.drawable.ic_warning)
            .setLargeIcon(appIconBitmap)
            .setColor(colorPrimary)
            .setContentTitle(highTemperatureAlarm)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setOnlyAlertOnce(true)
            .setContentIntent(mainActivityPendingIntent)
            .setDeleteIntent(highTemperatureNotificationDismissPendingIntent)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            // Red ARGB light, blinking 1000 ms on and 1000 ms off, used only where no channel
            // provides lights.
            builder.setLights(0xFFFF0000.toInt(), 1000, 1000)
            builder.setVibrate(vibrationPatternDefault)
            builder.setSound(alarmSoundUri)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
        notificationManager.notify(NOTI_ID_HIGH_TEMPERATURE_ALARM, builder.build())
    }

    fun showLowTemperatureAlarm(message: SpannableStringBuilder) {
        // Same guard as the high alarm, checked against the low-alarm id so the two alarms do not
        // block each other.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isNotificationShown(NOTI_ID_LOW_TEMPERATURE_ALARM)) return

        val builder = NotificationCompat.Builder(context, NOTI_CHANNEL_ID_LOW_TEMPERATURE_ALARM)
            .setSmallIcon(R.drawable.ic_warning)
            .setLargeIcon(appIconBitmap)
            .setColor(colorPrimary)
            .setContentTitle(lowTemperatureAlarm)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setOnlyAlertOnce(true)
            .setContentIntent(mainActivityPendingIntent)
            .setDeleteIntent(lowTemperatureNotificationDismissPendingIntent)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            // Blue ARGB light with the same 1000 ms on and off timing as the high alarm.
            builder.setLights(0xFF0000FF.toInt(), 1000, 1000)
            builder.setVibrate(vibrationPattern)
            builder.setSound(alarmSoundUri)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
        notificationManager.notify(NOTI_ID_LOW_TEMPERATURE_ALARM, builder.build())
    }

    fun showNotification(
        statusBarInfo: String,
        temperatureFahrenheit: Boolean,
        thermalLevel: Int?,
        cpuTemperatureC: Int,
        cpuUsagePercentage: Int
    ) {
        // Forwards every argument unchanged, so the posted notification matches exactly what
        // buildNotification would return for the same values.
        val notification = buildNotification(
            statusBarInfo = statusBarInfo,
            temperatureFahrenheit = temperatureFahrenheit,
            thermalLevel = thermalLevel,
            cpuTemperatureC = cpuTemperatureC,
            cpuUsagePercentage = cpuUsagePercentage
        )
        // Posting under the fixed monitor id replaces the previous monitor notification instead of
        // adding a new one.
        notificationManager.notify(NOTI_ID_MONITOR, notification)
    }

}
