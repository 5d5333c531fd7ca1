/*
 * Same load as AppOpenAdLoadTask, except that the request is an AdManagerAdRequest. run passes
 * that request's internal request, with the captured context, ad unit id, flags and callback, to a
 * new el and calls a(). An IllegalStateException is caught and given to e70 with the label
 * "AppOpenAdManager.load"; other exceptions propagate out of run.
 */
package app.ads;

import android.content.Context;

import admanager.AdManagerAdRequest;

import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.el;

public final class AppOpenAdManagerLoadTask implements Runnable {
    public final AdManagerAdRequest adRequest;
    public final String adUnitId;
    public final Context context;
    public final int requestFlags;
    public final AppOpenAd.LoadCallback loadCallback;

    public AppOpenAdManagerLoadTask(Context context, String adUnitId, AdManagerAdRequest adRequest, int requestFlags, AppOpenAd.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.requestFlags = requestFlags;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdManagerAdRequest adRequest = this.adRequest;
        int requestFlags = this.requestFlags;
        AppOpenAd.LoadCallback loadCallback = this.loadCallback;
        // Only IllegalStateException is caught; anything else thrown by getInternalRequest or el
        // reaches whatever runs this task.
        try {
            new el(context, adUnitId, adRequest.getInternalRequest(), requestFlags, loadCallback).a();
        } catch (IllegalStateException e) {
            e70.c(context).a(e, "AppOpenAdManager.load");
        }
    }
}
