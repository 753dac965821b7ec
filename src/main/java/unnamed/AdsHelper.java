/*
 * Holds one interstitial for the whole app and decides whether to show it or skip straight to the
 * caller's next step. loadintertialads must run first; until it has, and until the ad reports
 * loaded, displayInterstitial calls the callback at once. When the ad is shown, the callback waits
 * for the ad's close event.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One shared interstitial: loaded ahead of time, shown when a screen asks for it, and the
 * caller's callback runs once the ad has closed, or at once when no ad is loaded.
 */
public class AdsHelper {

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static AdsHelper instance;
    /**
     * Replaced by each call to loadintertialads; null before the first one.
     */
    private InterstitialAd interstitial;

    public interface Callback {
        void callbackCall();
    }

    public static AdsHelper getInstance() {
        if (instance == null)
            instance = new AdsHelper();
        return instance;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    public void loadintertialads(Context context) {
        // Uses the application context instead of the context passed in.
        interstitial = new InterstitialAd(context.getApplicationContext());
        interstitial.setAdUnitId("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INTERSTITIAL_ID");
        interstitial.loadAd(new AdRequest());
    }

    public void displayInterstitial(Context context, final Callback callback) {
        if (interstitial != null && interstitial.isLoaded()) {
            // The listener is attached just before show, so the close event runs this particular
            // caller's callback.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.callbackCall();
                }
            });
            interstitial.show();
        } else {
            // The same callback also runs at once when no ad was ever loaded or the load has not
            // finished.
            callback.callbackCall();
        }
    }
}
