/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): loads native
 * ads. With no ad server the listener always hears NO_FILL.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        if (listener != null) {
            // Heard inside loadAds here; the SDK answers asynchronously.
            listener.onAdError(AdError.NO_FILL);
        }
    }
}
