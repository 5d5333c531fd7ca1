/*
 * Builds the app's dialogs on the appcompat AlertDialog.Builder: a progress dialog holding only a
 * spinner, a single-choice list keyed by string ids, a confirmation and a sound choice with three
 * buttons. No method keeps state of its own. Any callback state is captured by the dialog's
 * listeners and lives as long as that dialog. Most methods return a created dialog for the caller
 * to show. confirmDialog returns the builder, so the caller can add to it before create or show.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import com.velraria.temperature.monitor.cpu.R

/**
 * The app's dialogs: the progress dialog of the start and the settings tab's choices.
 */
object DialogFactory {

    /**
     * Only cancelable is set on the builder. cancelOnTouchOutside is applied to the created
     * dialog, because the touch-outside flag belongs to the Dialog and not to the builder.
     */
    fun createProgressDialog(context: Context, cancelable: Boolean, cancelOnTouchOutside: Boolean): Dialog {
        // Converts 24 dp to pixels. At density 2.0 this is 48 px on each side, and at density 1.5
        // it is 36 px; toInt truncates any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val progressBar = ProgressBar(context).apply { setPadding(padding, padding, padding, padding) }
        return AlertDialog.Builder(context)
            .setTitle(R.string.loading)
            .setView(progressBar)
            .setCancelable(cancelable)
            .create()
            .apply { setCanceledOnTouchOutside(cancelOnTouchOutside) }
    }

    /**
     * One choice among options (id to label), the entry with defaultSelectedId checked.
     */
    fun listDialog(
        context: Context,
        title: String,
        options: ArrayMap<String, String>,
        defaultSelectedId: Int,
        closeOnSelect: Boolean,
        cancelId: Int,
        onItemClicked: (String) -> Unit,
    ): AlertDialog {
        // Keys and labels share one order, so a clicked index maps back to its id. For options "a"
        // to "A" and "b" to "B", which 1 gives "b".
        val ids = options.keys.toList()
        val labels = ids.map { options[it] }.toTypedArray()
        // The default is matched as text, so defaultSelectedId 5 checks the entry whose key is
        // "5". When no key matches, indexOf gives -1 and no entry starts checked.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(labels, ids.indexOf(defaultSelectedId.toString())) { dialog, which ->
                onItemClicked(ids[which])
                // onItemClicked runs before the dismiss. With closeOnSelect false the dialog stays
                // open, so the user can change the choice and leave with the negative button.
                if (closeOnSelect) dialog.dismiss()
            }
            .setNegativeButton(cancelId, null)
            .create()
    }

    /**
     * Asks to confirm; onDismiss runs when the dialog closes without confirming. isChecked, the
     * state of the switch that opened it, changes nothing here.
     */
    fun confirmDialog(
        context: Context,
        title: String,
        onConfirm: () -> Unit,
        @Suppress("UNUSED_PARAMETER") isChecked: Boolean = false,
        onDismiss: (() -> Unit)? = null,
    ): AlertDialog.Builder {
        // The positive listener and the dismiss listener share this flag. A button click also
        // dismisses the dialog, so the dismiss listener runs after the click and must find
        // confirmed set in order to skip onDismiss.
        var confirmed = false
        // Back, a touch outside and the cancel button all end in a dismiss with confirmed still
        // false, so each of them calls onDismiss.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(R.string.protectedAppMessage)
            .setPositiveButton(R.string.ok) { _, _ ->
                confirmed = true
                onConfirm()
            }
            .setNegativeButton(R.string.cancel, null)
            .setOnDismissListener { if (!confirmed) onDismiss?.invoke() }
    }

    /**
     * The alarm sound choice. The positive button (cancelLabel) picks a sound, the neutral one
     * (highlightedLabel) takes the default and the negative one (removeLabel, left out when null)
     * removes it; onClick gets the DialogInterface button id. defaultSwitchIsChecked changes
     * nothing here.
     */
    fun soundDialog(
        context: Context,
        @Suppress("UNUSED_PARAMETER") defaultSwitchIsChecked: Boolean,
        title: String,
        description: String,
        removeLabel: String?,
        highlightedLabel: String,
        cancelLabel: String,
        onClick: (Int) -> Unit,
    ): AlertDialog {
        // One listener serves all three buttons. which is DialogInterface.BUTTON_POSITIVE,
        // BUTTON_NEUTRAL or BUTTON_NEGATIVE, and onClick tells the buttons apart by that constant.
        val listener = DialogInterface.OnClickListener { _, which -> onClick(which) }
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(cancelLabel, listener)
            .setNeutralButton(highlightedLabel, listener)
        // Without removeLabel only the positive and neutral buttons exist, so onClick never
        // receives BUTTON_NEGATIVE.
        if (removeLabel != null) builder.setNegativeButton(removeLabel, listener)
        // The dialog is created here but not shown; the caller calls show.
        return builder.create()
    }
}
