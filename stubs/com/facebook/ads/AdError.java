/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): why a load
 * failed. With no ad server every load ends in NO_FILL.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
