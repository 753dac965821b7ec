/*
 * Stand-in for a Google Play services internal (not served): the null check.
 */
package com.google.android.gms.common.internal;

public final class p {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
