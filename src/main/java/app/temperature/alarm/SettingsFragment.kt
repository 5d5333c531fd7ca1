/*
 * Shows and edits the temperature monitor's settings: the Fahrenheit unit, theme, status-bar
 * metric, refresh period, high and low alarm thresholds, alarm sounds and permission status rows.
 * Each control reads its starting state from the activity-scoped MonitorSettingsViewModel, writes
 * changes back through it or SharedPref, and most changes are also sent as an internal broadcast
 * whose extra key is the same string as its action. Fields are filled in onCreate, the views and
 * listeners in onViewCreated, and observeState then collects the alarm-sound flows. A chosen sound
 * moves from the sound dialog or the system ringtone picker into those flows, and their collectors
 * persist it and refresh the views. Turning the monitor on goes through the notification
 * permission request, then the protected-app dialog, and only then saves the state and starts
 * ServiceMonitor; open dialogs are tracked in a map so onPause and the collectors can close them.
 */
package app.temperature.alarm

import android.animation.LayoutTransition
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.velraria.temperature.monitor.cpu.DeviceTemperatureMonitor
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.helper.DeviceHelper
import com.velraria.temperature.monitor.cpu.helper.IntentFactory
import com.velraria.temperature.monitor.cpu.helper.PermissionChecker
import com.velraria.temperature.monitor.cpu.helper.PermissionModels
import com.velraria.temperature.monitor.cpu.helper.PrefSoundSaver
import com.velraria.temperature.monitor.cpu.helper.ProtectedAppHelper
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import com.velraria.temperature.monitor.cpu.helper.StringFormatter
import com.velraria.temperature.monitor.cpu.service.ServiceMonitor
import com.velraria.temperature.monitor.cpu.widget.WidgetCPU
import com.google.android.material.slider.Slider
import app.cpu.ui.CpuViewModel
import app.base.BaseFragment
import app.prefs.PrefFragmentBinding
import app.util.SnackbarLength
import app.util.registerAppReceiver
import app.util.sendInternalBroadcast
import app.util.showSnackbar
import app.util.unregisterAppReceiver
import base.PurchaseState
import dialog.DialogFactory
import kotlinx.coroutines.launch
import model.SoundSelection
import util.FragmentLaunchers
import util.RingtoneNames
import util.runAsync
import util.ViewScopes
import kotlin.math.roundToInt

/**
 * Main preferences screen of the app.
 *
 * Hosts the temperature monitor settings (HIGH/LOW temperature alarms and
 * sound pickers), the display preferences (unit, theme, status-bar content,
 * refresh period), the permission status rows and the rate, share, contact
 * and rules entries.
 */
class SettingsFragment : BaseFragment<PrefFragmentBinding>() {
  /**
   * Built from appContext in onCreate and used for the app-settings, exact-alarm and
   * battery-settings intents. Click handlers that read it are attached in onViewCreated, which
   * runs after onCreate, so the lateinit is set by then.
   */
  private lateinit var intents: IntentFactory

  /**
   * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
   * that activity get. It holds the stored preferences and the alarmSoundStore flows the sound
   * controls feed.
   */
  private lateinit var fragmentPrefVM: MonitorSettingsViewModel
  /**
   * Read only in onViewCreated, for the current thermal level and status that decide whether the
   * thermal rows are shown.
   */
  private lateinit var fragmentCPUVM: CpuViewModel

  /**
   * Set by showAlarmSoundPicker before any ringtone pick can start, and read by onRingtonePicked
   * when the result comes back to decide which sound flow gets the selection. While it is null a
   * picker result is dropped.
   */
  private var alarmType: TemperatureAlarmType? = null

    /**
     * Creates the PrefFragmentBinding from the inflater; the binding that every view method here
     * reads is of this type.
     */
    override fun inflateBinding(inflater: LayoutInflater) = PrefFragmentBinding.inflate(inflater)

    private val TAG = SettingsFragment::class.java.simpleName
    /**
     * Must match between the two requestPermissions calls (onResume and updateMonitorEnabled) and
     * the check in onRequestPermissionsResult, or a notification grant is never handled.
     */
    private val NOTIFICATION_REQUEST_CODE = 2

    private val adUnitId = "ca-app-pub-0000000000000000/0000000000"

    /**
     * Built from resources in onCreate; turns stored or live values into the refresh-period,
     * thermal-level and temperature texts shown beside each slider.
     */
    private lateinit var stringFormatter: StringFormatter

    /**
     * Chooses which of the two sound flows and which dialog key a sound picker works on.
     */
    private enum class TemperatureAlarmType {
        HIGH_TEMPERATURE,
        LOW_TEMPERATURE
    }

  /**
   * The view models and helpers are created here, before any view exists, because onViewCreated
   * and every click handler read these lateinit fields; touching one earlier throws
   * UninitializedPropertyAccessException.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fragmentPrefVM = ViewModelProvider(requireActivity()).get(MonitorSettingsViewModel::class.java)
    fragmentCPUVM = ViewModelProvider(requireActivity()).get(CpuViewModel::class.java)
    stringFormatter = StringFormatter(resources)
    intents = IntentFactory(appContext)
  }

    /**
     * The ids are keys into the dialogs map. Putting a second dialog under the same key replaces
     * the map entry, so each key tracks at most one dialog at a time.
     */
    enum class PrefKey(val id: Int) {
        RATE(1),
        PREF_STATUS_BAR_INFO(2),
        PREF_PROTECTED_APP(3),
        PREF_PURCHASE(4),
        PROGRESS_BAR(5),
        PREF_DARK_THEME(6),
        RULES(7),
        PREF_ALARM_SOUND_HIGH_TEMPERATURE(8),
        PREF_ALARM_SOUND_LOW_TEMPERATURE(9),
    }

    /**
     * Starts true and is set false in onViewCreated when the device reports no thermal data;
     * showStatusBarInfoDialog reads it to leave out the thermal-level choice.
     */
    private var showAllItems = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle; nothing in this class reads the arguments.
         */
        fun newInstance() = SettingsFragment()
            .apply {
                arguments = Bundle()
            }

        // The Java slider listeners call these; each hands on to the fragment's own handler.
        @JvmStatic
        fun onRefreshPeriodSliderChanged(target: SettingsFragment, slider: Slider, value: Float, fromUser: Boolean) =
            target.updateRefreshPeriodLabel(slider, value, fromUser)

