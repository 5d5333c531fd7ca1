/*
 * Keeps a home-screen widget showing the CPU temperature by chaining one-shot exact alarms.
 * onEnabled sets the first alarm, and each alarm broadcast returns to onReceive, which sets the
 * next alarm and then refreshes every placed widget. updateWidgets builds one RemoteViews and
 * starts a CpuTemperatureReader. CpuUpdateCallback writes the formatted reading into that
 * RemoteViews, pushes it to all widget ids and stops the reader. The chain ends whenever
 * scheduleUpdate bails out, and onDisabled cancels any pending alarm.
 */
package com.velraria.temperature.monitor.cpu.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.RemoteViews
import com.velraria.temperature.monitor.cpu.ActivityMain
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import z1.AlarmCompat

class WidgetCPU : AppWidgetProvider() {

    companion object {

        private val TAG = WidgetCPU::class.java.simpleName

        /**
         * Marks broadcasts coming from this widget's own alarm, so onReceive can tell them apart
         * from the standard widget broadcasts.
         */
        private const val ACTION_HANDLER_PERIODIC_UPDATE =
            "com.velraria.temperature.monitor.cpu.broadcast.widget.cpu.action.update"

        /**
         * cancelUpdate rebuilds exactly this PendingIntent (same component, action and request
         * code 1), so AlarmManager.cancel matches the alarm that scheduleUpdate set.
         */
        private fun createUpdateIntent(context: Context): PendingIntent {
            val intent = Intent(context, WidgetCPU::class.java).apply {
                action = ACTION_HANDLER_PERIODIC_UPDATE
            }
            return PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }

        /**
         * Sets a single alarm at now plus delay, so with the default a call at time T fires at
         * T+15 s. Nothing is scheduled while the screen is off, when no widget of this provider is
         * placed, or when exact alarms are not allowed. Each of these ends the periodic chain
         * until something calls this again.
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
                widgetManager.getAppWidgetIds(ComponentName(context, WidgetCPU::class.java))
            if (widgetIds.isEmpty()) {
                return
            }
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
            val pendingIntent = createUpdateIntent(context)
            if (AlarmCompat.canScheduleExactAlarms(alarmManager)) {
                // RTC does not wake the device, so an alarm that comes due while the device is
                // asleep waits until it is awake.
                alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent)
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
            // With no placed widgets there is nothing to draw, so no reader is started.
            val widgetManager = AppWidgetManager.getInstance(ctx)
            val widgetIds = widgetManager.getAppWidgetIds(ComponentName(ctx, WidgetCPU::class.java))
            if (widgetIds.isEmpty()) {
                return
            }

            val resources = ctx.resources
            val stringFormatter = StringFormatter(resources)
            val prefFahrenheitEnabled =
                SharedPref(ctx).getBooleanPreference("prefFahrenheitEnabled", false)

            // One RemoteViews, carrying the click intent that opens ActivityMain, is shared by
            // every widget id.
            val views = RemoteViews(ctx.packageName, R.layout.widget_cpu)

            views.setOnClickPendingIntent(
                R.id.widgetCPUContainer,
                PendingIntent.getActivity(
                    ctx,
                    0,
                    Intent(ctx, ActivityMain::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            val reader = CpuTemperatureReader(ctx)
            reader.requestCpuDynamic(
                CpuUpdateCallback(
                    formatter = stringFormatter,
                    fahrenheit = prefFahrenheitEnabled,
                    views = views,
                    appWidgetIds = widgetIds,
                    manager = widgetManager,
                    reader = reader,
                ),
            )
        }

        /**
         * Carries the views, ids and manager built in updateWidgets, so the reading can be drawn
         * whenever onDynamic is called.
         */
        private class CpuUpdateCallback(
            private val formatter: StringFormatter,
            private val fahrenheit: Boolean,
            private val views: RemoteViews,
            private val appWidgetIds: IntArray,
            private val manager: AppWidgetManager,
            private val reader: CpuTemperatureReader,
        ) : CpuTemperatureReader.DynamicListener {

            override fun onDynamic(dataDynamic: CpuTemperatureReader.DataDynamic) {
                // Readings outside 0..150 are shown as 0: a reading of 45 stays 45, while -3 or
                // 200 both display 0.
                val cpuTempCelsius =
                    if (dataDynamic.cpuTempCelsius in 0..150) dataDynamic.cpuTempCelsius else 0

                views.setTextViewText(
                    R.id.widgetCPU,
                    formatter.formatTemperature(cpuTempCelsius, fahrenheit),
                )

                for (appWidgetId in appWidgetIds) {
                    manager.updateAppWidget(appWidgetId, views)
                }

                // Stopping the reader after the first reading makes each refresh a single read;
                // the next one comes from the next alarm.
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
        super.onReceive(ctx, intent)
        when (intent.action) {
            // The next alarm is set before the refresh, so the chain continues even when
            // updateWidgets returns early.
            ACTION_HANDLER_PERIODIC_UPDATE -> {
                scheduleUpdate(ctx)
                updateWidgets(ctx)
            }
        }
    }

    override fun onUpdate(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Framework-requested updates only redraw; they do not start the alarm chain.
        updateWidgets(ctx)
    }
}
