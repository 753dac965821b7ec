/*
 * Stand-in for a Google Play services internal (ad service; no ad server here): the manager
 * behind an interstitial. A load needs an ad unit id, then fails with no fill: nothing ever
 * loads, so nothing is ever shown.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import unnamed.hf;
import unnamed.hg;

public final class InterstitialAdManager {
    /** The listener's error code when the server has no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;
    private String adUnitId;

    public InterstitialAdManager(Context context) {
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public final void a(aok listener) {
    }

    public final void a(hf listener) {
    }

    public final void a(hg listener) {
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public final void a(boolean immersive) {
    }

    public final boolean isLoaded() {
        return false;
    }

    public final void b(boolean manualImpressions) {
    }

    public final boolean b() {
        return false;
    }

    public final Bundle c() {
        return new Bundle();
    }

    public final void show() {
    }
}
