/*
 * Starts the paragraph preview screen under Robolectric from the intent the home activity's
 * changeActivity builds, then reads its preview view. One test checks restyling for types 0, 1 and
 * 2 and the sample shown after clearing; the other checks that type 3 shows its text as is and
 * that copy, share, chat and back act on it.
 */
package com.cylera.forwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.cylera.forwhats.activitys.ParegraphScreenActivity;
import com.maxed.chatstyle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.TextStylesFragment;

/** The paragraph screen, opened as the home screen's changeActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class ParegraphScreenTest {

    /**
     * Lower-case then upper-case circled letters, the style the preview is expected to map each
     * letter onto.
     */
    private static final String CIRCLED = "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ";

    private static ParegraphScreenActivity open(String styled, String style, String content, String normal, int type) {
        HeadScreenActivity home = Robolectric.buildActivity(HeadScreenActivity.class).setup().get();
        home.changeActivity(styled, style, content, normal, type);
        // That started intent carries changeActivity's five arguments, so this screen gets its
        // extras exactly as the app sets them.
        return Robolectric.buildActivity(ParegraphScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String preview(ParegraphScreenActivity screen) {
        return ((TextView) screen.findViewById(R.id.font_kont)).getText().toString();
    }

    @Test
    public void previewRestylesTypedTextAndTheEmptyFieldSample() {
        ParegraphScreenActivity screen = open("", CIRCLED, "Hi 5", TextStylesFragment.ALPHABET, 0);
        // Letters become circled, while the space and the digit 5, absent from the style, are
        // expected to pass through unchanged.
        assertEquals("Ⓗⓘ 5", preview(screen));
        ((EditText) screen.findViewById(R.id.edt_text)).setText("ab");
        assertEquals("ⓐⓑ", preview(screen));
        screen.findViewById(R.id.closes).performClick();
        assertEquals("Ⓟⓡⓔⓥⓘⓔⓦ Ⓣⓔⓧⓣ", preview(screen));
        assertEquals("⓪➊", preview(open("", "⓪➊➋➌➍➎➏➐➑➒", "01", "0123456789", 2)));
        // Type 1 wraps the text between the style and its reverse: <* plus hi plus *<.
        assertEquals("<*hi*<", preview(open("", "<*", "hi", "", 1)));
    }

    @Test
    public void type3HidesInputAndCopiesSharesTheShownText() {
        ParegraphScreenActivity screen = open("(◕‿◕)", "", "", "", 3);
        assertEquals(View.GONE, screen.findViewById(R.id.enput_box).getVisibility());
        assertEquals("(◕‿◕)", preview(screen));
        screen.findViewById(R.id.press_kop).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(◕‿◕)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.next_share).performClick();
        assertEquals("(◕‿◕)", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.chates).performClick();
        // Robolectric has no WhatsApp package installed, so the chat button only shows this toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ricv_arro).performClick();
        assertTrue(screen.isFinishing());
    }
}
