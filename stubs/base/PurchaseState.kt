// Stand-in for the premium and billing library: nothing is ever bought here. isPurchased() answers
// false unless a test sets purchased; the rest starts the one plain Android intent that the app
// itself makes obvious, or returns.
package base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velraria.temperature.monitor.cpu.R

object PurchaseState {

    @VisibleForTesting
    var purchased = false

    fun isPurchased() = purchased

    /** Called before the app opens a screen outside itself; nothing to track here. */
    fun markExternalLaunch() {}

    /** Billing is not available here. */
    fun openPurchase(activity: Activity, source: String) {}

    fun openTerms(activity: AppCompatActivity) {}

    fun openPrivacyPolicy(activity: AppCompatActivity) {}

    fun openContact(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_support_title)))
    }

    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, storeLink(activity.packageName))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.prefShare)))
    }

    fun showRateDialog(fragmentManager: FragmentManager) {
        RateDialog().show(fragmentManager, RateDialog::class.java.simpleName)
    }

    private fun storeLink(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"

    /** Asks to rate the app and opens its store page. */
    class RateDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.prefRate)
                .setMessage(R.string.prefRateSum)
                .setPositiveButton(R.string.prefRate) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(requireContext().packageName))))
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
    }
}
