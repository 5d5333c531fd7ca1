/*
 * Runnable that starts an app-open ad load from values captured at construction. run builds an el
 * from the context, the ad unit id, the request's internal request, the flags and the callback,
 * then calls its a(). An IllegalStateException thrown there is handed to e70 with the label
 * "AppOpenAd.load"; any other exception escapes run.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.el;

import request.AdRequest;

public final class AppOpenAdLoadTask implements Runnable {
    public final AdRequest adRequest;
    public final String adUnitId;
    public final Context context;
    public final int requestFlags;
    public final AppOpenAd.LoadCallback loadCallback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest adRequest, int requestFlags, AppOpenAd.LoadCallback loadCallback) {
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
        AdRequest adRequest = this.adRequest;
        int requestFlags = this.requestFlags;
        AppOpenAd.LoadCallback loadCallback = this.loadCallback;
        try {
            new el(context, adUnitId, adRequest.getInternalRequest(), requestFlags, loadCallback).a();
        } catch (IllegalStateException e) {
            // The label string is the only thing separating this call from the one in
            // AppOpenAdManagerLoadTask.
            e70.c(context).a(e, "AppOpenAd.load");
        }
    }
}
