package com.velraria.temperature.monitor.cpu

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the tests: the app's preferences, its start, and waiting for its async work. */
object TestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /** A later run, so no first-run search runs; the permissions dialog may still show. */
    fun laterRun() = prefs().edit().putBoolean("prefFirstRun", false).putInt("prefVersionCode", 40).commit()

    /** Starts the app as the launcher does and lets its start settle. */
    fun startMain(): ActivityMain {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(ActivityMain::class.java, launch).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, with the IO pool working beside it, until done holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Shows tab position and returns its fragment. */
    inline fun <reified F : Fragment> showTab(activity: ActivityMain, position: Int): F {
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        var fragment: F? = null
        idleUntil { fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }; fragment != null }
        return fragment!!
    }

    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
