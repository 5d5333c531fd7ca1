/*
 * Wraps the Activity Result API for fragments. Both functions call registerForActivityResult, so
 * they must run while the fragment is being created, before it reaches STARTED. The returned
 * launchers are kept and launched later. The permission launcher adds a step that remembers which
 * permission was asked, so the result can name it.
 */
package util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object FragmentLaunchers {

    /** Starts an activity for its result and hands on the result code and data. */
    fun registerForResult(
        fragment: Fragment,
        onResult: (resultCode: Int, data: Intent?) -> Unit,
    ): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The raw resultCode is passed on, so callers compare it with Activity.RESULT_OK
            // themselves.
            onResult(it.resultCode, it.data)
        }

    /**
     * Asks for one permission. A denial after which the system will not ask again is reported as
     * permanent.
     */
    fun registerForPermission(
        fragment: Fragment,
        onGranted: (permission: String) -> Unit,
        onDenied: (permission: String) -> Unit,
        onPermanentlyDenied: (permission: String) -> Unit,
    ): ActivityResultLauncher<String> {
        // The RequestPermission callback receives only a Boolean. The permission name is therefore
        // kept here: launch writes it and the callback reads it.
        var requested = ""
        val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            when {
                granted -> onGranted(requested)
                // After a denial, a true rationale flag means the system will still show the
                // request, so the denial is an ordinary one. A false flag means the request dialog
                // will not appear again.
                fragment.shouldShowRequestPermissionRationale(requested) -> onDenied(requested)
                else -> onPermanentlyDenied(requested)
            }
        }
        // The wrapper forwards everything to the registered launcher; only launch adds a step.
        return object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: androidx.core.app.ActivityOptionsCompat?) {
                // Set before launching, so the callback names this request. If two launches happen
                // before a result, the later input wins.
                requested = input
                launcher.launch(input, options)
            }

            override fun unregister() = launcher.unregister()

            override fun getContract() = launcher.contract
        }
    }
}
