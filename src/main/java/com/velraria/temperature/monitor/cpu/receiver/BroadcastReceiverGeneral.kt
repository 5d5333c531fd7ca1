package com.velraria.temperature.monitor.cpu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.sendInternalBroadcast
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor

/**
 * Receives the alarm notifications' dismiss actions and hands them to the monitor service, which
 * stops that alarm's sound.
 */
class BroadcastReceiverGeneral : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ServiceMonitor.ACTION_HIGH_ALARM_DISMISS, ServiceMonitor.ACTION_LOW_ALARM_DISMISS ->
                sendInternalBroadcast(context, Intent(intent.action))
        }
    }
}
