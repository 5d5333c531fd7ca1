/*
 * Runs the app's main screen: a tab pager, permission dialogs for first and later launches, a
 * temperature sensor path search and a migration of stored preferences. onCreate reads the
 * first-run flag from SharedPref and then takes one of two paths: the first-run dialog, or the
 * migration followed by the later-run dialog. Confirming the first-run dialog, or having nothing
 * left to grant, leads to initTemperaturePaths. That method shows a progress dialog kept in the
 * dialogs map, runs the search in a main-thread coroutine scope and ends with the start broadcast
 * that onCreate also sends. onDestroy dismisses every tracked dialog and cancels the scope, so the
 * scope must exist before any init starts.
 */
package com.velraria.temperature.monitor.cpu

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import adapter.MainPagerAdapter

import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader
import com.velraria.temperature.monitor.cpu.helper.IntentFactory
import com.velraria.temperature.monitor.cpu.helper.PermissionModels
import com.velraria.temperature.monitor.cpu.helper.PrefSoundSaver
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import com.velraria.temperature.monitor.cpu.helper.filterNotGranted
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import databinding.ActivityMainBinding

import dialog.PermissionsDialog

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import model.SoundSelection

import permission.PermissionActions

import dialog.DialogFactory

import util.rawResourceUri
import util.runAsync

import app.util.sendInternalBroadcast

class ActivityMain : AppCompatActivity() {

    /**
     * Keys for the dialogs map; the id number, not the ordinal, is the map key, so the numbers
     * must stay distinct.
     */
    internal enum class DialogId constructor(val id: Int) {
        PLAY_SERVICES(1),
        PROGRESS_BAR_INIT_TEMPERATURE(2),
        PROGRESS_BAR_AD_CONSENT(3),
        FAKE_LOADING(5);
    }

    companion object

    private lateinit var sharedPref: SharedPref
    private lateinit var resources: Resources
    private lateinit var intents: IntentFactory
    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var ctx: Context

    private lateinit var pagerAdapter: MainPagerAdapter

    private var dialogFragment: PermissionsDialog? = null
    private var snackbar: Snackbar? = null

    /**
     * Read once in onCreate from prefFirstRun with default true and sent as the broadcast extra;
     * it is not updated when the flag is cleared, so both broadcasts of a first launch carry true.
     */
    private var firstRun = false
    /**
     * Last selected pager position; it starts at 0, so the pager's initial selection of the first
     * tab does not count as a return to it.
     */
    private var currentPage = 0

    private val tag: String = ActivityMain::class.java.simpleName
    private val requestCode = 9000
    private var initialized = AtomicBoolean(false)
    /**
     * Open dialogs by DialogId.id; anything stored here is dismissed by dismissDialog or, at the
     * latest, in onDestroy.
     */
    private val dialogs: MutableMap<Int, Dialog> = HashMap()
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Null before onCreate and after onDestroy; initTemperaturePaths launches nothing while it is
     * null.
     */
    private var scope: CoroutineScope? = null
    private var ready = true


    //region first run dialog

    private fun showFirstRunDialog() {
        // Only permissions not yet granted are listed; with all granted the dialog is skipped and
        // the flag cleared straight away.
        val warnList = filterNotGranted(PermissionModels.firstRunModels(this), this)

        if (warnList.isEmpty()) {
            sharedPref.setBooleanPreferenceAsync("prefFirstRun", false)
            startTemperatureInit()
        } else {
            // The null check keeps a second dialog from being stacked on an open one; the confirm
            // callback sets the field back to null so a later call can show a new dialog.
            if (dialogFragment == null) {
                dialogFragment = PermissionsDialog(
                    warnList,
                    { finish() },
                    {
                        // The first-run flag is cleared when the user confirms, or above when
                        // nothing is missing. The temperature init then follows.
                        dialogFragment = null
                        sharedPref.setBooleanPreferenceAsync("prefFirstRun", false)
                        startTemperatureInit()
                    },
                    { requestMissingPermissions() },
                    { openAppSettings() }
                )

                dialogFragment?.show(supportFragmentManager, PermissionsDialog.dialogTag())
            }
        }
    }

    private fun startTemperatureInit() {
        initTemperaturePaths()
    }

    //endregion

    //region second run dialog

