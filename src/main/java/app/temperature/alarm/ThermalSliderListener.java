package app.temperature.alarm;

import com.google.android.material.slider.Slider;

/**
 * Forwards every low CPU slider change, programmatic ones included, to the fragment's static
 * handler.
 */
public final class ThermalSliderListener implements Slider.OnChangeListener {

    public final SettingsFragment target;

    public ThermalSliderListener(SettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SettingsFragment.onLowCpuSliderChanged(target, slider, value, fromUser);
    }

}