        @JvmStatic
        fun onHighCpuSliderChanged(target: SettingsFragment, slider: Slider, value: Float, fromUser: Boolean) =
            target.onHighCpuSliderChanged(slider, value, fromUser)

        @JvmStatic
        fun onHighThermalSliderChanged(target: SettingsFragment, slider: Slider, value: Float, fromUser: Boolean) =
            target.onHighThermalSliderChanged(slider, value, fromUser)

        @JvmStatic
        fun onLowThermalSliderChanged(target: SettingsFragment, slider: Slider, value: Float, fromUser: Boolean) =
            target.onLowThermalSliderChanged(slider, value, fromUser)

        @JvmStatic
        fun onLowCpuSliderChanged(target: SettingsFragment, slider: Slider, value: Float, fromUser: Boolean) =
            target.onLowCpuSliderChanged(slider, value, fromUser)
    }

    /**
     * Builds a new SharedPref on every access from requireContext(), so it works only while the
     * fragment is attached and throws IllegalStateException otherwise. Collectors, dialog
     * callbacks and onViewCreated all go through it.
     */
    private val Fragment.sharedPref: SharedPref
        get() = SharedPref(requireContext())

  /**
   * The launched intent's result is ignored; on return it runs reloadNotificationState, which
   * applies the monitor switch without showing the protected-app dialog again.
   */
  private val intentLauncher = FragmentLaunchers.registerForResult(this) { _, _ -> reloadNotificationState() }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires; the
     * picker's result goes to onRingtonePicked.
     */
    private val ringtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onRingtonePicked(result)
    }

  /**
   * Launched from the sound dialog's positive button with READ_MEDIA_AUDIO on Android 13 and later
   * or READ_EXTERNAL_STORAGE below. A grant of either opens the ringtone picker, an ordinary
   * denial does nothing, and a permanent denial shows an indefinite snackbar whose action opens
   * the app's settings.
   */
  private val permissionLauncher = FragmentLaunchers.registerForPermission(
    fragment = this,
            onGranted = { permission ->
                if (permission == android.Manifest.permission.READ_EXTERNAL_STORAGE || permission == android.Manifest.permission.READ_MEDIA_AUDIO) {
                    openRingtonePicker()
                }
            },
            onDenied = {
            },
            onPermanentlyDenied = { permission ->
                val message = when (permission) {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE -> getString(R.string.missingPermissionReadExternalStorage)
                    android.Manifest.permission.READ_MEDIA_AUDIO -> getString(R.string.missingPermissionMusicSound)
                    else -> null
                }
                if (message != null) {
                    val txt = String.format(getString(R.string.permissionNeverAskAgain), message)
                    showSnackbar(this@SettingsFragment, txt, R.string.settings, SnackbarLength.LENGTH_INDEFINITE) { openAppSettings() }
                }
            }
        )

    /**
     * Dialogs shown by this screen, keyed by PrefKey id. onPause empties it with
     * dismissAllDialogs, and the sound and protected-app flows remove single entries with
     * dismissDialogKey.
     */
    private val dialogs = HashMap<Int, Dialog>()

    /**
     * Handles only NOTIFICATION_REQUEST_CODE. When POST_NOTIFICATIONS is granted it calls
     * updateMonitorEnabled(false) again, which now gets past the permission check and goes on to
     * the protected-app step. When it is refused, a snackbar links to the app settings, the
     * monitor switch is turned off and the monitor controls are greyed out.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            // Walks by index because permissions and grantResults are parallel arrays:
            // grantResults[i] is the answer for permissions[i].
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (permission == android.Manifest.permission.POST_NOTIFICATIONS) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        updateMonitorEnabled(false)
                    } else {
                        val missingPermissionText = getString(R.string.missingPermissionPostNotifications)
                        val permissionNotAllowedText = String.format(getString(R.string.permissionNotAllowed), missingPermissionText)

                        showSnackbar(this@SettingsFragment, permissionNotAllowedText, R.string.settings, SnackbarLength.LENGTH_INDEFINITE) {
                            PurchaseState.markExternalLaunch()
                            startActivity(IntentFactory(appContext).appSettings())
                        }
                        binding.notiMonitorSwitch.isChecked = false
                        disableMonitorControls()
                    }
                }
            }
        }
    }

    /**
     * Redraws the permission rows each time the screen comes back, since the user may have changed
     * them in system settings. On Android 13 and later, if the monitor switch is on but
     * notifications are not allowed, the permission is asked for again.
     */
    override fun onResume() {
        super.onResume()
        updateStatusIndicators()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (binding.notiMonitorSwitch.isChecked)
                if (!PermissionModels.isGranted(appContext, android.Manifest.permission.POST_NOTIFICATIONS))
                    requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE)
    }

    /**
     * Closes and forgets every tracked dialog so none is left open while the screen is not in
     * front.
     */
    override fun onPause() {
      super.onPause()
      dismissAllDialogs()
    }

    override fun onStart() {
      super.onStart()
    }

    override fun onStop() {
      super.onStop()
    }

    /**
     * Removes serviceDisabledReceiver, which onViewCreated registers on appContext.
     */
    override fun onDestroy() {
      super.onDestroy()
      unregisterAppReceiver(appContext, serviceDisabledReceiver)
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }

    override fun onDetach() {
      super.onDetach()
    }

    /**
     * Recurses through the whole view tree, setting each child before descending into it. Enabling
     * skips the continuous-sound switch and its text for an alarm whose sound title is null, so
     * those stay as they were; disabling reaches every child. Example: with no high-alarm sound
     * chosen, enabling highAlarmCard enables everything in it except the two high continuous-sound
     * views.
     */
    private fun setChildrenEnabled(viewGroup: ViewGroup, enabled: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (enabled) {
                // The continuous-sound controls stay disabled while their alarm has no sound
                if (fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.value.title == null
                    && (child.id == R.id.prefHighTemperatureAlarmSoundContinuousSwitch
                    || child.id == R.id.prefHighTemperatureAlarmSoundContinuousTextView)) {
                    continue
                }
                if (fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.value.title == null
                    && (child.id == R.id.prefLowTemperatureAlarmSoundContinuousSwitch
                    || child.id == R.id.prefLowTemperatureAlarmSoundContinuousTextView)) {
                    continue
                }
            }
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setChildrenEnabled(child, enabled)
            }
        }
    }

    /**
     * Click listeners on the switches run after the switch has already toggled, so each handler
     * reads the new isChecked value. The two threshold value texts open the thermal guide snackbar
     * rather than any editor.
     */
    private fun bindClickListeners() {
        // core settings
        binding.purchaseCard.setOnClickListener { PurchaseState.openPurchase(requireActivity(), "settings_fragment") }
        binding.fahrenheitSwitch.setOnClickListener { saveFahrenheitUnit() }
        binding.themeRow.setOnClickListener { showThemeDialog() }
        binding.notiMonitorSwitch.setOnClickListener { updateMonitorEnabled(false) }
        binding.statusBarRow.setOnClickListener { showStatusBarInfoDialog() }

        // high-temperature thermal
        binding.highThermalAlarmSwitch.setOnClickListener { saveHighThermalAlarmEnabled() }
        binding.highThermalThresholdValueText.setOnClickListener { showThermalGuide() }

        // high-temperature CPU
        binding.highCpuAlarmSwitch.setOnClickListener { saveHighCpuAlarmEnabled() }
        // The picker is told which alarm it serves; the choice comes back through the high or low
        // sound flow.
        binding.highSoundSelectButton.setOnClickListener { showAlarmSoundPicker(TemperatureAlarmType.HIGH_TEMPERATURE) }
        binding.highSoundContinuousSwitch.setOnClickListener { saveHighAlarmContinuous() }

        // low-temperature thermal
        binding.lowThermalAlarmSwitch.setOnClickListener { saveLowThermalAlarmEnabled() }
        binding.lowThermalThresholdValueText.setOnClickListener { showThermalGuide() }

        // low-temperature CPU
        binding.lowCpuAlarmSwitch.setOnClickListener { saveLowCpuAlarmEnabled() }
        binding.lowSoundSelectButton.setOnClickListener { showAlarmSoundPicker(TemperatureAlarmType.LOW_TEMPERATURE) }
        binding.lowSoundContinuousSwitch.setOnClickListener { saveLowAlarmContinuous() }

        // app info
        binding.rateRow.setOnClickListener { openRatePage() }
        binding.shareRow.setOnClickListener { shareApp() }
        binding.contactRow.setOnClickListener { openContact() }
        binding.rulesRow.setOnClickListener { handleRulesRow() }
    }

    /**
     * Runs the steps to turn the monitor on or off. Example, turning on: permission present,
     * forceDisable false and switch checked, so the protected-app dialog opens and this returns
     * without saving. The save comes later through reloadNotificationState, which passes true to
     * skip that branch. Turning off: the switch is unchecked, so the state is saved, the service
     * stopped and the controls greyed out.
     */
    private fun updateMonitorEnabled(forceDisable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without the notification permission on Android 13 and later nothing is saved yet;
            // onRequestPermissionsResult calls back in here once it is granted.
            if (!PermissionModels.isGranted(appContext, android.Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE)
                return
            }
        }

        // forceDisable true only skips the protected-app dialog; the switch's own state still
        // decides on or off below.
        if (!forceDisable) {
            if (binding.notiMonitorSwitch.isChecked) {
                showProtectedAppPicker()
                return
            }
        }

        // The new state is stored before the service is started or stopped.
        fragmentPrefVM.setNotificationMonitorEnabled(binding.notiMonitorSwitch.isChecked)

        if (binding.notiMonitorSwitch.isChecked) {
            // After starting the service the four monitor groups are enabled and the dimmed labels
            // are restored to full opacity.
            ServiceMonitor.start(appContext)
            setChildrenEnabled(binding.refreshPeriodRow, true)
            setChildrenEnabled(binding.highAlarmCard, true)
            setChildrenEnabled(binding.lowAlarmCard, true)
            setChildrenEnabled(binding.statusBarRow, true)
            binding.highAlarmText.alpha = 1.0f
            binding.lowAlarmText.alpha = 1.0f
            binding.highThermalThresholdValueText.alpha = 1.0f
            binding.lowThermalThresholdValueText.alpha = 1.0f

            showSnackbar(this@SettingsFragment, getString(R.string.notiSometimesTakeUp10s), duration = SnackbarLength.LENGTH_SECOND_10)
        } else {
            ServiceMonitor.stop(appContext)
            disableMonitorControls()
        }
    }

    /**
     * Greys out the same four groups that updateMonitorEnabled enables and dims the four labels to
     * a third of full opacity. It neither stops the service nor saves anything, so callers do that
     * themselves when needed.
     */
    private fun disableMonitorControls() {
        setChildrenEnabled(binding.refreshPeriodRow, false)
        setChildrenEnabled(binding.highAlarmCard, false)
        setChildrenEnabled(binding.lowAlarmCard, false)
        setChildrenEnabled(binding.statusBarRow, false)
        binding.highAlarmText.alpha = 0.33f
        binding.lowAlarmText.alpha = 0.33f
        binding.highThermalThresholdValueText.alpha = 0.33f
        binding.lowThermalThresholdValueText.alpha = 0.33f
    }

    /**
     * Fills every control from the stored preferences, then attaches listeners, so setting the
     * initial slider values does not reach the change listeners. It ends by registering the
     * service-disabled receiver and starting observeState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the banner's own layout changes from animating its ancestors.
        binding.banner.layoutTransition.setAnimateParentHierarchy(false)
        // If the root view is missing, is not a ViewGroup or has no LayoutTransition, the
        // exception is printed and setup carries on without the CHANGING animation.
        try {
            val parent = view.findViewById<View>(R.id.fragmentPrefMain) as ViewGroup
            val transition = parent.layoutTransition
            transition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Read once from the current LiveData value. If there is no value yet, both are null, the
        // check below is false and the thermal rows stay visible. Example: level NaN and status -1
        // hide the four thermal rows and set showAllItems to false.
        val thermalLevel = fragmentCPUVM.dynamicData.value?.thermalLevel
        val thermalStatus = fragmentCPUVM.dynamicData.value?.thermalStatus

        // Hide the thermal-level options on devices that report no thermal data
        if (thermalLevel?.isNaN() == true && thermalStatus?.let { it < 0 } == true) {
            binding.highThermalLevelRow.visibility = View.GONE
            binding.lowThermalLevelRow.visibility = View.GONE
            binding.highThermalAlarmRow.visibility = View.GONE
            binding.lowThermalAlarmRow.visibility = View.GONE
            showAllItems = false
        }

        bindClickListeners()

        fragmentPrefVM.fahrenheitState.observe(viewLifecycleOwner) { value ->
            binding.fahrenheitSwitch.isChecked = value
        }

        // The stored theme id is parsed as a number and used as a position in ThemeMode.entries,
        // so stored ids must be the decimal positions of the entries; a non-numeric value throws
        // NumberFormatException.
        binding.themeSummary.text = getString(SharedPref.Companion.ThemeMode.entries[Integer.parseInt(sharedPref.getStringPreference("prefTheme", SharedPref.Companion.ThemeMode.SYSTEM.id))].stringId)

        // The label follows the slider as it moves, but the period is saved and broadcast only
        // when the touch ends, so values passed over while dragging are never stored.
        binding.refreshPeriodValueText.text = stringFormatter.formatRefreshPeriod(fragmentPrefVM.refreshDataPeriod)
        binding.refreshPeriodSlider.value = fragmentPrefVM.refreshDataPeriod.toFloat()
        binding.refreshPeriodSlider.addOnChangeListener(RefreshPeriodSliderListener(this))
        binding.refreshPeriodSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                fragmentPrefVM.setRefreshDataPeriod(slider.value.toInt())
                // Sends the new period as an Int, under an extra key equal to the action string,
                // as every broadcast in this class does.
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.refresh_data_period_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.refresh_data_period_changed", slider.value.toInt()))
            }
        })

        // If the monitor is stored as off, the alarm and status-bar controls start greyed out.
        binding.notiMonitorSwitch.isChecked = fragmentPrefVM.isNotificationMonitorEnabled
        if (!fragmentPrefVM.isNotificationMonitorEnabled) disableMonitorControls()

        // Same position rule as the theme summary: the stored metric id must parse to an index
        // into MonitorMetric.entries.
        binding.statusBarSummary.text = getString(SharedPref.Companion.MonitorMetric.entries[Integer.parseInt(sharedPref.getStringPreference("prefNotiMonitorStatusBar", SharedPref.Companion.MonitorMetric.CPU_USAGE.id))].stringId)

        binding.highThermalAlarmSwitch.isChecked = fragmentPrefVM.isOverheatingThermalLevelEnabled
        if (binding.highThermalAlarmSwitch.isChecked) binding.highThermalAlarmRow.visibility = View.VISIBLE
        // The stored level is formatted with formatThermalLevel here, while the live slider value
        // goes through formatThermalLevelValue.
        binding.highThermalThresholdValueText.text = stringFormatter.formatThermalLevel(fragmentPrefVM.overheatingThermalLevel)
        binding.highThermalThresholdSlider.value = fragmentPrefVM.overheatingThermalLevel.toFloat()
        binding.highThermalThresholdSlider.addOnChangeListener(HighThermalSliderListener(this))
        binding.highThermalThresholdSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                fragmentPrefVM.setOverheatingThermalLevel(slider.value.toInt())
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_thermal_level_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_thermal_level_changed", slider.value.toInt()))
            }
        })

        binding.highCpuAlarmSwitch.isChecked = fragmentPrefVM.isOverheatingCpuTemperatureEnabled
        if (binding.highCpuAlarmSwitch.isChecked) binding.highCpuAlarmRow.visibility = View.VISIBLE
        // fahrenheitState.value must already hold a value here, or the !! throws
        // NullPointerException.
        binding.highCpuThresholdValueText.text = stringFormatter.formatTemperature(fragmentPrefVM.overheatingCpuTemperature, fragmentPrefVM.fahrenheitState.value!!)
        binding.highCpuThresholdSlider.value = fragmentPrefVM.overheatingCpuTemperature.toFloat()
        binding.highCpuThresholdSlider.addOnChangeListener(HighCpuSliderListener(this))
        binding.highCpuThresholdSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                fragmentPrefVM.setOverheatingCpuTemperature(slider.value.toInt())
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_changed", slider.value.toInt()))
            }
        })

        binding.lowThermalAlarmSwitch.isChecked = fragmentPrefVM.isLowTemperatureThermalLevelEnabled
        if (binding.lowThermalAlarmSwitch.isChecked) binding.lowThermalAlarmRow.visibility = View.VISIBLE
        binding.lowThermalThresholdValueText.text = stringFormatter.formatThermalLevel(fragmentPrefVM.lowTemperatureThermalLevel)
        binding.lowThermalThresholdSlider.value = fragmentPrefVM.lowTemperatureThermalLevel.toFloat()
        binding.lowThermalThresholdSlider.addOnChangeListener(LowThermalSliderListener(this))
        binding.lowThermalThresholdSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                fragmentPrefVM.setLowTemperatureThermalLevel(slider.value.toInt())
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_thermal_level_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_thermal_level_changed", slider.value.toInt()))
            }
        })

        binding.lowCpuAlarmSwitch.isChecked = fragmentPrefVM.isLowTemperatureCpuTemperatureEnabled
        if (binding.lowCpuAlarmSwitch.isChecked) binding.lowCpuAlarmRow.visibility = View.VISIBLE
        binding.lowCpuThresholdValueText.text = stringFormatter.formatTemperature(fragmentPrefVM.lowTemperatureCpuTemperature, fragmentPrefVM.fahrenheitState.value!!)
        binding.lowCpuThresholdSlider.value = fragmentPrefVM.lowTemperatureCpuTemperature.toFloat()
        binding.lowCpuThresholdSlider.addOnChangeListener(ThermalSliderListener(this))
        binding.lowCpuThresholdSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                fragmentPrefVM.setLowTemperatureCpuTemperature(slider.value.toInt())
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_cpu_temperature_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_cpu_temperature_changed", slider.value.toInt()))
            }
        })

        // Shown as plain text, not read from the package.
        binding.versionText.text = "2.1.2"
        // The receiver is registered for this one action only.
        val filter = IntentFilter()
        filter.addAction("com.velraria.temperature.monitor.cpu.l_broadcast.action.service_disabled")
        registerAppReceiver(appContext, serviceDisabledReceiver, filter)
        // Started after the views hold their stored values, so the collectors only overwrite them
        // with flow values.
        observeState()
    }

    /**
     * A collect suspends for as long as its flow keeps going, so each collector gets its own
     * launch to let them run side by side. Several launches collect the same flow so that saving,
     * summary text, card enabling and dialog closing each happen on every emission.
     */
    private fun observeState() {
        ViewScopes.start(this) {
            launch {
                fragmentPrefVM.alarmSoundStore.overheatingSoundContinuous.collect { checked -> applyContinuous(checked) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.collect { sel -> applySound(sel) }
            }
            launch {
                // A null title shows the default label rather than an empty summary.
                fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.collect { binding.highSoundSummary.text = it.title ?: getString(R.string.defaultt) }
            }
            launch {
                // Re-running setChildrenEnabled after a sound change rechecks its rule for the
                // continuous-sound views; this happens only while the monitor switch is on.
                fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.collect {
                    if (binding.notiMonitorSwitch.isChecked) setChildrenEnabled(binding.highAlarmCard, true)
                }
            }
            launch {
                // Any new high-alarm selection closes the high sound dialog if it is still open.
                fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.collect { dismissDialogKey(PrefKey.PREF_ALARM_SOUND_HIGH_TEMPERATURE) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowTemperatureSoundContinuous.collect { checked -> applyLowContinuous(checked) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.collect { sel -> applyLowSound(sel) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.collect { binding.lowSoundSummary.text = it.title ?: getString(R.string.defaultt) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.collect {
                    if (binding.notiMonitorSwitch.isChecked) setChildrenEnabled(binding.lowAlarmCard, true)
                }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.collect { dismissDialogKey(PrefKey.PREF_ALARM_SOUND_LOW_TEMPERATURE) }
            }
            // Purchase visibility and the contact label are set once when these coroutines start;
            // a later purchase does not change them here.
            launch {
                binding.purchaseCard.visibility =
                        if (!PurchaseState.isPurchased()) View.VISIBLE else View.GONE
            }
            launch {
                binding.contactText.text =
                        if (PurchaseState.isPurchased())
                            getString(R.string.contact_vip_support_title)
                        else
                            getString(R.string.contact_support_title)
            }
        }
    }

    /**
     * Stores the chosen sound. A selection with no URI counts as no sound, and its summary is
     * hidden.
     */
    private fun applySound(sel: SoundSelection) {
        val enabled = sel.uri != null
        // Writes the selection under the high-alarm key through PrefSoundSaver, handed to runAsync
        // rather than run inline.
        runAsync(
                task = PrefSoundSaver(sharedPref, sel, "prefOverheatingAlarmSoundSelected")
        )
        applySumVisibility(enabled)
    }

    private fun applySumVisibility(enabled: Boolean) {
        binding.highSoundSummary.visibility =
                if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the switch and the stored flag in line with the flow. Setting isChecked from code does
     * not fire the switch's click listener, so this does not call saveHighAlarmContinuous again.
     */
    private fun applyContinuous(checked: Boolean) {
        binding.highSoundContinuousSwitch.isChecked = checked
        sharedPref.setBooleanPreferenceAsync("prefOverheatingAlarmSoundContinuous", checked)
    }

    /**
     * Low-alarm twin of applySound: a selection with no URI counts as no sound and hides the low
     * summary; the selection is saved under the low-alarm key.
     */
    private fun applyLowSound(sel: SoundSelection) {
        val enabled = sel.uri != null
        runAsync(
                task = PrefSoundSaver(sharedPref, sel, "prefLowTemperatureAlarmSoundSelected")
        )
        applyLowSumVisibility(enabled)
    }

    private fun applyLowSumVisibility(enabled: Boolean) {
        binding.lowSoundSummary.visibility =
                if (enabled) View.VISIBLE else View.GONE
    }

    private fun applyLowContinuous(checked: Boolean) {
        binding.lowSoundContinuousSwitch.isChecked = checked
        sharedPref.setBooleanPreferenceAsync("prefLowTemperatureAlarmSoundContinuous", checked)
    }

    /**
     * Without a network connection the rules dialog is not built; the user is sent to the
     * connectivity panel or shown a snackbar instead.
     */
    private fun handleRulesRow() {
        if (!DeviceHelper.isNetworkAvailable(appContext)) {
            showInternetPanel()
            return
        }
        showRulesDialog()
    }

    /**
     * On Android 10 and later the system internet connectivity panel is opened when some activity
     * can handle it; otherwise, and on older versions, a no-connection snackbar is shown.
     */
    private fun showInternetPanel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
            val context: Context? = activity
            if (context != null && intent.resolveActivity(context.packageManager) != null) {
                startActivity(intent)
                return
            }
        }
        showSnackbar(this, getString(R.string.noInternetConnection), duration = SnackbarLength.LENGTH_LONG)
    }

    /**
     * The two choices are terms then privacy policy. The tapped label is matched back by string,
     * so if both strings were equal the terms branch would always win. Any exception while
     * building or showing is printed.
     */
    private fun showRulesDialog() {
        try {
            val builder = AlertDialog.Builder(appContext)
            builder.setTitle(R.string.prefRules)
            val privacyPolicy = getString(R.string.prefRulesPrivacyPolicy)
            val terms = getString(R.string.prefRulesTerms)
            val items = arrayOf(terms, privacyPolicy)
            builder.setItems(items) { _, index ->
                val label = items[index]
                if (label == terms) {
                    PurchaseState.openTerms(requireActivity() as AppCompatActivity)
                } else if (label == privacyPolicy) {
                    PurchaseState.openPrivacyPolicy(requireActivity() as AppCompatActivity)
                }
            }
            builder.setNegativeButton(R.string.cancel) { _, _ -> }

            val dialog = builder.create()

            val activity: Activity? = activity
            // The dialog is shown only while the hosting activity exists and is not finishing, but
            // it is tracked under RULES either way.
            if (activity != null && !activity.isFinishing) {
                dialog.show()
            }
            dialogs[PrefKey.RULES.id] = dialog

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers every ThemeMode keyed by its id, preselecting the stored theme. A choice is saved,
     * shown in the summary and applied at once through DeviceTemperatureMonitor.applyTheme.
     */
    private fun showThemeDialog() {
    val options = ArrayMap<String, String>()
    for (mode in SharedPref.Companion.ThemeMode.entries) {
        options[mode.id] = getString(mode.stringId)
    }
    val dialog = DialogFactory.listDialog(
        context = appContext,
        title = getString(R.string.prefTheme),
        options = options,
        defaultSelectedId = Integer.parseInt(sharedPref.getStringPreference("prefTheme", SharedPref.Companion.ThemeMode.SYSTEM.id)),
        closeOnSelect = true,
        cancelId = R.string.cancel,
        onItemClicked = { selectedId ->
          sharedPref.putStringPreference("prefTheme", selectedId)
          val themeNameId = SharedPref.Companion.ThemeMode.entries[Integer.parseInt(selectedId)].stringId
          binding.themeSummary.text = getString(themeNameId)
          DeviceTemperatureMonitor.applyTheme(selectedId)
        }
      )
    dialog.show()
    dialogs[PrefKey.PREF_DARK_THEME.id] = dialog
  }

    /**
     * The stored threshold numbers are passed unchanged; only the unit flag given to
     * formatTemperature changes. After that the new flag is broadcast and the home-screen widgets
     * are asked to redraw.
     */
    private fun saveFahrenheitUnit() {
        fragmentPrefVM.setFahrenheitEnabled(binding.fahrenheitSwitch.isChecked) // save changes to shared pref
        binding.highCpuThresholdValueText.text = stringFormatter.formatTemperature(fragmentPrefVM.overheatingCpuTemperature, binding.fahrenheitSwitch.isChecked)
        binding.lowCpuThresholdValueText.text = stringFormatter.formatTemperature(fragmentPrefVM.lowTemperatureCpuTemperature, binding.fahrenheitSwitch.isChecked)
        sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.fahrenheit_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.fahrenheit_changed", binding.fahrenheitSwitch.isChecked))
        WidgetCPU.updateWidgets(appContext)
    }

    /**
     * Writes only to the store flow; the applyLowContinuous collector then saves the flag and
     * syncs the switch.
     */
    private fun saveLowAlarmContinuous() {
        val enabled = binding.lowSoundContinuousSwitch.isChecked
        fragmentPrefVM.alarmSoundStore.lowTemperatureSoundContinuous.value = enabled
    }

    private fun saveHighAlarmContinuous() {
        val enabled = binding.highSoundContinuousSwitch.isChecked
        fragmentPrefVM.alarmSoundStore.overheatingSoundContinuous.value = enabled
    }

    /**
     * Each of these four handlers does the same three steps for its own switch: save through the
     * view model, show or hide the threshold row, and broadcast the new Boolean.
     */
    private fun saveLowCpuAlarmEnabled() {
        fragmentPrefVM.setLowTemperatureCpuTemperatureEnabled(binding.lowCpuAlarmSwitch.isChecked)
        binding.lowCpuAlarmRow.visibility = if (binding.lowCpuAlarmSwitch.isChecked) View.VISIBLE else View.GONE
        sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_cpu_temperature_enabled_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_cpu_temperature_enabled_changed", binding.lowCpuAlarmSwitch.isChecked))
    }

    private fun saveLowThermalAlarmEnabled() {
        fragmentPrefVM.setLowTemperatureThermalLevelEnabled(binding.lowThermalAlarmSwitch.isChecked)
        binding.lowThermalAlarmRow.visibility = if (binding.lowThermalAlarmSwitch.isChecked) View.VISIBLE else View.GONE
        sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_thermal_level_enabled_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.low_temperature_alarm_by_thermal_level_enabled_changed", binding.lowThermalAlarmSwitch.isChecked))
    }

    private fun saveHighCpuAlarmEnabled() {
        fragmentPrefVM.setOverheatingCpuTemperatureEnabled(binding.highCpuAlarmSwitch.isChecked)
        binding.highCpuAlarmRow.visibility = if (binding.highCpuAlarmSwitch.isChecked) View.VISIBLE else View.GONE
        sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_enabled_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_cpu_temperature_enabled_changed", binding.highCpuAlarmSwitch.isChecked))
    }

    private fun saveHighThermalAlarmEnabled() {
        fragmentPrefVM.setOverheatingThermalLevelEnabled(binding.highThermalAlarmSwitch.isChecked)
        binding.highThermalAlarmRow.visibility = if (binding.highThermalAlarmSwitch.isChecked) View.VISIBLE else View.GONE
        sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_thermal_level_enabled_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.high_temperature_alarm_by_thermal_level_enabled_changed", binding.highThermalAlarmSwitch.isChecked))
    }

    private fun openRatePage() {
        PurchaseState.showRateDialog(childFragmentManager)
    }

    private fun shareApp() {
        PurchaseState.shareApp(requireActivity())
    }

    /**
     * Records which alarm is being edited and opens the sound dialog, passing null as the remove
     * label when that alarm has no sound title. The positive button asks for audio access, which
     * opens the ringtone picker once granted; neutral sets the system default alarm URI with the
     * default label; negative sets a selection with null title and URI, which applySound treats as
     * no sound.
     */
    private fun showAlarmSoundPicker(type: TemperatureAlarmType) {
        alarmType = type
        val dialog = DialogFactory.soundDialog(
            context = requireContext(),
            defaultSwitchIsChecked = true,
            title = getString(R.string.prefTemperatureAlarmSound),
            description = getString(R.string.prefAlarmSoundDialogText),
            removeLabel = when (alarmType) {
                TemperatureAlarmType.HIGH_TEMPERATURE -> if (fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.value.title == null) null else getString(R.string.remove)
                TemperatureAlarmType.LOW_TEMPERATURE -> if (fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.value.title == null) null else getString(R.string.remove)
                else -> null
            },
            highlightedLabel = getString(R.string.defaultt),
            cancelLabel = getString(R.string.select)
        ) { which ->
            val soundFlow = if (type == TemperatureAlarmType.HIGH_TEMPERATURE) fragmentPrefVM.alarmSoundStore.overheatingSoundSettings else fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> permissionLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_AUDIO
                    else android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                DialogInterface.BUTTON_NEUTRAL -> soundFlow.value = SoundSelection(true, getString(R.string.defaultt), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                DialogInterface.BUTTON_NEGATIVE -> soundFlow.value = SoundSelection(true, null, null)
            }
        }

        // Tracked under the alarm's key so the matching sound flow can close it once a selection
        // arrives.
        if (type == TemperatureAlarmType.HIGH_TEMPERATURE) {
            dialogs[PrefKey.PREF_ALARM_SOUND_HIGH_TEMPERATURE.id] = dialog
        } else if (type == TemperatureAlarmType.LOW_TEMPERATURE) {
            dialogs[PrefKey.PREF_ALARM_SOUND_LOW_TEMPERATURE.id] = dialog
        }

        dialog.show()
    }

    /**
     * Asks the system picker for alarm sounds, preselecting the default alarm URI;
     * markExternalLaunch is called before the launch, as it is before the other outside-screen
     * launches here.
     */
    private fun openRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        }
        PurchaseState.markExternalLaunch()
        ringtoneLauncher.launch(intent)
    }

    private fun openAppSettings() {
        PurchaseState.markExternalLaunch()
        startActivity(intents.appSettings())
    }

    /**
     * A cancelled pick leaves everything as it was. The URI is read with the typed getter on
     * Android 13 and later and with the deprecated one plus a safe cast before that; missing data
     * gives a null URI. A null URI, as the picker returns for silent, makes a selection that
     * applySound treats as no sound; the title falls back to the unknown label.
     */
    private fun onRingtonePicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val uri: Uri? = if (data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                val extra = data.getParcelableExtra<Parcelable>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                extra as? Uri
            }
        } else {
            null
        }
        val title = RingtoneNames.resolve(appContext, uri, getString(R.string.unknown))
        val selection = SoundSelection(true, title, uri)
        // With alarmType still null no flow is written and the pick is dropped.
        when (alarmType) {
            TemperatureAlarmType.HIGH_TEMPERATURE -> fragmentPrefVM.alarmSoundStore.overheatingSoundSettings.value = selection
            TemperatureAlarmType.LOW_TEMPERATURE -> fragmentPrefVM.alarmSoundStore.lowTemperatureSoundSettings.value = selection
            else -> return
        }
    }

    /**
     * When the service reports itself disabled, the monitor switch is unchecked and the controls
     * are greyed out; the stored preference is not touched here.
     */
    private val serviceDisabledReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.velraria.temperature.monitor.cpu.l_broadcast.action.service_disabled" -> {
                    binding.notiMonitorSwitch.isChecked = false
                    onServiceDisabled()
                }
            }
        }
    }

    private fun onServiceDisabled() {
        disableMonitorControls()
    }

    /**
     * Lists MonitorMetric choices keyed by id and preselects the stored one. A choice is saved,
     * shown by its position in MonitorMetric.entries and broadcast as the id string.
     */
    private fun showStatusBarInfoDialog() {
        val options = ArrayMap<String, String>()
        // Counts positions from zero; the check below compares that position, as a string, with
        // THERMAL_LEVEL.id rather than the metric's own id.
        var index = 0
        for (metric in SharedPref.Companion.MonitorMetric.entries) {
            // The thermal level entry is offered only when the device reports thermal data
            if (index.toString() != SharedPref.Companion.MonitorMetric.THERMAL_LEVEL.id || showAllItems) {
                options[metric.id] = getString(metric.stringId)
            }
            index++
        }
        val dialog = DialogFactory.listDialog(
            context = appContext,
            title = getString(R.string.statusBarInfo),
            options = options,
            defaultSelectedId = Integer.parseInt(sharedPref.getStringPreference("prefNotiMonitorStatusBar", SharedPref.Companion.MonitorMetric.CPU_USAGE.id)),
            closeOnSelect = true,
            cancelId = R.string.cancel,
            onItemClicked = { selectedId ->
                sharedPref.putStringPreference("prefNotiMonitorStatusBar", selectedId)
                binding.statusBarSummary.text = getString(SharedPref.Companion.MonitorMetric.entries[Integer.parseInt(selectedId)].stringId)
                sendInternalBroadcast(appContext, Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.noti_monitor_status_bar_info_changed").putExtra("com.velraria.temperature.monitor.cpu.l_broadcast.action.noti_monitor_status_bar_info_changed", selectedId))
            }
        )

        dialog.show()

        dialogs[PrefKey.PREF_STATUS_BAR_INFO.id] = dialog
    }

    /**
     * Stays until dismissed, because the snackbar is indefinite.
     */
    private fun showThermalGuide() {
        showSnackbar(this@SettingsFragment, getString(R.string.thermalLevelFragmentSettingsGuide), duration = SnackbarLength.LENGTH_INDEFINITE)
    }

    /**
     * Only the label follows the slider; the period is saved in the touch listener. Example: a
     * value of 4.6 is rounded to 5 before formatting.
     */
    private fun updateRefreshPeriodLabel(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.refreshPeriodValueText.text = stringFormatter.formatRefreshPeriod(value.roundToInt())
    }

    /**
     * Live label for the high CPU slider, rounded to an Int and formatted in the current unit;
     * fahrenheitState must hold a value or the !! throws.
     */
    private fun onHighCpuSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.highCpuThresholdValueText.text = stringFormatter.formatTemperature(value.roundToInt(), fragmentPrefVM.fahrenheitState.value!!)
    }

    private fun onHighThermalSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // The raw Float is formatted without rounding, unlike the CPU and period labels.
        binding.highThermalThresholdValueText.text = stringFormatter.formatThermalLevelValue(value)
    }

    private fun onLowThermalSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.lowThermalThresholdValueText.text = stringFormatter.formatThermalLevelValue(value)
    }

    private fun onLowCpuSliderChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.lowCpuThresholdValueText.text = stringFormatter.formatTemperature(value.roundToInt(), fragmentPrefVM.fahrenheitState.value!!)
    }

    /**
     * Copies the colour state list of an ordinary text so an OK value loses the red set for a fix
     * value.
     */
    private fun applyPrimaryTextColor(textView: TextView) {
        textView.setTextColor(binding.refreshPeriodText.textColors)
    }

    /**
     * Reads one snapshot of the permission state and sets each row to OK in normal colour without
     * underline, or to a red underlined fix text whose click opens the matching settings screen.
     * The exact-alarm row is hidden below Android 12 and the notification row below Android 13.
     */
    private fun updateStatusIndicators() {
        val permissionState = PermissionChecker(appContext).check()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (permissionState.exactAlarmGranted) {
                binding.alarmsRemindersValue.text = getString(R.string.ok)
                applyPrimaryTextColor(binding.alarmsRemindersValue)
                // Clears only the underline bit and keeps every other paint flag.
                binding.alarmsRemindersValue.paintFlags = binding.alarmsRemindersValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            } else {
                binding.alarmsRemindersValue.text = getString(R.string.fix)
                binding.alarmsRemindersValue.setTextColor(ContextCompat.getColor(appContext, R.color.red))
                binding.alarmsRemindersValue.paintFlags = binding.alarmsRemindersValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.alarmsRemindersValue.setOnClickListener {
                    try {
                        PurchaseState.markExternalLaunch()
                        startActivity(intents.exactAlarmSettings())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            binding.alarmsRemindersRow.visibility = View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionState.notificationsGranted) {
                binding.postNotificationValue.text = getString(R.string.ok)
                applyPrimaryTextColor(binding.postNotificationValue)
                binding.postNotificationValue.paintFlags = binding.postNotificationValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            } else {
                binding.postNotificationValue.text = getString(R.string.fix)
                binding.postNotificationValue.setTextColor(ContextCompat.getColor(appContext, R.color.red))
                binding.postNotificationValue.paintFlags = binding.postNotificationValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.postNotificationValue.setOnClickListener {
                    try {
                        PurchaseState.markExternalLaunch()
                        startActivity(intents.appSettings())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            binding.postNotificationRow.visibility = View.GONE
        }

        if (permissionState.batteryOptimizationIgnored) {
            binding.batteryWhitelistValue.text = getString(R.string.ok)
            applyPrimaryTextColor(binding.batteryWhitelistValue)
            binding.batteryWhitelistValue.paintFlags = binding.batteryWhitelistValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            binding.batteryWhitelistValue.text = getString(R.string.fix)
            binding.batteryWhitelistValue.setTextColor(ContextCompat.getColor(appContext, R.color.red))
            binding.batteryWhitelistValue.paintFlags = binding.batteryWhitelistValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.batteryWhitelistValue.setOnClickListener {
                try {
                    PurchaseState.markExternalLaunch()
                    startActivity(intents.batterySettings())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A confirmed protected-app row just shows OK; otherwise it shows the always-check text
        // underlined, and tapping the row opens the protected-app dialog.
        if (permissionState.protectedAppConfirmed) {
            binding.protectedAppValue.text = getString(R.string.ok)
        } else {
            binding.protectedAppValue.text = getString(R.string.alwaysCheck)
            binding.protectedAppValue.paintFlags = binding.protectedAppValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.protectedAppRow.setOnClickListener { showProtectedAppPickerFromRow() }
        }
    }

    /**
     * Shows a confirm dialog titled with the first protected-app entry. On confirm every intent
     * but the last is started directly, and the last goes through intentLauncher so that returning
     * from it runs reloadNotificationState. Example: with three entries, entries 0 and 1 use
     * startActivity and entry 2 uses intentLauncher.
     */
    private fun showProtectedAppPickerFromRow() {
        val protectedApps = ProtectedAppHelper.getProtectedApps(appContext)
        val dialog = DialogFactory.confirmDialog(
            context = appContext,
            title = protectedApps[0].label,
            onConfirm = {
                dismissDialogKey(PrefKey.PREF_PROTECTED_APP)
                try {
                    for (i in protectedApps.indices) {
                        if (i == protectedApps.size - 1) {
                            PurchaseState.markExternalLaunch()
                            intentLauncher.launch(protectedApps[i].intent)
                        } else {
                            startActivity(protectedApps[i].intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        ).create()
        // Tracked before it is shown so onPause can close it.
        dialogs[PrefKey.PREF_PROTECTED_APP.id] = dialog
        dialog.show()
    }

    /**
     * Removing through the iterator empties the map while walking it, without a
     * ConcurrentModificationException.
     */
    private fun dismissAllDialogs() {
        try {
            val keys = dialogs.keys.iterator()
            while (keys.hasNext()) {
                val key = keys.next()
                dialogs[key]?.dismiss()
                keys.remove() // clear prev dialog
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A key with no tracked dialog does nothing; otherwise the dialog is closed and its entry
     * dropped.
     */
    private fun dismissDialogKey(prefKey: PrefKey) {
        try {
            dialogs[prefKey.id]?.dismiss()
            dialogs.remove(prefKey.id) // clear prev dialog
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no protected-app entries the monitor state is applied at once. Otherwise the confirm
     * dialog launches the entries the same way as showProtectedAppPickerFromRow, and if a launch
     * throws, the state is still applied through reloadNotificationState. Dismissing the dialog
     * only drops it from the map.
     */
    private fun showProtectedAppPicker() {
        val protectedApps = ProtectedAppHelper.getProtectedApps(appContext)
        if (protectedApps.isEmpty()) {
            reloadNotificationState()
        } else {
            dialogs[PrefKey.PREF_PROTECTED_APP.id] = DialogFactory.confirmDialog(
                context = appContext,
                isChecked = true,
                title = protectedApps[0].label,
                onConfirm = {
                    dismissDialogKey(PrefKey.PREF_PROTECTED_APP)
                    try {
                        for (i in protectedApps.indices) {
                            if (i == protectedApps.size - 1) {
                                PurchaseState.markExternalLaunch()
                                intentLauncher.launch(protectedApps[i].intent)
                            } else {
                                startActivity(protectedApps[i].intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        reloadNotificationState()
                    }
                },
                onDismiss = {
                    dismissDialogKey(PrefKey.PREF_PROTECTED_APP)
                }
            ).create()
            dialogs[PrefKey.PREF_PROTECTED_APP.id]?.show()
        }
    }

    private fun openContact() {
        PurchaseState.openContact(requireActivity())
    }

    /**
     * Passes true so updateMonitorEnabled skips the protected-app dialog and goes straight to
     * saving and starting or stopping the service; the notification permission check still runs
     * first.
     */
    private fun reloadNotificationState() {
        updateMonitorEnabled(true)
    }

}
