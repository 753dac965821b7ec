/*
 * Stand-in for the Titanic library's wave animation (not served): the text fades up and down
 * without end instead of filling with a wave.
 */
package com.romainpiel.titanic.library;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Titanic {
    public void start(TitanicTextView textView) {
        Animation wave = new AlphaAnimation(1f, 0.4f);
        wave.setDuration(1000);
        wave.setRepeatMode(Animation.REVERSE);
        wave.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(wave);
    }
}
