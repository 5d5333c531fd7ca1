/*
 * Caches the monitor and alarm settings, read from SharedPref once at construction. Getters return
 * the cached fields. Each setter updates its field first and then hands the value to SharedPref's
 * async writer under the same key it was read from. The Fahrenheit flag alone lives in a
 * MutableLiveData so that observers hear of changes, and the AlarmSoundStore is built on the same
 * SharedPref instance. Values are never re-read, so a preference changed elsewhere after
 * construction isn't seen here.
 */
package app.temperature.alarm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velraria.temperature.monitor.cpu.helper.SharedPref;

public final class MonitorSettingsViewModel extends AndroidViewModel {

    private final String tag = MonitorSettingsViewModel.class.getSimpleName();

    /**
     * Source of every initial value and target of every setter's write.
     */
    private final SharedPref sharedPref;

    /**
     * Shares this view model's SharedPref, so the sound store and these settings go through the
     * same helper.
     */
    private final AlarmSoundStore alarmSoundStore;

    private MutableLiveData<Boolean> fahrenheitState;

    /**
     * Stored as read, with no clamping; the setter accepts any int, zero or negative included.
     */
    private int refreshDataPeriod;

    private boolean notificationMonitorEnabled;
    private boolean overheatingCpuTemperatureEnabled;
    private boolean lowTemperatureCpuTemperatureEnabled;
    private int overheatingCpuTemperature;
    private int lowTemperatureCpuTemperature;
    private boolean overheatingThermalLevelEnabled;
    private boolean lowTemperatureThermalLevelEnabled;
    private int overheatingThermalLevel;
    private int lowTemperatureThermalLevel;

    public MonitorSettingsViewModel(Application application) {
        super(application);
        sharedPref = new SharedPref(application);
        alarmSoundStore = new AlarmSoundStore(sharedPref);

        // Only the Fahrenheit flag is held in a MutableLiveData. getFahrenheitState returns that same
        // instance, so every caller shares it.
        fahrenheitState = new MutableLiveData<>(sharedPref.getBooleanPreference("prefFahrenheitEnabled", false));

        // Monitor
        notificationMonitorEnabled = sharedPref.getBooleanPreference("prefNotificationMonitorEnabled", false);
        // Fallbacks passed to SharedPref: period 1, overheating CPU 45, low CPU 10, overheating
        // thermal level 100, low thermal level 10, and every flag false.
        refreshDataPeriod = sharedPref.getIntPreference("prefRefreshDataPeriod", 1);

        overheatingThermalLevelEnabled = sharedPref.getBooleanPreference("prefOverheatingAlarmThermalLevelEnabled", false);
        lowTemperatureThermalLevelEnabled = sharedPref.getBooleanPreference("prefLowTemperatureAlarmThermalLevelEnabled", false);

        overheatingThermalLevel = sharedPref.getIntPreference("prefOverheatingAlarmThermalLevel", 100);
        lowTemperatureThermalLevel = sharedPref.getIntPreference("prefLowTemperatureAlarmThermalLevel", 10);

        overheatingCpuTemperatureEnabled = sharedPref.getBooleanPreference("prefOverheatingAlarmCPUTemperatureEnabled", false);
        lowTemperatureCpuTemperatureEnabled = sharedPref.getBooleanPreference("prefLowTemperatureAlarmCPUTemperatureEnabled", false);

        overheatingCpuTemperature = sharedPref.getIntPreference("prefOverheatingAlarmCPUTemperature", 45);
        lowTemperatureCpuTemperature = sharedPref.getIntPreference("prefLowTemperatureAlarmCPUTemperature", 10);
    }

    /**
     * Updates the LiveData before persisting; setValue is main-thread only, so call this from the
     * main thread.
     */
    public void setFahrenheitEnabled(boolean enabled) {
        fahrenheitState.setValue(enabled);
        sharedPref.setBooleanPreferenceAsync("prefFahrenheitEnabled", enabled);
    }

    /**
     * Returns the shared mutable instance; a value set on it directly updates observers but isn't
     * persisted.
     */
    public MutableLiveData<Boolean> getFahrenheitState() {
        return fahrenheitState;
    }

    public int getOverheatingCpuTemperature() {
        return overheatingCpuTemperature;
    }

    public boolean isOverheatingCpuTemperatureEnabled() {
        return overheatingCpuTemperatureEnabled;
    }

