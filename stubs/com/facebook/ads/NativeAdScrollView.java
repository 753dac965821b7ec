/*
 * Stand-in for the Facebook Audience Network SDK (ad service; no ad server here): a row of the
 * manager's native ads; with no ad server it stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
