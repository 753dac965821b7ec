/*
 * Runs under Robolectric against the balloon feature. The first test walks the screen through
 * style saving, the settings screen, the permission branch and the overlay's command. The second
 * gives ChatService a stored style, a focused text field and that command, then checks the single
 * text action it performs and the system log.
 */
package com.cylera.forwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;

import com.cylera.forwhats.activitys.BaloonScreenActivity;
import com.cylera.forwhats.services.ChatService;
import com.maxed.chatstyle.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppConstants;

/** The balloon screen and the accessibility service its balloon commands. */
@RunWith(RobolectricTestRunner.class)
public class BalloonTest {

    @Test
    public void balloonScreenSavesTheStyleAndItsBalloonCommandsChatService() {
        // setup() runs create, start and resume, so the click listeners are in place.
        BaloonScreenActivity screen = Robolectric.buildActivity(BaloonScreenActivity.class).setup().get();
        String[] styles = screen.getResources().getStringArray(R.array.letter_styles);
        // Taps row 1, so styles[1] is what must be stored.
        shadowOf((ListView) screen.findViewById(R.id.balloon_styles)).performItemClick(1);
        assertEquals(styles[1], screen.getSharedPreferences("BubbleChat", Context.MODE_PRIVATE).getString("style_string", null));

        screen.findViewById(R.id.open_accessibility).performClick();
        // getNextStartedActivity removes and returns the oldest started intent, so each check sees
        // the newest click.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // With the permission refused, the tap must open the permission screen and add nothing.
        ShadowSettings.setCanDrawOverlays(false);
        screen.findViewById(R.id.show_balloon).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.show_balloon).performClick();
        // The balloon goes to the application context's WindowManager, so that is where the test
        // looks for views.
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(screen.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The balloon is the last view added.
        View balloon = overlays.get(overlays.size() - 1);
        // This check holds only when the test runs at API 26 or above.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) balloon.getLayoutParams()).type);
        balloon.performClick();
        // The click starts the service from the application context, so the application's shadow
        // records it.
        Intent command = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals(AppConstants.BALOON_FIGHT, command.getAction());
        assertEquals(ChatService.class.getName(), command.getComponent().getClassName());
    }

    @Test
    public void chatServiceRestylesTheFocusedFieldOnTheBalloonCommand() {
        // setupService creates the service without any accessibility connection.
        ChatService service = Robolectric.setupService(ChatService.class);
        // A 52-char fullwidth style gives width 1, so each letter maps to the fullwidth letter at
        // its own index.
        service.getSharedPreferences("BubbleChat", Context.MODE_PRIVATE).edit().putString("style_string",
                "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ").apply();
        // The window tree is a root with one child: a focused, clickable EditText holding "Hi 5".
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setClassName("android.widget.EditText");
        field.setClickable(true);
        field.setFocused(true);
        field.setText("Hi 5");
        shadowOf(root).addChild(field);
        shadowOf((AccessibilityService) service).setRootInActiveWindow(root);

        // A text-change event arrives first, then the balloon command, in that order.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED));
        service.onStartCommand(new Intent(service, ChatService.class).setAction(AppConstants.BALOON_FIGHT), 0, 1);

        List<Pair<Integer, Bundle>> actions = shadowOf(root.getChild(0)).getPerformedActionsWithArgs();
        // Exactly one action is expected on the field, and it must be a set-text.
        assertEquals(1, actions.size());
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) actions.get(0).first);
        // Traced: 'H' becomes 'Ｈ' and 'i' becomes 'ｉ', while the space and '5' are outside the
        // alphabet and stay, giving "Ｈｉ 5".
        assertEquals("Ｈｉ 5", actions.get(0).second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        // What the user typed in another app, plain or restyled, stays out of the system log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("Hi 5") || item.msg.contains("Ｈｉ 5"));
        }
    }
}
