/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): any ad.
 */
package com.facebook.ads;

public interface Ad {
}
