/*
 * Stand-in for a Google Play services internal (ad service; not served): the second listener
 * type an interstitial's listener may also be.
 */
package com.google.android.gms.internal.ads;

public interface aok {
}
