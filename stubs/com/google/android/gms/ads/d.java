/*
 * Stand-in for Google Play services ads (not served): an ad size, width a() and height b();
 * -1 and -2 stand for full width and automatic height.
 */
package com.google.android.gms.ads;

public final class d {
    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int a() {
        return width;
    }

    public final int b() {
        return height;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof d && ((d) other).width == width && ((d) other).height == height;
    }

    @Override
    public final int hashCode() {
        return 31 * width + height;
    }

    @Override
    public final String toString() {
        return (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }
}
