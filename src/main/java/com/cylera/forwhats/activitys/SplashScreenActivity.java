/*
 * Starts the wave animation on the title text, then posts a delayed task that opens
 * HeadScreenActivity.
 */
package com.cylera.forwhats.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.maxed.chatstyle.R;
import com.romainpiel.titanic.library.Titanic;
import com.romainpiel.titanic.library.TitanicTextView;

import unnamed.AdsHelper;

/**
 * Plays the text animation, then after a fixed 1888 ms delay moves to HeadScreenActivity and
 * finishes, so Back does not return here.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Created on the main thread, so the delayed task runs there and can start activities.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TitanicTextView titanic = (TitanicTextView) findViewById(R.id.my_text_view);

        Titanic titanics = new Titanic();

        titanics.start(titanic);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Both branches open HeadScreenActivity and finish. Only the online branch first
                // asks AdsHelper to load an interstitial.
                if (AdsHelper.isInternetOn(SplashScreenActivity.this)) {

                    AdsHelper.getInstance().loadintertialads(SplashScreenActivity.this);
                    startActivity(new Intent(SplashScreenActivity.this, HeadScreenActivity.class));
                    finish();
                } else {
                    Intent in = new Intent(SplashScreenActivity.this, HeadScreenActivity.class);
                    startActivity(in);

                    finish();

                }

            }
        }, 1888);

    }

    /** Leaving during the delay cancels the move to the home screen. */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
