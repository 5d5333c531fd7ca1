/*
 * Holds four untyped MutableLiveData containers, one for each info group, which the fragment's
 * reader callbacks fill and its row observers read. Each container is created in the constructor
 * and never replaced, so observers attached to a later view still get the latest value.
 */
package app.deviceinfo.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FragmentInfoViewModel extends ViewModel {

    private final String tag;
    /**
     * These are raw types, so the element type is fixed only by the casts in the fragment's
     * observers and is checked at runtime.
     */
    private MutableLiveData cpuData;
    private MutableLiveData deviceData;
    private MutableLiveData androidData;
    private MutableLiveData systemData;


    public final MutableLiveData getAndroidInfo() {
        return this.androidData;
    }

    public final MutableLiveData getCpuInfo() {
        return this.cpuData;
    }

    public final MutableLiveData getDeviceInfo() {
        return this.deviceData;
    }

    public final MutableLiveData getSystemInfo() {
        return this.systemData;
    }

    public FragmentInfoViewModel() {
        this.tag = FragmentInfoViewModel.class.getSimpleName();
        this.cpuData = new MutableLiveData();
        this.deviceData = new MutableLiveData();
        this.androidData = new MutableLiveData();
        this.systemData = new MutableLiveData();
    }
}
