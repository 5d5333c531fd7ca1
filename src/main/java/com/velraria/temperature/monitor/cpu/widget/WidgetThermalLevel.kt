/*
 * Keeps a home-screen widget showing a thermal level percentage, using a chain of one-shot exact
 * alarms. onEnabled sets the first alarm, and each alarm broadcast reaches onReceive, which sets
 * the next alarm and refreshes every placed widget. onDisabled cancels the pending alarm.
 * updateWidgets prepares one RemoteViews and starts a CpuTemperatureReader.
 * ThermalLevelUpdateCallback turns the first reading into text through thermalLevelPercent, pushes
 * it to all widget ids and stops the reader.
 */
package com.velraria.temperature.monitor.cpu.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.PowerManager
import android.widget.RemoteViews
import com.velraria.temperature.monitor.cpu.ActivityMain
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import kotlin.math.roundToInt
import z1.AlarmCompat

class WidgetThermalLevel : AppWidgetProvider() {

    companion object {

        private val TAG = WidgetThermalLevel::class.java.simpleName

        private const val ACTION_HANDLER_PERIODIC_UPDATE =
            "com.velraria.temperature.monitor.cpu.broadcast.widget.thermallevel.action.update"

        /**
         * Rebuilding this PendingIntent the same way, with request code 2 and this provider's own
         * action, lets cancelUpdate remove the alarm that scheduleUpdate set. It also keeps it
         * distinct from the CPU widget's alarm intent.
         */
        private fun createUpdateIntent(context: Context): PendingIntent {
            val intent = Intent(context, WidgetThermalLevel::class.java).apply {
                action = ACTION_HANDLER_PERIODIC_UPDATE
            }
            return PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }

        /**
         * Nothing is scheduled when the screen is off, when no widget is placed, or when exact
         * alarms aren't permitted, and each of these ends the chain. With the default delay, a
         * call at T fires at T+15 s. Because the alarm uses RTC, a due alarm waits until the
         * device is awake.
         */
        fun scheduleUpdate(context: Context?, delay: Long = 15000) {
            context ?: return
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null && !powerManager.isInteractive) {
                return
            }
            val widgetManager =
                AppWidgetManager.getInstance(context)
            val widgetIds =
                widgetManager.getAppWidgetIds(ComponentName(context, WidgetThermalLevel::class.java))
            if (widgetIds.isEmpty()) {
                return
            }
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
            val pendingIntent = createUpdateIntent(context)
            if (AlarmCompat.canScheduleExactAlarms(alarmManager)) {
                alarmManager.setExact(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + delay,
                    pendingIntent,
                )
            }
        }

        fun cancelUpdate(context: Context?) {
            context ?: return
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(createUpdateIntent(context))
        }

        fun updateWidgets(ctx: Context) {
            // Prevent running even if something got scheduled and then turned false
            val powerManager = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null && !powerManager.isInteractive) {
                return
            }
            // No placed widgets means nothing to draw, so no reader is started.
            val widgetManager = AppWidgetManager.getInstance(ctx)
            val widgetIds =
                widgetManager.getAppWidgetIds(ComponentName(ctx, WidgetThermalLevel::class.java))
            if (widgetIds.isEmpty()) {
                return
            }

            val resources = ctx.resources
            val stringFormatter = StringFormatter(resources)

            // The same RemoteViews, with its click intent opening ActivityMain, is reused for
            // every widget id.
            val views = RemoteViews(ctx.packageName, R.layout.widget_thermal_level)

            views.setOnClickPendingIntent(
                R.id.widgetThermalLevelContainer,
                PendingIntent.getActivity(
                    ctx,
                    0,
                    Intent(ctx, ActivityMain::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            val reader = CpuTemperatureReader(ctx)
            reader.requestCpuDynamic(
                ThermalLevelUpdateCallback(
                    formatter = stringFormatter,
                    resources = resources,
                    views = views,
                    appWidgetIds = widgetIds,
                    manager = widgetManager,
                    reader = reader,
                ),
            )
        }

        /**
         * The thermal level in percent, as the widget shows it; the monitor service posts the same.
         */
        fun thermalLevelPercent(dataDynamic: CpuTemperatureReader.DataDynamic): Int? {
            // A real thermalLevel fraction wins, so 0.734 becomes 73. Only when it is NaN does
            // thermalStatus decide, and a negative status then means there is no data at all,
            // giving null.
            return if (dataDynamic.thermalLevel.isNaN() && dataDynamic.thermalStatus < 0) {
                null
            } else {
                if (dataDynamic.thermalLevel.isNaN()) {
                    // The fallback maps each PowerManager status to a fixed percent; for example,
                    // THERMAL_STATUS_SEVERE gives 110. An unlisted non-negative status gives 0.
                    when (dataDynamic.thermalStatus) {
                        PowerManager.THERMAL_STATUS_NONE -> 33
                        PowerManager.THERMAL_STATUS_LIGHT -> 66
                        PowerManager.THERMAL_STATUS_MODERATE -> 100
                        PowerManager.THERMAL_STATUS_SEVERE -> 110
                        PowerManager.THERMAL_STATUS_CRITICAL -> 120
                        PowerManager.THERMAL_STATUS_EMERGENCY -> 130
                        PowerManager.THERMAL_STATUS_SHUTDOWN -> 140
                        else -> 0
                    }
                } else {
                    (dataDynamic.thermalLevel * 100).roundToInt()
                }
            }
        }

        /**
         * Carries what updateWidgets built, so the reading can be drawn whenever onDynamic is
         * called.
         */
        private class ThermalLevelUpdateCallback(
            private val formatter: StringFormatter,
            private val resources: Resources,
            private val views: RemoteViews,
            private val appWidgetIds: IntArray,
            private val manager: AppWidgetManager,
            private val reader: CpuTemperatureReader,
        ) : CpuTemperatureReader.DynamicListener {

            override fun onDynamic(dataDynamic: CpuTemperatureReader.DataDynamic) {
                val thermalLevel = thermalLevelPercent(dataDynamic)

                // A null percent, meaning neither level nor status was available, shows the na
                // string instead of a formatted value.
                views.setTextViewText(
                    R.id.widgetThermalLevel,
                    thermalLevel?.let {
                        formatter.formatThermalLevel(it)
                    } ?: resources.getString(R.string.na)
                )

                for (appWidgetId in appWidgetIds) {
                    manager.updateAppWidget(appWidgetId, views)
                }

                // Stopping after the first reading makes each refresh a single read.
                reader.stop()
            }
        }
    }

    override fun onDisabled(ctx: Context) {
        cancelUpdate(ctx)
    }

    override fun onEnabled(ctx: Context) {
        scheduleUpdate(ctx)
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and onDisabled;
        // only the custom alarm action is handled below.
        super.onReceive(ctx, intent)
        when (intent.action) {
            ACTION_HANDLER_PERIODIC_UPDATE -> {
                // Setting the next alarm first keeps the chain alive even when updateWidgets
                // returns early.
                scheduleUpdate(ctx)
                updateWidgets(ctx)
            }
        }
    }

    override fun onUpdate(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // This only redraws the widgets; framework update requests don't start the alarm chain.
        updateWidgets(ctx)
    }
}
