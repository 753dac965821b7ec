/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): which media a
 * native ad load caches.
 */
package com.facebook.ads;

public class NativeAdBase {
    public enum MediaCacheFlag {
        ALL
    }
}
