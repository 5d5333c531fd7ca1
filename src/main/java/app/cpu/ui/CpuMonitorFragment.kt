/*
 * Shows live CPU information: the model, temperature, overall and per-core clock speeds and usage,
 * the active core count and the thermal status. Each resume builds a fresh coroutine scope and
 * starts a loop that asks CpuTemperatureReader for dynamic data about once a second and writes it
 * into the activity-scoped CpuViewModel. The observer set up in onViewCreated then redraws the
 * text views and bars from each new value. The temperature text is also redrawn when the
 * Fahrenheit preference in MonitorSettingsViewModel changes. onPause stops the reader and cancels
 * the scope, so polling runs only between resume and pause. A guide snackbar appears on a
 * first-run broadcast or a tap on the thermal title, and one still showing at pause is shown again
 * on the next resume.
 */
package app.cpu.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.CpuStaticListener
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataDynamic
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataStatic
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DynamicListener
import com.velraria.temperature.monitor.cpu.helper.DeviceHelper
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor
import com.velraria.temperature.monitor.cpu.widget.WidgetCPU
import com.velraria.temperature.monitor.cpu.widget.WidgetThermalLevel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.base.BaseFragment
import app.prefs.CpuFragmentBinding
import app.temperature.alarm.MonitorSettingsViewModel
import app.util.SnackbarLength
import app.util.registerAppReceiver
import app.util.showSnackbar
import app.util.unregisterAppReceiver
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import kotlin.math.roundToInt

class CpuMonitorFragment : BaseFragment<CpuFragmentBinding>() {

    private val tag: String = CpuMonitorFragment::class.java.simpleName

    private val adUnitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    companion object {
        fun newInstance() = CpuMonitorFragment().apply { arguments = Bundle() }
    }

    private lateinit var fragmentCPUVM: CpuViewModel
    private lateinit var fragmentPrefVM: MonitorSettingsViewModel

    private lateinit var inflater: LayoutInflater
    private var snackbar: Snackbar? = null
    /**
     * Set in onPause when a guide snackbar was showing or queued, and consumed once by the next
     * onResume.
     */
    private var guideOnResume = false
    /**
     * Assigned anew in startMonitoring on every resume and cancelled in onPause, so a cancelled
     * scope is replaced rather than reused.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * dismissDialogs dismisses each non-null entry and removes every key, null or not.
     */
    private val dialogs = HashMap<Int, Dialog?>()
    /**
     * Bound to the main looper; all of its callbacks and messages are cleared in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var deviceData: CpuTemperatureReader
    private lateinit var stringFormatter: StringFormatter

    /**
     * These three arrays start empty and are replaced in createCoreBars with one slot per core,
     * indexed by core number from 0.
     */
    private var coreLeftTextViews: Array<TextView?> = arrayOfNulls(0)
    private var coreRightTextViews: Array<TextView?> = arrayOfNulls(0)
    private var coreBars: Array<LinearProgressIndicator?> = arrayOfNulls(0)

    private var resumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to the activity, so staticData, dynamicData and
        // fahrenheitState are shared with anything else in the same activity.
        fragmentCPUVM = ViewModelProvider(requireActivity()).get(CpuViewModel::class.java)
        fragmentPrefVM = ViewModelProvider(requireActivity()).get(MonitorSettingsViewModel::class.java)

        // Used by createCoreBars to inflate one row per core.
        inflater = appContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        deviceData = CpuTemperatureReader(appContext)
        stringFormatter = StringFormatter(resources)

        // Service Start
        val notificationMonitorEnabled = prefs
                .getBoolean(
                        "prefNotificationMonitorEnabled",
                        false
                )
        // The service is started only when the stored flag is true; a missing key reads as false,
        // so nothing starts until the setting has been saved as true.
        if (notificationMonitorEnabled) {
            ServiceMonitor.start(
                    appContext
            )
        } // end if service should start

