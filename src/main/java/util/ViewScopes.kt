/*
 * Launches coroutines tied to a fragment's view lifecycle rather than to the fragment itself.
 * Calling start before the view exists throws from viewLifecycleOwner.
 */
package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ViewScopes {
    /**
     * Runs block in the scope of the fragment's view, so it ends when the view is destroyed.
     */
    fun start(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)
}
