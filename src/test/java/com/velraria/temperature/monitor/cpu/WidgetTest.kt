/*
 * Places the CPU and thermal widgets through the shadow AppWidgetManager and then drives them by
 * calling each provider's onReceive directly. The test sends the enable intent itself and waits
 * for the widget text. It then checks the repeating alarm: it is scheduled 10 to 15 s ahead, and
 * delivering its saved intent again refreshes the widget. Finally, sending the disable intent
 * removes that alarm.
 */
package com.velraria.temperature.monitor.cpu

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.velraria.temperature.monitor.cpu.TestSupport.app
import com.velraria.temperature.monitor.cpu.TestSupport.idleUntil
import com.velraria.temperature.monitor.cpu.TestSupport.prefs
import com.velraria.temperature.monitor.cpu.widget.WidgetCPU
import com.velraria.temperature.monitor.cpu.widget.WidgetThermalLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    /**
     * Both are getters, so each use gets the shadow of the current test's application.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Allows exact alarms before each test, so the provider can schedule its refresh.
     */
    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /** The launcher adds the first widget: the system enables the provider and updates it. */
    private fun place(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): Int {
        // Creates the widget with the given layout and gives back its id; the provider only starts
        // working after it receives the enable intent below.
        val id = widgets.createWidget(provider, layout)
        widgets.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        return id
    }

    private fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()

    @Test
    fun cpuWidgetShowsTheTemperatureRefreshesEvery15sAndOpensTheApp() {
        val id = place(WidgetCPU::class.java, R.layout.widget_cpu)
        idleUntil { text(id, R.id.widgetCPU).endsWith("°C") }

        val next = alarms.peekNextScheduledAlarm()!!
        // The refresh is due between 10 and 15 s from now, which leaves room for the time already
        // spent waiting for the first text.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in 10_000..15_000)
        assertEquals("com.velraria.temperature.monitor.cpu.broadcast.widget.cpu.action.update", shadowOf(next.operation).savedIntent.action)

        prefs().edit().putBoolean("prefFahrenheitEnabled", true).commit()
        // Delivers the alarm's saved intent straight to the provider, as if the alarm had fired;
        // the redraw then uses the Fahrenheit setting written just before.
        widgets.getAppWidgetProviderFor(id).onReceive(app, shadowOf(next.operation).savedIntent)
        idleUntil { text(id, R.id.widgetCPU).endsWith("°F") }

        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widgetCPUContainer).performClick()
        assertEquals(ActivityMain::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        widgets.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        // The disable intent cancels the refresh, so no alarm is left.
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun thermalWidgetShowsNaWithoutThermalData() {
        val id = place(WidgetThermalLevel::class.java, R.layout.widget_thermal_level)
        // Without thermal data, the text shows the app's na string, and a refresh is still
        // scheduled.
        idleUntil { text(id, R.id.widgetThermalLevel) == app.getString(R.string.na) && alarms.peekNextScheduledAlarm() != null }
        // A thermal level of 0.5 maps to 50 percent.
        assertEquals(WidgetThermalLevel.thermalLevelPercent(
            com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataDynamic(thermalLevel = 0.5f)), 50)
    }
}
