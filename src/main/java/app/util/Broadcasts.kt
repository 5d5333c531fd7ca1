package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/*
 * The app's internal broadcasts: the settings, the service and the tabs talk through them, inside
 * the process only.
 */

fun sendInternalBroadcast(context: Context, intent: Intent) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}

fun registerAppReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
}

fun unregisterAppReceiver(context: Context, receiver: BroadcastReceiver) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
}
