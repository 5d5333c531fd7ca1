package app.temperature.alarm;

import androidx.preference.PreferenceManager;

import com.velraria.temperature.monitor.cpu.helper.SharedPref;

import kotlinx.coroutines.flow.j_2;
import kotlinx.coroutines.flow.s_2;

import sound.SoundSelection;

/**
 * Holds sound state for the overheating and low-temperature alarms. Each alarm has its own
 * independently loaded selection, a continuous flag and a playing flag.
 */
public final class AlarmSoundStore {

    private final String tag = AlarmSoundStore.class.getSimpleName();

    private final SharedPref sharedPref;

    private final j_2 overheatingSoundContinuous;
    private final j_2 lowTemperatureSoundContinuous;

    private final j_2 overheatingSoundSettings;
    private final j_2 lowTemperatureSoundSettings;

    private final j_2 overheatingSoundPlaying;
    private final j_2 lowTemperatureSoundPlaying;

    public AlarmSoundStore(SharedPref sharedPref) {
        this.sharedPref = sharedPref;

        // A missing or unreadable stored selection falls back to the default one
        SoundSelection overheatingSoundSelection = null;
        try {
            // The selection is stored as a JSON string under its own key in the default shared
            // preferences. It is parsed with the helper's Gson instance.
            String soundSelectionJson = PreferenceManager.getDefaultSharedPreferences(this.sharedPref.getContext()).getString("prefOverheatingAlarmSoundSelected", null);
            if (soundSelectionJson != null) {
                overheatingSoundSelection = (SoundSelection) this.sharedPref.getGson().fromJson(soundSelectionJson, SoundSelection.class);
            }
        } catch (Exception e) {
            // Any failure, including malformed JSON, is only printed. Construction still completes
            // and falls back to a new SoundSelection.
            e.printStackTrace();
        }
        overheatingSoundSettings = s_2.a(overheatingSoundSelection != null ? overheatingSoundSelection : new SoundSelection());
        // The playing flag always starts false and is never read from preferences, so it does not
        // survive a restart.
        overheatingSoundPlaying = s_2.a(Boolean.FALSE);
        overheatingSoundContinuous = s_2.a(this.sharedPref.getBooleanPreference("prefOverheatingAlarmSoundContinuous", false));

        // This is a separate try block, so a bad overheating entry does not reset the
        // low-temperature selection.
        SoundSelection lowTemperatureSoundSelection = null;
        try {
            String soundSelectionJson = PreferenceManager.getDefaultSharedPreferences(this.sharedPref.getContext()).getString("prefLowTemperatureAlarmSoundSelected", null);
            if (soundSelectionJson != null) {
                lowTemperatureSoundSelection = (SoundSelection) this.sharedPref.getGson().fromJson(soundSelectionJson, SoundSelection.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lowTemperatureSoundSettings = s_2.a(lowTemperatureSoundSelection != null ? lowTemperatureSoundSelection : new SoundSelection());
        lowTemperatureSoundPlaying = s_2.a(Boolean.FALSE);
        lowTemperatureSoundContinuous = s_2.a(this.sharedPref.getBooleanPreference("prefLowTemperatureAlarmSoundContinuous", false));
    }

    /**
     * Getters return the holders themselves, not copies, so all callers share state.
     */
    public j_2 getOverheatingSoundContinuous() {
        return overheatingSoundContinuous;
    }

    public j_2 getOverheatingSoundSettings() {
        return overheatingSoundSettings;
    }

    public j_2 getOverheatingSoundPlaying() {
        return overheatingSoundPlaying;
    }

    public j_2 getLowTemperatureSoundContinuous() {
        return lowTemperatureSoundContinuous;
    }

    public j_2 getLowTemperatureSoundSettings() {
        return lowTemperatureSoundSettings;
    }

    public j_2 getLowTemperatureSoundPlaying() {
        return lowTemperatureSoundPlaying;
    }

}
