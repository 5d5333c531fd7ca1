/*
 * Passes each change of whatever slider it's registered on, user or programmatic, unchanged to
 * onHighCpuSliderChanged, with the stored fragment as first argument.
 */
package app.temperature.alarm;

import com.google.android.material.slider.Slider;

public final class HighCpuSliderListener implements Slider.OnChangeListener {

    public final SettingsFragment target;

    public HighCpuSliderListener(SettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SettingsFragment.onHighCpuSliderChanged(target, slider, value, fromUser);
    }

}