        // Track with g analytics
        val analyticsInstance = FirebaseAnalytics.getInstance(
                requireContext()
        )
        // Logs a "main_screen" event with no parameters each time the fragment is created,
        // including after re-creation.
        analyticsInstance.logEvent(
                "main_screen",
                null
        )
    }

    /**
     * Inflates the view binding without a parent view.
     */
    override fun inflateBinding(inflater: LayoutInflater) = CpuFragmentBinding.inflate(inflater)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        // Keep layout changes of this container from animating its parents
        binding.banner.layoutTransition.setAnimateParentHierarchy(
                false
        )
        /*
         * Create a CPU bar for each core
         */
        createCoreBars(
                fragmentCPUVM.staticData.cores
        )

        // The per-core rows above were sized from staticData.cores as the view model held it
        // before the request below is made.
        setupClickListeners()

        // The listener stores the result in the view model, then either shows the model name or
        // hides its row when the model is null.
        deviceData.requestCpuStatic(
                object : CpuStaticListener {
                    override fun onCpuStatic(dataStatic: DataStatic) {
                        fragmentCPUVM.setDataStatic(
                                dataStatic
                        )

                        // Update with received data
                        if (dataStatic.model == null) {
                            binding.overviewCpuModel.visibility = View.GONE
                        } else {
                            binding.overviewCpuModel.text = dataStatic.model
                        }
                    }
                }
        )

        // Runs for each new dynamicData value while the view lifecycle is at least started. The
        // per-core loop indexes coresClockSpeedMinKHz, coresClockSpeedMaxKHz, coresUsage and the
        // three view arrays by the position in coresClockSpeedKHzCurrent, so each of them must be
        // at least that long; a null view slot is skipped through ?., but a short array throws.
        fragmentCPUVM.dynamicData.observe(
                viewLifecycleOwner,
                { dataDynamic ->
                    if (dataDynamic.cpuTempCelsius >= 0 && dataDynamic.cpuTempCelsius <= 150) {
                        /*
                         * Readings outside 0..150 °C are ignored
                         */
                        updateTemperatureText()
                    } // end if temperature is valid

                    // Update usage
                    binding.overviewCpuUsagePercent.text = stringFormatter.formatPercent(
                            dataDynamic.cpuUsage
                    )
                    // setProgress with an animate flag exists only from API 24; older versions set
                    // the property, which takes no flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.overviewCpuUsageBar.setProgress(dataDynamic.cpuUsage, false)
                    } else {
                        binding.overviewCpuUsageBar.progress = dataDynamic.cpuUsage
                    }

                    // Update cpu clocks and usage
                    var coresActive = fragmentCPUVM.staticData.cores
                    // Counts positions in step with forEach, so it is the index shared by all the
                    // per-core lists.
                    var coreNum = 0
                    // Worked example: staticData.cores is 8 and two cores report a min or max of
                    // 0; both get the stopped text, coresActive falls to 6, and activeCores is
                    // formatted with 6 and 8.
                    dataDynamic.coresClockSpeedKHzCurrent.forEach { clockSpeed ->
                        // Set clock speed core num text
                        if (dataDynamic.coresClockSpeedMinKHz[coreNum] == 0 || dataDynamic.coresClockSpeedMaxKHz[coreNum] == 0) {
                            /*
                             * Core is stopped, reduces number of active cores
                             */
                            coreLeftTextViews[coreNum]?.text = String.format(
                                    getString(R.string.cpuStopped),
                                    coreNum + 1
                            )
                            // Only stopped cores lower the count; the starting value is the static
                            // total, not the length of the dynamic list.
                            --coresActive
                            // end if core is stopped
                        } else {
                            // Use min and max values
                            val min = DeviceHelper.convertKHzToGHz(
                                    dataDynamic.coresClockSpeedMinKHz[coreNum]
                            )
                            val max = DeviceHelper.convertKHzToGHz(
                                    dataDynamic.coresClockSpeedMaxKHz[coreNum]
                            )
                            val current = DeviceHelper.convertKHzToGHz(
                                    clockSpeed
                            )
                            // Format arguments in order: the 1-based core number, then the
                            // current, min and max speeds in GHz.
                            coreLeftTextViews[coreNum]?.text = String.format(
                                    getString(R.string.cpuActualMinMax),
                                    coreNum + 1,
                                    current,
                                    min,
                                    max
                            )
                        } // end else if core is active

                        // Set usage
                        val usage = dataDynamic.coresUsage[coreNum].roundToInt()
                        // Usage is rounded before display and progress, so 37.6 shows and draws as
                        // 38.
                        coreRightTextViews[coreNum]?.text = stringFormatter.formatPercent(
                                usage
                        )
                        // Same API split as the overall usage bar above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            coreBars[coreNum]?.setProgress(
                                    usage,
                                    false
                            )
                        } else {
                            coreBars[coreNum]?.progress = usage
                        }

                        // Increment core #
                        ++coreNum
                    } // end foreach core

                    // Update active cores text view
                    binding.overviewActiveCores.text = String.format(
                            getString(R.string.activeCores),
                            coresActive,
                            fragmentCPUVM.staticData.cores
                    )

                    // Display thermal level data if any is available
                    if (!dataDynamic.thermalLevel.isNaN() || dataDynamic.thermalStatus >= 0) {
                        // A thermal level that is not NaN takes priority and is read as a
                        // fraction, so 0.42 becomes 42. The status is only used when the level is
                        // NaN. A negative status together with a NaN level means no thermal data,
                        // and the card is left as it is.
                        // The card is only made visible here and never hidden in this class, so it
                        // stays shown once any thermal data has arrived.
                        binding.thermalLevelCard.visibility = View.VISIBLE
                        // The same percentage as the thermal widget and the monitor notification
                        val thermalLevel = WidgetThermalLevel.thermalLevelPercent(dataDynamic)!!
                        // Set text views
                        binding.thermalLevelName.text = thermalStatusName(
                                dataDynamic.thermalStatus
                        )
                        // With a level of 0.42 and a status of -1 the card still shows 42%, but
                        // the name and description are empty strings because negative statuses
                        // fall to the else branches below.
                        binding.thermalLevelDescription.text = thermalStatusDescription(
                                dataDynamic.thermalStatus
                        )
                        binding.thermalLevelText.text = stringFormatter.formatPercent(
                                thermalLevel
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.thermalLevelBar.setProgress(
                                    thermalLevel, false
                            )
                        } else {
                            binding.thermalLevelBar.progress = thermalLevel
                        }
                    } // end if there is thermal data
                }
        )
        // Passes the new value directly; if no dynamic data has arrived yet, updateTemperatureText
        // returns without changing the text.
        fragmentPrefVM.fahrenheitState.observe(
                viewLifecycleOwner,
                { inFahrenheit: Boolean -> updateTemperatureText(inFahrenheit) }
        )

        // Register broadcast receiver
        val filter = IntentFilter()
        // The action matches the one checked in statusReceiver, whose registration is undone in
        // onDestroy.
        filter.addAction("com.velraria.temperature.monitor.cpu.l_broadcast.action.all_start_app_done")
        registerAppReceiver(
                appContext,
                statusReceiver,
                filter
        )
    } // end fun

    /**
     * startMonitoring must run here because onPause cancels the scope, and a cancelled scope
     * cannot launch new coroutines.
     */
    override fun onResume() {
        super.onResume()

        ++resumeCount
        startMonitoring()
        WidgetCPU.updateWidgets(
                appContext
        )
        WidgetThermalLevel.updateWidgets(
                appContext
        )
        // The guide a pause took away comes back.
        if (guideOnResume) {
            // Cleared before showing so the guide is restored only once per pause.
            guideOnResume = false
            showCpuGuide()
        }
    }

    override fun onPause() {
        super.onPause()

        // Stopping the reader and cancelling the scope ends the polling loop at its next delay, so
        // no requests are made while paused.
        deviceData.stop()
        coroutineScope.cancel()

        if (snackbar != null) {
            // Records whether the guide was visible or queued before dismissing it, so onResume
            // can bring it back.
            guideOnResume = snackbar!!.isShownOrQueued
            snackbar!!.dismiss()
            snackbar = null
        } // end if
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister broadcast receiver
        unregisterAppReceiver(
                appContext,
                statusReceiver
        )

        // Any exception while clearing the handler is swallowed so the dialog cleanup below still
        // runs.
        try {
            handler.removeCallbacksAndMessages(
                    null
            )
        } catch (ignored: Exception) {
        }
        dismissDialogs()
    }

    override fun onDetach() {
        super.onDetach()
    }

    private val statusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is ignored.
            val action = intent.action ?: return

            if (action == "com.velraria.temperature.monitor.cpu.l_broadcast.action.all_start_app_done") {
                // The extra defaults to false, so a broadcast without it never shows the guide.
                val isFirstRun = intent.getBooleanExtra(
                        "com.velraria.temperature.monitor.cpu.l_broadcast.action.all_start_app_done.extra.first_run",
                        false
                )
                if (isFirstRun) {
                    showCpuGuide()
                } // end if first run
            } // end if done starting app

            return
        }
    }

    /**
     * The default reads the preference value at call time. Both early returns are needed: before
     * the first reading or before the preference is known, the current text is left as it is.
     */
    private fun updateTemperatureText(inFahrenheit: Boolean? = fragmentPrefVM.fahrenheitState.value) {
        val temp = fragmentCPUVM.dynamicData.value?.cpuTempCelsius ?: return
        val unitPreference = inFahrenheit ?: return

        val tempFormatted = stringFormatter.formatTemperature(
                temp,
                unitPreference
        )
        binding.overviewCpuTemperature.text = tempFormatted
    } // end fun

    private fun showCpuGuide() {
        // Indefinite, so it stays until dismissed; the reference is kept so onPause can dismiss it
        // and record whether it was shown.
        snackbar = showSnackbar(
                this,
                getString(R.string.thermalLevelFragmentCPUGuide),
                duration = SnackbarLength.LENGTH_INDEFINITE
        )
    } // end fun

    private fun dismissDialogs() {
        try {
            // Removing through the iterator lets entries go during the walk without a concurrent
            // modification error; any exception is only printed.
            val it: MutableIterator<Int> = dialogs.keys.iterator()
            while (it.hasNext()) {
                val key: Int = it.next()
                if (dialogs[key] != null) {
                    dialogs[key]!!.dismiss()
                } // end if
                it.remove()
            } // end foreach
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } // end fun

    /**
     * Creates a new coroutine scope, starts the reader and the polling loop.
     */
    private fun startMonitoring() {
        // SupervisorJob keeps one failing child from cancelling the scope, and Dispatchers.IO
        // keeps the polling off the main thread.
        coroutineScope = CoroutineScope(
                SupervisorJob() + Dispatchers.IO
        )
        // The reader is started before the loop begins so the first request is made on a started
        // reader.
        deviceData.start()
        startPolling()
    }

    /**
     * A loop which requests CPU dynamic data every second until the scope is cancelled.
     */
    private fun startPolling() {
        // The loop has no exit condition of its own; it ends only through cancellation, which is
        // checked at delay. Each request hands its result to the listener, which replaces
        // dynamicData and so triggers the observer.
        coroutineScope.launch(CoroutineName("init()")) {
            while (true) {
                deviceData.requestCpuDynamic(
                        object : DynamicListener {
                            override fun onDynamic(dataDynamic: DataDynamic) {
                                fragmentCPUVM.dynamicData.value = dataDynamic
                            }
                        }
                )
                // The next request comes 1000 ms after requestCpuDynamic returns, so the period is
                // one second plus the time of that call.
                delay(1000L)
            } // end while coroutine is not cancelled
        }
    }

    private fun setupClickListeners() {
        // Tapping the thermal title shows the guide at any time, not only on first run.
        binding.thermalLevelTitle.setOnClickListener(
                { _ ->
                    showCpuGuide()
                }
        )
    } // end fun

    /**
     * Maps PowerManager thermal status constants to display names; any other value, including a
     * negative one, gives an empty string.
     */
    private fun thermalStatusName(thermalStatus: Int) =
        when (thermalStatus) {
            PowerManager.THERMAL_STATUS_NONE -> appResources.getString(R.string.thermalStatusNone)
            PowerManager.THERMAL_STATUS_LIGHT -> appResources.getString(R.string.thermalStatusLight)
            PowerManager.THERMAL_STATUS_MODERATE -> appResources.getString(R.string.thermalStatusModerate)
            PowerManager.THERMAL_STATUS_SEVERE -> appResources.getString(R.string.thermalStatusSevere)
            PowerManager.THERMAL_STATUS_CRITICAL -> appResources.getString(R.string.thermalStatusCritical)
            PowerManager.THERMAL_STATUS_EMERGENCY -> appResources.getString(R.string.thermalStatusEmergency)
            PowerManager.THERMAL_STATUS_SHUTDOWN -> appResources.getString(R.string.thermalStatusShutdown)
            else -> ""
        }

    /**
     * Same mapping as thermalStatusName, but to the longer description strings, with an empty
     * string for unknown values.
     */
    private fun thermalStatusDescription(thermalStatus: Int) =
            when (thermalStatus) {
                PowerManager.THERMAL_STATUS_NONE -> appResources.getString(R.string.thermalStatusNoneDescription)
                PowerManager.THERMAL_STATUS_LIGHT -> appResources.getString(R.string.thermalStatusLightDescription)
                PowerManager.THERMAL_STATUS_MODERATE -> appResources.getString(R.string.thermalStatusModerateDescription)
                PowerManager.THERMAL_STATUS_SEVERE -> appResources.getString(R.string.thermalStatusSevereDescription)
                PowerManager.THERMAL_STATUS_CRITICAL -> appResources.getString(R.string.thermalStatusCriticalDescription)
                PowerManager.THERMAL_STATUS_EMERGENCY -> appResources.getString(R.string.thermalStatusEmergencyDescription)
                PowerManager.THERMAL_STATUS_SHUTDOWN -> appResources.getString(R.string.thermalStatusShutdownDescription)
                else -> ""
            }

    /**
     * Replaces the three arrays with new ones of coresTotal slots and fills slot n from the nth
     * inflated row. With zero cores the arrays are empty and no row is added.
     */
    private fun createCoreBars(coresTotal: Int) {
        coreLeftTextViews = arrayOfNulls(coresTotal)
        coreRightTextViews = arrayOfNulls(coresTotal)
        coreBars = arrayOfNulls(coresTotal)
        for (coreNum in 0 until coresTotal) {
            // Inflating with the parent but attachToRoot false takes layout params from
            // coresLayout, and the row is then added explicitly below.
            val barLayout = inflater.inflate(
                    R.layout.cpu_horizontal_bar_include,
                    binding.coresLayout,
                    false
            )
            binding.coresLayout.addView(
                    barLayout
            )
            coreLeftTextViews[coreNum] = barLayout.findViewById(
                    R.id.coreBarLeftTextView
            )
            coreRightTextViews[coreNum] = barLayout.findViewById(
                    R.id.coreBarRightTextView
            )
            coreBars[coreNum] = barLayout.findViewById(
                    R.id.coreHorizontalBar
            )
        } // end for
    } // end fun

}
