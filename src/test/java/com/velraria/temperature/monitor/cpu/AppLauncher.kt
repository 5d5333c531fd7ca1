/*
 * Switches the pager's tabs without animation and steps the main looper on a fixed schedule. It
 * then draws the decor view into an ARGB bitmap and saves it losslessly. With the w400dp and xhdpi
 * qualifiers the screen is 400 dp wide at density 2, so each image is 800 px wide.
 */
package com.velraria.temperature.monitor.cpu

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: Robolectric plays Android's part. It creates the application from
 * the manifest, starts the launcher activity, lets the main looper run and writes each tab's
 * screen to target/tab-N.png. Not a test; surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start and resume and makes its window
        // visible, so the decor view is laid out and has a size.
        val activity = Robolectric.buildActivity(ActivityMain::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the work posted during startup, so the pager and its fragments exist before
        // findViewById.
        looper.idle()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        for (tab in 0 until 3) {
            // false switches without smooth scrolling, so the page is already in place when it is
            // drawn.
            pager.setCurrentItem(tab, false)
            // Three rounds of one second of looper time plus 300 ms of real time give delayed
            // posts and work on other threads time to finish. Each round ends by running whatever
            // they posted.
            repeat(3) {
                looper.idleFor(java.time.Duration.ofSeconds(1))
                Thread.sleep(300)
                looper.idle()
            }
            val decor = activity.window.decorView
            // The bitmap takes the decor's laid-out size; a view that had not been laid out would
            // give a zero size, and createBitmap would throw.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // The path is relative to the working directory.
            val file = File("target/tab-$tab.png")
            // PNG is lossless, so the quality argument of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote ${file.absolutePath}")
        }
    }
}
