package app.util

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.velraria.temperature.monitor.cpu.R

enum class SnackbarLength(val duration: Int) {
    LENGTH_SHORT(Snackbar.LENGTH_SHORT),
    LENGTH_LONG(Snackbar.LENGTH_LONG),
    LENGTH_SECOND_10(10_000),
    LENGTH_INDEFINITE(Snackbar.LENGTH_INDEFINITE),
}

/**
 * Shows text under the fragment's view. With an action label the action runs on its tap; an
 * indefinite snackbar without one gets an OK that closes it.
 */
fun showSnackbar(
    fragment: Fragment,
    text: String,
    actionRes: Int? = null,
    duration: SnackbarLength = SnackbarLength.LENGTH_SHORT,
    action: (() -> Unit)? = null,
): Snackbar {
    val snackbar = Snackbar.make(fragment.requireView(), text, duration.duration)
    if (actionRes != null) {
        snackbar.setAction(actionRes) { action?.invoke() }
    } else if (duration == SnackbarLength.LENGTH_INDEFINITE) {
        snackbar.setAction(R.string.ok) { snackbar.dismiss() }
    }
    snackbar.show()
    return snackbar
}
