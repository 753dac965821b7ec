/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): the native
 * ad templates' heights.
 */
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }
}
