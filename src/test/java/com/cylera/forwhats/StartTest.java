/*
 * Boots the app as a launcher tap would: the launcher activity comes from the package manager, and
 * the main looper is advanced in clock steps to pin when it starts the home screen. The home
 * screen is then built from that intent, its default tab is checked and its visible texts are
 * printed.
 */
package com.cylera.forwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: the manifest's launcher activity, the splash's 1888 ms, then the home screen, printed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensHomeScreenAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // Taken right after create(), so the waits below count from creation, not from the time
        // start and resume use up.
        long created = SystemClock.uptimeMillis();
        Activity splash = controller.start().resume().visible().get();
        System.out.println("Started " + launcher.getSimpleName() + " showing: " + texts(splash.getWindow().getDecorView()));

        // Advances to 1887 ms after creation, one short of the delay, so nothing may have started
        // yet; the next 1 ms step reaches 1888 and must start the home screen.
        ShadowLooper.idleMainLooper(created + 1887 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HeadScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HeadScreenActivity home = Robolectric.buildActivity(HeadScreenActivity.class, next).setup().get();
        // Runs work the home screen posted during setup before its tabs and texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = home.findViewById(R.id.scroll_down);
        assertEquals(R.id.bottom_textstyles, tabs.getSelectedItemId());
        System.out.println("Activity: " + home.getClass().getSimpleName());
        System.out.println("Selected tab: " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle());
        System.out.println("Visible texts:\n" + texts(home.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden branches add
        // nothing.
        if (!view.isShown())
            return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "  " + text + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