    public int getOverheatingThermalLevel() {
        return overheatingThermalLevel;
    }

    public boolean isOverheatingThermalLevelEnabled() {
        return overheatingThermalLevelEnabled;
    }

    public int getLowTemperatureCpuTemperature() {
        return lowTemperatureCpuTemperature;
    }

    public boolean isLowTemperatureCpuTemperatureEnabled() {
        return lowTemperatureCpuTemperatureEnabled;
    }

    public int getLowTemperatureThermalLevel() {
        return lowTemperatureThermalLevel;
    }

    public boolean isLowTemperatureThermalLevelEnabled() {
        return lowTemperatureThermalLevelEnabled;
    }

    public int getRefreshDataPeriod() {
        return refreshDataPeriod;
    }

    /**
     * The cached field changes before the preference call, so getRefreshDataPeriod returns the new
     * value at once, whatever the write's timing.
     */
    public void setRefreshDataPeriod(int refreshDataPeriod) {
        this.refreshDataPeriod = refreshDataPeriod;
        sharedPref.setIntPreferenceAsync("prefRefreshDataPeriod", refreshDataPeriod);
    }

    public boolean isNotificationMonitorEnabled() {
        return notificationMonitorEnabled;
    }

    /**
     * Same order as the other setters: cache first, then the async preference write.
     */
    public void setNotificationMonitorEnabled(boolean notificationMonitorEnabled) {
        this.notificationMonitorEnabled = notificationMonitorEnabled;
        sharedPref.setBooleanPreferenceAsync("prefNotificationMonitorEnabled", notificationMonitorEnabled);
    }

    /**
     * The store was built in the constructor and lives as long as this view model.
     */
    public AlarmSoundStore getAlarmSoundStore() {
        return alarmSoundStore;
    }

    /**
     * Stored as given, with no range check here, so a low threshold of 50 alongside an overheating
     * one of 45 is kept as is.
     */
    public void setOverheatingCpuTemperature(int overheatingCpuTemperature) {
        this.overheatingCpuTemperature = overheatingCpuTemperature;
        sharedPref.setIntPreferenceAsync("prefOverheatingAlarmCPUTemperature", overheatingCpuTemperature);
    }

    public void setOverheatingCpuTemperatureEnabled(boolean enabled) {
        this.overheatingCpuTemperatureEnabled = enabled;
        sharedPref.setBooleanPreferenceAsync("prefOverheatingAlarmCPUTemperatureEnabled", enabled);
    }

    public void setOverheatingThermalLevel(int overheatingThermalLevel) {
        this.overheatingThermalLevel = overheatingThermalLevel;
        sharedPref.setIntPreferenceAsync("prefOverheatingAlarmThermalLevel", overheatingThermalLevel);
    }

    public void setOverheatingThermalLevelEnabled(boolean enabled) {
        this.overheatingThermalLevelEnabled = enabled;
        sharedPref.setBooleanPreferenceAsync("prefOverheatingAlarmThermalLevelEnabled", enabled);
    }

    /**
     * Writes the key the constructor reads, so a later view model starts from this value once the
     * write lands.
     */
    public void setLowTemperatureCpuTemperature(int lowTemperatureCpuTemperature) {
        this.lowTemperatureCpuTemperature = lowTemperatureCpuTemperature;
        sharedPref.setIntPreferenceAsync("prefLowTemperatureAlarmCPUTemperature", lowTemperatureCpuTemperature);
    }

    public void setLowTemperatureCpuTemperatureEnabled(boolean enabled) {
        this.lowTemperatureCpuTemperatureEnabled = enabled;
        sharedPref.setBooleanPreferenceAsync("prefLowTemperatureAlarmCPUTemperatureEnabled", enabled);
    }

    public void setLowTemperatureThermalLevel(int lowTemperatureThermalLevel) {
        this.lowTemperatureThermalLevel = lowTemperatureThermalLevel;
        sharedPref.setIntPreferenceAsync("prefLowTemperatureAlarmThermalLevel", lowTemperatureThermalLevel);
    }

    /**
     * The enabled flag and its level are independent: turning the flag off keeps the stored level
     * for when it is turned back on.
     */
    public void setLowTemperatureThermalLevelEnabled(boolean enabled) {
        this.lowTemperatureThermalLevelEnabled = enabled;
        sharedPref.setBooleanPreferenceAsync("prefLowTemperatureAlarmThermalLevelEnabled", enabled);
    }

}
