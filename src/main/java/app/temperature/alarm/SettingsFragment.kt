package app.temperature.alarm

import android.Manifest
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import c2.ChoiceDialog
import com.velraria.temperature.monitor.cpu.R
import com.velraria.temperature.monitor.cpu.databinding.FragmentSettingsBinding
import com.velraria.temperature.monitor.cpu.helper.IntentFactory
import com.velraria.temperature.monitor.cpu.helper.PermissionModels
import com.velraria.temperature.monitor.cpu.helper.PrefSoundSaver
import com.velraria.temperature.monitor.cpu.helper.SharedPref
import kotlinx.coroutines.launch
import q1.PurchaseState
import s1.SoundSelection
import z1.PrefWriter
import z1.SoundResources

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var fragmentPrefVM: FragmentPrefVM

    private val ringtoneLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            // Keeps read access to the chosen file after a restart, so the stored URI can still be
            // played later.
            requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val name = RingtoneManager.getRingtone(requireContext(), uri).getTitle(requireContext())
            val selection = SoundSelection(true, name, uri)
            // alarmType is set in showAlarmChoice before the dialog opens; the picker result goes
            // to whichever alarm was chosen last.
            if (alarmType == TemperatureAlarmType.HIGH_TEMPERATURE) {
                fragmentPrefVM.alarmSoundStore.highSoundSelection.value = selection
            } else if (alarmType == TemperatureAlarmType.LOW_TEMPERATURE) {
                fragmentPrefVM.alarmSoundStore.lowSoundSelection.value = selection
            }
        }
    }

    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.any { it }) {
            launchGetRingtoneIntent()
        }
    }

    enum class TemperatureAlarmType {
        HIGH_TEMPERATURE,
        LOW_TEMPERATURE
    }

    private lateinit var alarmType: TemperatureAlarmType

    private val Fragment.sharedPref: SharedPref
        get() = SharedPref(requireContext())

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the stores survive configuration changes but not leaving the
        // fragment.
        fragmentPrefVM = ViewModelProvider(this)[FragmentPrefVM::class.java]
        with(binding) {
            bOverheatingAlarmSound.setOnClickListener {
                showAlarmChoice(TemperatureAlarmType.HIGH_TEMPERATURE)
            }
            bLowTemperatureAlarmSound.setOnClickListener {
                showAlarmChoice(TemperatureAlarmType.LOW_TEMPERATURE)
            }
            prefPurchase.setOnClickListener {
                PurchaseState.beforeExternalScreen()
                startActivity(IntentFactory(requireActivity()).build())
            }
        }

        observePreferences()
    }

    private fun observePreferences() {
        // Collectors are tied to the view lifecycle and stop when the view is destroyed, so
        // binding is never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                fragmentPrefVM.alarmSoundStore.highSoundSelection.collect { sel -> applySound(sel) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.highSoundEnabled.collect { en -> applySumVisibility(en) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.highContinuous.collect { checked -> applyContinuous(checked) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowSoundSelection.collect { sel -> applyLowSound(sel) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowSoundEnabled.collect { en -> applyLowSumVisibility(en) }
            }
            launch {
                fragmentPrefVM.alarmSoundStore.lowContinuous.collect { checked -> applyLowContinuous(checked) }
            }
            // Purchase state is read once when the view is created; a purchase made while this
            // view is shown is not picked up here.
            launch {
                binding.prefPurchase.visibility =
                        if (!PurchaseState.isPurchased()) View.VISIBLE else View.GONE
            }
            launch {
                binding.tContactSupportTitle.text =
                        if (PurchaseState.isPurchased())
                            getString(R.string.contact_vip_support_title)
                        else
                            getString(R.string.contact_support_title)
            }
        }
    }

    private fun applySound(sel: SoundSelection) {
        // A selection with no URI counts as no sound: the continuous switch is disabled and the
        // summary hidden.
        val enabled = sel.uri != null
        binding.tHighTemperatureSound.text = sel.name ?: getString(R.string.select)
        PrefWriter.save(
                block = PrefSoundSaver(sharedPref, sel, "prefOverheatingAlarmSoundSelected")
        )
        // Summary visibility follows through the highSoundEnabled collector, so it changes
        // whenever the selection changes.
        fragmentPrefVM.alarmSoundStore.highSoundEnabled.value = enabled
        binding.prefHighTemperatureAlarmSoundContinuousRow.setChildrenEnabled(enabled)
    }

    private fun applySumVisibility(enabled: Boolean) {
        binding.prefHighTemperatureAlarmSoundSum.visibility =
                if (enabled) View.VISIBLE else View.GONE
    }

    private fun applyContinuous(checked: Boolean) {
        binding.swSound.isChecked = checked
        // Every collected value is written back, so the preference also gets rewritten when the
        // view is created again.
        sharedPref.setBooleanPreferenceAsync("prefOverheatingAlarmSoundContinuous", checked)
    }

    private fun applyLowSound(sel: SoundSelection) {
        val enabled = sel.uri != null
        binding.tLowTemperatureSound.text = sel.name ?: getString(R.string.select)
        PrefWriter.save(
                block = PrefSoundSaver(sharedPref, sel, "prefLowTemperatureAlarmSoundSelected")
        )
        fragmentPrefVM.alarmSoundStore.lowSoundEnabled.value = enabled
        binding.prefLowTemperatureAlarmSoundContinuousRow.setChildrenEnabled(enabled)
    }

    private fun applyLowSumVisibility(enabled: Boolean) {
        binding.prefLowTemperatureAlarmSoundSum.visibility =
                if (enabled) View.VISIBLE else View.GONE
    }

    private fun applyLowContinuous(checked: Boolean) {
        binding.swLowTemperatureSound.isChecked = checked
        sharedPref.setBooleanPreferenceAsync("prefLowTemperatureAlarmSoundContinuous", checked)
    }

    /**
     * Disabling a row does not disable its child views, so each child is set explicitly.
     */
    private fun TableRow.setChildrenEnabled(enabled: Boolean) {
        isEnabled = enabled
        children.forEach { it.isEnabled = enabled }
    }

    private fun showAlarmChoice(type: TemperatureAlarmType) {
        alarmType = type
        ChoiceDialog(requireContext()) { choice -> handleChoice(type, choice) }.show()
    }

    /**
     * The dialog buttons use the type passed in; only the picker result reads alarmType.
     */
    private fun handleChoice(type: TemperatureAlarmType, it: ChoiceDialog.Options.Button) {
        when (it) {
            ChoiceDialog.Options.Button.LEFT -> {
                if (type == TemperatureAlarmType.HIGH_TEMPERATURE) {
                    fragmentPrefVM.alarmSoundStore.highSoundSelection.value = SoundSelection()
                } else if (type == TemperatureAlarmType.LOW_TEMPERATURE) {
                    fragmentPrefVM.alarmSoundStore.lowSoundSelection.value = SoundSelection()
                }
            }

            ChoiceDialog.Options.Button.CENTER -> {
                // Uses a sound bundled with the app, so no permission or picker is needed.
                val uri = SoundResources.rawUri(requireContext(), R.raw.noti_monitor_alarm)
                val name = getString(R.string.defaultt)
                val selection = SoundSelection(true, name, uri)
                if (type == TemperatureAlarmType.HIGH_TEMPERATURE) {
                    fragmentPrefVM.alarmSoundStore.highSoundSelection.value = selection
                } else if (type == TemperatureAlarmType.LOW_TEMPERATURE) {
                    fragmentPrefVM.alarmSoundStore.lowSoundSelection.value = selection
                }
            }

            ChoiceDialog.Options.Button.RIGHT -> {
                // Storage access is requested first; the picker opens only when it is already granted
                if (Build.VERSION.SDK_INT <= 32) {
                    if (!PermissionModels.hasPermission(
                                    requireActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                    ) {
                        // Called before every screen outside this fragment opens, including the
                        // permission prompt and the purchase screen.
                        PurchaseState.beforeExternalScreen()
                        permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                        // Returning here means the picker opens from the permission callback, not
                        // now.
                        return
                    }
                } else if (Build.VERSION.SDK_INT >= 33 && !PermissionModels.hasPermission(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                ) {
                    PurchaseState.beforeExternalScreen()
                    // READ_MEDIA_AUDIO exists only from API 33, so older versions request
                    // READ_EXTERNAL_STORAGE instead.
                    permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                    return
                }
                launchGetRingtoneIntent()
            }
        }
    }

    private fun launchGetRingtoneIntent() {
        // OpenDocument with this MIME filter shows only audio files.
        ringtoneLauncher.launch(arrayOf("audio/*"))
    }
}
