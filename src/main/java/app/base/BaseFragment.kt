package app.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is one view binding, held from onCreateView to onDestroyView.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null

    val binding: B get() = _binding!!

    /** The fragment's own context, the activity, so dialogs can be shown with it. */
    val appContext: Context get() = requireContext()

    val appResources: Resources get() = requireContext().resources

    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(appContext)

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
