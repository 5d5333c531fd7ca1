/*
 * Keeps the alarm sound state for overheating and for low temperature as Kotlin state flows, three
 * for each: the chosen SoundSelection, a playing flag and a continuous flag. The constructor reads
 * each selection as JSON from the default shared preferences and parses it with SharedPref's Gson.
 * It reads each continuous flag through SharedPref and always starts the playing flags at false.
 * Getters hand out the mutable flows themselves, so callers share them and can change them;
 * nothing here writes them back to preferences.
 */
package app.temperature.alarm;

import androidx.preference.PreferenceManager;

import com.velraria.temperature.monitor.cpu.helper.SharedPref;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.SoundSelection;

public final class AlarmSoundStore {

    private final String tag = AlarmSoundStore.class.getSimpleName();

    /**
     * Supplies the context, the Gson instance and the boolean reads that the constructor uses.
     */
    private final SharedPref sharedPref;

    private final MutableStateFlow<Boolean> overheatingSoundContinuous;
    private final MutableStateFlow<Boolean> lowTemperatureSoundContinuous;

    /**
     * Never null after construction: a missing key, a parse failure, or JSON that parses to null
     * all give a new SoundSelection.
     */
    private final MutableStateFlow<SoundSelection> overheatingSoundSettings;
    private final MutableStateFlow<SoundSelection> lowTemperatureSoundSettings;

    /**
     * Start false each time the store is built; no preference backs them.
     */
    private final MutableStateFlow<Boolean> overheatingSoundPlaying;
    private final MutableStateFlow<Boolean> lowTemperatureSoundPlaying;

    public AlarmSoundStore(SharedPref sharedPref) {
        this.sharedPref = sharedPref;

        // A missing or unreadable stored selection falls back to the default one
        SoundSelection overheatingSoundSelection = null;
        // Any exception from reading or parsing is printed and swallowed, so one bad stored value
        // can't stop the store from being built.
        try {
            String soundSelectionJson = PreferenceManager.getDefaultSharedPreferences(this.sharedPref.getContext()).getString("prefOverheatingAlarmSoundSelected", null);
            if (soundSelectionJson != null) {
                // Gson returns null for the text "null", which the ternary below replaces with the
                // default.
                overheatingSoundSelection = this.sharedPref.getGson().fromJson(soundSelectionJson, SoundSelection.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        overheatingSoundSettings = StateFlowKt.MutableStateFlow(overheatingSoundSelection != null ? overheatingSoundSelection : new SoundSelection());
        overheatingSoundPlaying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Continuous mode is off unless the preference says otherwise.
        overheatingSoundContinuous = StateFlowKt.MutableStateFlow(this.sharedPref.getBooleanPreference("prefOverheatingAlarmSoundContinuous", false));

        SoundSelection lowTemperatureSoundSelection = null;
        try {
            String soundSelectionJson = PreferenceManager.getDefaultSharedPreferences(this.sharedPref.getContext()).getString("prefLowTemperatureAlarmSoundSelected", null);
            if (soundSelectionJson != null) {
                lowTemperatureSoundSelection = this.sharedPref.getGson().fromJson(soundSelectionJson, SoundSelection.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lowTemperatureSoundSettings = StateFlowKt.MutableStateFlow(lowTemperatureSoundSelection != null ? lowTemperatureSoundSelection : new SoundSelection());
        lowTemperatureSoundPlaying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        lowTemperatureSoundContinuous = StateFlowKt.MutableStateFlow(this.sharedPref.getBooleanPreference("prefLowTemperatureAlarmSoundContinuous", false));
    }

    public MutableStateFlow<Boolean> getOverheatingSoundContinuous() {
        return overheatingSoundContinuous;
    }

    public MutableStateFlow<SoundSelection> getOverheatingSoundSettings() {
        return overheatingSoundSettings;
    }

    public MutableStateFlow<Boolean> getOverheatingSoundPlaying() {
        return overheatingSoundPlaying;
    }

    public MutableStateFlow<Boolean> getLowTemperatureSoundContinuous() {
        return lowTemperatureSoundContinuous;
    }

    public MutableStateFlow<SoundSelection> getLowTemperatureSoundSettings() {
        return lowTemperatureSoundSettings;
    }

    public MutableStateFlow<Boolean> getLowTemperatureSoundPlaying() {
        return lowTemperatureSoundPlaying;
    }

}
