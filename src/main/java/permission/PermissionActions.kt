/*
 * Holds the permission dialog's actions, each started from an Activity. They open the app
 * settings, check the later-run permissions or request the first-run ones. Each call filters the
 * model list through filterNotGranted. It then either starts a settings Intent from IntentFactory
 * or asks through ActivityCompat, and none of them waits for the user's answer.
 */
package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.velraria.temperature.monitor.cpu.helper.IntentFactory
import com.velraria.temperature.monitor.cpu.helper.PermissionModels
import com.velraria.temperature.monitor.cpu.helper.filterNotGranted

/**
 * The permissions dialog's actions.
 */
object PermissionActions {
    /**
     * The request code passed to requestPermissions; the answer comes back to the activity's
     * onRequestPermissionsResult with this code.
     */
    private const val REQUEST_CODE = 9001

    fun showSettings(activity: Activity) {
        activity.startActivity(IntentFactory(activity).appSettings())
    }

    /**
     * Opens the settings screen where the user grants the first missing permission of a later run
     * (the app's notification settings for notifications); returns whether every one is granted.
     */
    fun check(activity: Activity): Boolean {
        // Only the first missing permission counts. When none is missing, the elvis returns true
        // at once and no screen opens.
        val missing = filterNotGranted(PermissionModels.laterRunModels(activity), activity).firstOrNull()
            ?: return true
        val intents = IntentFactory(activity)
        activity.startActivity(
            if (missing.permission == android.Manifest.permission.POST_NOTIFICATIONS) intents.notificationSettings()
            else intents.appSettings()
        )
        // false means a settings screen was started, not that the user refused.
        return false
    }

    /**
     * Asks for the missing runtime permissions; exact alarms, which are no runtime permission,
     * open their settings screen when they are all that is missing.
     */
    fun requestPermissions(activity: Activity) {
        // SCHEDULE_EXACT_ALARM is granted on a settings screen rather than through the runtime
        // dialog, so it is split off.
        val missing = filterNotGranted(PermissionModels.firstRunModels(activity), activity).map { it.permission }
        val runtime = missing.filter { it != android.Manifest.permission.SCHEDULE_EXACT_ALARM }
        if (runtime.isNotEmpty()) {
            // When runtime and exact-alarm permissions are both missing, only the runtime ones are
            // asked for now. The exact-alarm screen opens on a later call, once they are granted.
            ActivityCompat.requestPermissions(activity, runtime.toTypedArray(), REQUEST_CODE)
        } else if (missing.isNotEmpty()) {
            // Reached only when exact alarms are the only thing missing.
            activity.startActivity(IntentFactory(activity).exactAlarmSettings())
        }
    }
}
