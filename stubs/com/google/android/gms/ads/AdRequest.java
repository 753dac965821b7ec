/*
 * Stand-in for Google Play services ads (ad service; not served): an ad request; a() is the form
 * the interstitial hands to its manager.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest a() {
        return this;
    }
}
