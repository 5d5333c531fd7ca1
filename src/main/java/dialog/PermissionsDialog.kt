/*
 * A DialogFragment whose view is inflated from PermissionDialogBinding. The recycler lists the
 * given items, and four views route to the constructor callbacks. The confirm button and the image
 * dismiss the dialog before calling back, while the info and settings texts leave it open. A
 * cancel reaches onCancel, which calls onClose in the same way the image does.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.prefs.PermissionDialogBinding
import com.velraria.temperature.monitor.cpu.helper.PermissionModels
import ui.permissions.PermissionsAdapter

/**
 * Lists the permissions that are not granted. The button confirms, the info text asks for the
 * permissions, the settings text opens the app settings; the image or back closes it.
 */
class PermissionsDialog(
    private val items: List<PermissionModels.PermissionItem> = emptyList(),
    private val onClose: () -> Unit = {},
    private val onConfirm: () -> Unit = {},
    private val onRequest: () -> Unit = {},
    private val onSettings: () -> Unit = {},
) : DialogFragment() {

    // The tag is the class's simple name, so a caller can look up a shown instance in the fragment
    // manager by it.
    companion object {
        fun dialogTag(): String = PermissionsDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = PermissionDialogBinding.inflate(layoutInflater)
        binding.recycler.adapter = PermissionsAdapter().apply { setItems(items) }
        binding.button.setOnClickListener {
            // dismiss() does not trigger onCancel, so this path calls onConfirm and never onClose.
            dismiss()
            onConfirm()
        }
        // These two leave the dialog open, so the list is still there when the request or the
        // settings screen returns.
        binding.info.setOnClickListener { onRequest() }
        binding.terms.setOnClickListener { onSettings() }
        binding.image.setOnClickListener {
            dismiss()
            onClose()
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    // Runs only on a cancel, such as back or a touch outside, and not on dismiss(). Each way of
    // closing therefore calls onClose at most once.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClose()
    }
}
