/*
 * A thin front for the interstitial ad: every call forwards to the single InterstitialAdManager
 * built in the constructor, and the class keeps no state of its own. Only setAdListener adds
 * logic, deciding whether the listener is also handed to the manager's a(aok).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.aok;
import com.google.android.gms.internal.ads.InterstitialAdManager;

import unnamed.hf;
import unnamed.hg;

/**
 * Final, and holds nothing but the manager, so behaviour lives entirely in InterstitialAdManager.
 */
public final class InterstitialAd {
    private final InterstitialAdManager manager;

    public InterstitialAd(Context context) {
        this.manager = new InterstitialAdManager(context);
        // The manager is built before the null check, so it receives the context first.
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void setAdListener(AdListener listener) {
        this.manager.setAdListener(listener);
        // A listener that is also an aok goes to both registrations. A plain AdListener reaches
        // only setAdListener, leaving the aok slot as it was.
        if (listener != null && (listener instanceof aok)) {
            this.manager.a((aok) listener);
        } else if (listener == null) {
            // A null listener also clears the aok slot, so both registrations are emptied
            // together.
            this.manager.a((aok) null);
        }
    }

    public final void loadAd(AdRequest request) {
        // The manager takes whatever request.a() yields, not the AdRequest object itself.
        this.manager.loadAd(request.a());
    }

    public final void a(hf listener) {
        this.manager.a(listener);
    }

    public final void a(hg listener) {
        this.manager.a(listener);
    }

    public final void setAdUnitId(String value) {
        this.manager.setAdUnitId(value);
    }

    public final void a(boolean enabled) {
        this.manager.a(enabled);
    }

    public final boolean isLoaded() {
        return this.manager.isLoaded();
    }

    public final void b(boolean enabled) {
        this.manager.b(enabled);
    }

    public final boolean b() {
        return this.manager.b();
    }

    public final void show() {
        this.manager.show();
    }

    /**
     * Returns the manager's c(), not a method named d.
     */
    public final Bundle d() {
        return this.manager.c();
    }
}
