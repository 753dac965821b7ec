package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.h;

/**
 * One shared interstitial: loaded ahead of time, shown when a screen asks for it, and the
 * caller's callback runs once the ad has closed, or at once when no ad is loaded.
 */
public class AdsHelper {

    private static AdsHelper instance;
    private h interstitial;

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
        return network != null && network.isConnected();
    }

    public void loadintertialads(Context context) {
        interstitial = new h(context.getApplicationContext());
        interstitial.a("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INTERSTITIAL_ID");
        interstitial.a(new c());
    }

    public void displayInterstitial(Context context, final Callback callback) {
        if (interstitial != null && interstitial.a()) {
            interstitial.a(new a() {
                @Override
                public void onAdClosed() {
                    callback.callbackCall();
                }
            });
            interstitial.c();
        } else {
            callback.callbackCall();
        }
    }
}
