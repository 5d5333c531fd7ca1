package com.velraria.temperature.monitor.cpu.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OverheatingAlarm extends BroadcastReceiver {

    public static final AlarmScheduler scheduler = new AlarmScheduler();

    public static final class AlarmScheduler {

        private AlarmScheduler() {} //block constructor

        private final PendingIntent createAlarmIntent(Context ctx) {
            // The fixed request code and intent yield an equal PendingIntent, so rescheduling
            // replaces the pending alarm rather than adding one.
            return PendingIntent.getBroadcast(ctx, 1, // request code
                    new Intent(ctx, OverheatingAlarm.class), PendingIntent.FLAG_IMMUTABLE);
            }



        public final void scheduleAlarm(Context ctx, long intervalMillis) {
            if( ctx == null ) return;

            AlarmManager am = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = createAlarmIntent(ctx);

            if (am != null)
                //RTC_WAKEUP - system's real-time clock, UTC/GMT
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, // suitable for bypassing Doze mode
                System.currentTimeMillis() + intervalMillis,
                pendingIntent);
        }

        // bit 2 of the mask selects the default interval of one minute
        public static void scheduleAlarmWithDefaults(AlarmScheduler scheduler, Context ctx, long interval, int mask, Object marker) {
            // For example, mask = 3 gives 60000 ms, while mask = 1 keeps the passed interval.
            scheduler.scheduleAlarm(ctx, (mask & 2) != 0 ? 60000L : interval);

        }
    } // end alarmScheduler

    @Override
    public void onReceive(Context context, Intent intent)
    {

        if( context == null) return;

        Context appCtx = context.getApplicationContext();

        // Each firing books the next alarm a minute later, because the exact alarm fires once;
        // mask 2 overrides the 0 interval.
        AlarmScheduler.scheduleAlarmWithDefaults(scheduler, appCtx, 0L, 2, null);

    }
}
