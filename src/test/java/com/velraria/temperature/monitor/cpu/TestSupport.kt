/*
 * Tests call laterRun() before startMain() when they want to skip the first-run search, and
 * startMain() keeps every controller it builds so that closeAll() in @After can destroy it. idle()
 * runs only the main looper's queued tasks. idleUntil() also sleeps in real time, so work on other
 * threads can finish and post back. showTab() and findText() are built on these helpers to reach a
 * tab's fragment or a shown text.
 */
package com.velraria.temperature.monitor.cpu

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the tests: the app's preferences, its start, and waiting for its async work. */
object TestSupport {

    /**
     * Read on every access, since Robolectric makes a new Application for each test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /** A later run, so no first-run search runs; the permissions dialog may still show. */
    fun laterRun() = prefs().edit().putBoolean("prefFirstRun", false).putInt("prefVersionCode", 40).commit()

    private val started = mutableListOf<ActivityController<ActivityMain>>()

    /** Starts the app as the launcher does and lets its start settle. */
    fun startMain(): ActivityMain {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start, resume and visible, as a launcher
        // start would.
        val controller = Robolectric.buildActivity(ActivityMain::class.java, launch).setup()
        started += controller
        idle()
        return controller.get()
    }

    /** Closes what a test started, so its polling and theme don't reach the next test. */
    fun closeAll() {
        // Activities that are already destroyed are skipped. The others go through pause, stop and
        // destroy in that order, so their polling stops.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
        // The theme dialog changes this static default, so it is reset for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // lifecycle keeps the first application in a static factory; each test has its own
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // so does Material's snackbar queue, where an open-ended snackbar would hold back the next
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, with the IO pool working beside it, until done holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // Uses the wall clock, because the awaited work runs on real threads. The test fails with
        // "timed out" once 10 s pass, and done is checked after every idle.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The short sleep gives background threads time to finish and post their results to
            // the main looper.
            Thread.sleep(20)
        }
    }

    /** Shows tab position and returns its fragment. */
    inline fun <reified F : Fragment> showTab(activity: ActivityMain, position: Int): F {
        // Jumps without the smooth scroll, so no animation has to finish first.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        var fragment: F? = null
        // Takes the first fragment of type F that already has a view, because ViewPager2 can hold
        // fragments whose views are not created yet.
        idleUntil { fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }; fragment != null }
        return fragment!!
    }

    /**
     * Searches depth first, in child order, and returns the first TextView whose text matches
     * exactly, or null.
     */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