    private fun showSecondRunDialog() {
        // Uses the later-run permission set; when all of it is granted nothing is shown.
        val warnList = filterNotGranted(PermissionModels.laterRunModels(this), this)

        if (warnList.isEmpty()) {
            noOp()
        } else {
            if (dialogFragment == null) {
                dialogFragment = PermissionsDialog(
                    warnList,
                    { finish() },
                    { dialogFragment = null },
                    { requestMissingPermissions() },
                    { openAppSettings() }
                )

                dialogFragment?.show(supportFragmentManager, PermissionsDialog.dialogTag())
            }
        }
    }

    private fun noOp() {

    }

    //endregion

    //region Dismiss dialogs

    private fun dismissAllDialogs() {
        try {
            // Removing through the iterator rather than dialogs.remove avoids a
            // ConcurrentModificationException while walking the keys; if dismiss throws, the
            // exception is printed, the walk stops and the remaining entries stay in the map.
            val it: MutableIterator<Int> = dialogs.keys.iterator()
            while (it.hasNext()) {
                val i = it.next()
                val dialog: Dialog? = dialogs[i]
                if (dialog != null) {
                    dialog.dismiss()
                }
                it.remove()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog(dialogId: DialogId) {
        try {
            val dialog: Dialog? = dialogs[dialogId.id]
            if (dialog != null) {
                dialog.dismiss()
            }
            // The entry is removed even when no dialog was stored, so a second call for the same
            // id finds nothing and does nothing.
            dialogs.remove(dialogId.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    private fun initTemperaturePaths() {
        // A finishing activity, for example after finish() from the dialog's cancel callback,
        // shows no progress dialog and starts no search.
        if (isFinishing) return

        val progressDialog = DialogFactory.createProgressDialog(this, false, false)
        progressDialog.show()
        // Stored so the coroutine below, or onDestroy, can dismiss it.
        dialogs[DialogId.PROGRESS_BAR_INIT_TEMPERATURE.id] = progressDialog

        scope?.let {
            // The scope uses Dispatchers.Main, so the coroutine body, including the dialogs map
            // access in dismissDialog, runs on the main thread.
            it.launch(CoroutineName("initTemperaturePaths()")) {
                val storedPseudoId = sharedPref.getStringPreference("prefDevicePseudoId", "")
                val pseudoId = computePseudoId(ctx)

                // Temperature paths are only searched again when the device id changed
                if (storedPseudoId != pseudoId) {
                    // The new id is saved only after the paths, so a search that fails or is cut
                    // short runs again on the next launch.
                    val cpuTemperatureReader = CpuTemperatureReader(ctx)
                    val pathList = cpuTemperatureReader.resolvePaths()
                    cpuTemperatureReader.stop()

                    sharedPref.setStringListAsync("prefTemperaturePaths", pathList)
                    sharedPref.setStringPreferenceAsync("prefDevicePseudoId", pseudoId)
                }

                // Reached whether or not a search ran, since an unchanged id skips straight here.
                dismissDialog(DialogId.PROGRESS_BAR_INIT_TEMPERATURE)

                // The start is done only now, so the CPU tab, created after onCreate, hears it.
                sendFirstRunBroadcast()
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        // Titles come from the adapter by position, so tab order follows the adapter's page order.
        tab.setText(pagerAdapter.getTabTitle(i))
    }

    private fun openAppSettings() {
        PermissionActions.showSettings(this)
    }

    private fun openMissingPermissionSettings() {
        PermissionActions.check(this)
    }

    private fun requestMissingPermissions() {
        PermissionActions.requestPermissions(this)
    }

    private fun sendFirstRunBroadcast() {
        val intent =
            Intent("com.velraria.temperature.monitor.cpu.l_broadcast.action.all_start_app_done")
                .putExtra(
                    "com.velraria.temperature.monitor.cpu.l_broadcast.action.all_start_app_done.extra.first_run",
                    firstRun
                )

        // Sent on every onCreate and after the sensor-path search. The extra tells receivers whether
        // this launch was the first run.
        sendInternalBroadcast(this, intent)
    }

    // Builds a stable device id from build properties and ANDROID_ID
    fun computePseudoId(context: Context?): String {
        // Each term adds one digit, a property's length modulo 10: a 12-character BOARD adds 2 and
        // a 7-character BRAND adds 7. The string's Int hashCode, sign-extended to Long, becomes
        // the UUID's high 64 bits.
        var devIdShort =
            "24" + (Build.BOARD.length % 10) + (Build.BRAND.length % 10) + (Build.DEVICE.length % 10) + (Build.MANUFACTURER.length % 10) + (Build.MODEL.length % 10) + (Build.PRODUCT.length % 10)

        var androidId: String? = "430b487da5cbd9yy"

        // With no context, or when reading ANDROID_ID throws, the fixed fallback string is hashed
        // instead, so the result is still a well-formed UUID string.
        if (context != null) {
            try {
                androidId =
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
                androidId = "430b487da5cbd9yy"
            }
        }

        // The same inputs always give the same UUID, and that is what lets initTemperaturePaths
        // compare it with the stored value.
        return UUID(
            devIdShort.hashCode().toLong(),
            (androidId ?: "430b487da5cbd9yy").hashCode().toLong()
        ).toString()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        ctx = this
        resources = getResources()

        sharedPref = SharedPref(ctx)
        intents = IntentFactory(ctx)

        // SupervisorJob keeps one failed child from cancelling the scope for later launches; the
        // scope is created before the dialogs below, which may call initTemperaturePaths right
        // away.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        // Init ViewPager
        pagerAdapter = MainPagerAdapter(this)
        viewBinding.viewPager.setAdapter(pagerAdapter)

        // Init Tabs
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> configureTab(tab, position) }).attach()
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires only when the user comes back to the first tab from another one, not on
                // the initial selection, because currentPage starts at 0.
                if (position == 0 && currentPage != 0) {
                    openMissingPermissionSettings()
                }

                currentPage = position
            }
        })

        // Defaults to true, so a fresh install takes the first-run path.
        firstRun = sharedPref.getBooleanPreference("prefFirstRun", true)

        if (firstRun) {
            showFirstRunDialog()

            // Writing the version code on first run keeps the migration branch below from running
            // on the next launch.
            sharedPref.setIntPreferenceAsync("prefVersionCode", 40)
        } else {
            if (sharedPref.getIntPreference("prefVersionCode", 0) != 40) {
                // Migrate the alarm sound selection of versions up to 14

                try {
                    // Reaching here means the stored code is not 40. If no code is stored at all,
                    // the check above reads 0 and enters, but this read gives 999, so the
                    // migration is skipped.
                    val oldVersion = sharedPref.getIntPreference("prefVersionCode", 999)

                    if (oldVersion <= 14) {
                        if (sharedPref.getBooleanPreference(
                                "prefOverheatingAlarmSoundAlarmEnabled",
                                false
                            )
                        ) {
                            // For each alarm that was enabled, the bundled alarm sound is saved as
                            // its selection under the newer key through runAsync.
                            val uri = rawResourceUri(this, R.raw.noti_monitor_alarm)
                            val name = getString(R.string.defaultt)
                            runAsync(
                                task = PrefSoundSaver(
                                    sharedPref,
                                    SoundSelection(true, name, uri),
                                    "prefOverheatingAlarmSoundSelected"
                                )
                            )
                        }

                        if (sharedPref.getBooleanPreference(
                                "prefLowTemperatureAlarmSoundAlarmEnabled",
                                false
                            )
                        ) {
                            val uri = rawResourceUri(this, R.raw.noti_monitor_alarm)
                            val name = getString(R.string.defaultt)
                            runAsync(
                                task = PrefSoundSaver(
                                    sharedPref,
                                    SoundSelection(true, name, uri),
                                    "prefLowTemperatureAlarmSoundSelected"
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Written even when the migration threw, so the migration is attempted only once.
                sharedPref.setIntPreferenceAsync("prefVersionCode", 40)
            }
        }

        if (!firstRun) {
            // Runs on every launch that is not the first, whatever the stored version code.
            showSecondRunDialog()
        }

        sendFirstRunBroadcast()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        try {
            // Pending callbacks on the main-looper handler are dropped first; passing null removes
            // every callback and message.
            handler.removeCallbacksAndMessages(null)
        } catch (ignored: Exception) {
        }

        // Dialogs still showing are closed before the activity window goes away, which would
        // otherwise leak their windows.
        dismissAllDialogs()

        snackbar?.dismiss()
        snackbar = null

        scope?.let {
            // Cancels any unfinished init coroutine launched in this scope.
            it.cancel()
        }
        scope = null

        super.onDestroy()
    }
}
