/*
 * Opens the home activity under Robolectric before each test and works its bottom tabs, rows and
 * side drawer through small helpers. tab, type and the drawer helpers idle the main looper
 * afterwards, so posted work such as fragment swaps and list refreshes has run before any check.
 * tapRow confirms the paragraph screen was started and returns its intent, whose extras carry each
 * tab's type code.
 */
package com.cylera.forwhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylera.forwhats.activitys.BaloonScreenActivity;
import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.cylera.forwhats.activitys.ParegraphScreenActivity;
import com.maxed.chatstyle.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdsHelper;
import unnamed.TextStylesFragment;

/** The home screen's tabs, their rows and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * A fresh activity for each test, set by openHome.
     */
    private HeadScreenActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HeadScreenActivity.class).setup().get();
        // Lets the first tab's fragment commit and its list lay out.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Switches tabs through the bottom navigation, then idles so the fragment swap completes.
     */
    private void tab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.scroll_down)).setSelectedItemId(id);
        idle();
    }

    /**
     * setText fires the field's watcher, which recomputes the rows.
     */
    private void type(String text) {
        ((EditText) home.findViewById(R.id.edt_text)).setText(text);
        idle();
    }

    private View row(int pos) {
        // Returns null for a row that has not been laid out, so only visible positions work here.
        return ((RecyclerView) home.findViewById(R.id.ri_stl)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private String rowText(int pos) {
        return ((TextView) row(pos).findViewById(R.id.style_content)).getText().toString();
    }

    /** Taps a row and returns the paragraph screen's intent. */
    private Intent tapRow(int pos) {
        // A row tap opens the paragraph screen; any other target fails the assertion below.
        row(pos).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ParegraphScreenActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the drawer's slide to its end, as drawing would: Robolectric does not draw. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms each, about a second of simulated time, is enough for the drawer to
        // finish sliding.
        for (int frame = 0; frame < 60; frame++) {
            // computeScroll is what moves the drawer one step while it settles.
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private String[] array(int id) {
        return home.getResources().getStringArray(id);
    }

    @Test
    public void textStylesRestyleTypedLettersAndOpenType0() {
        // With the field empty the row shows the style applied to ALPHABET; for a style whose
        // length is a multiple of 52, that equals the style string.
        assertEquals(array(R.array.letter_styles)[0], rowText(0));
        type("Hi 5");
        // Style 0 turns H and i into circled letters, while the space and 5 pass through.
        assertEquals("Ⓗⓘ 5", rowText(0));
        // Row 2's style takes two chars per letter, so each bold letter here is one surrogate
        // pair.
        assertEquals("𝐇𝐢 5", rowText(2));
        Intent intent = tapRow(2);
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals("𝐇𝐢 5", intent.getStringExtra("style_content"));
        assertEquals(array(R.array.letter_styles)[2], intent.getStringExtra("style_string"));
        // "content" is the raw typed text, not the styled one.
        assertEquals("Hi 5", intent.getStringExtra("content"));
        assertEquals(TextStylesFragment.ALPHABET, intent.getStringExtra("normalStyle"));
        // The close button empties the field, and the rows return to their previews.
        home.findViewById(R.id.closes).performClick();
        idle();
        assertEquals(array(R.array.letter_styles)[0], rowText(0));
    }

    @Test
    public void rowButtonsCopyShareAndWhatsApp() {
        row(0).findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must place the row's shown text on the clipboard.
        assertEquals(rowText(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(0).findViewById(R.id.item_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(rowText(0), share.getStringExtra(Intent.EXTRA_TEXT));
        row(0).findViewById(R.id.item_whats).performClick();
        // With no WhatsApp package installed, the toast is the only result.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp is enough for getPackageInfo to succeed.
        shadowOf(home.getPackageManager()).installPackage(whatsApp);
        row(0).findViewById(R.id.item_whats).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser wraps an intent aimed at WhatsApp alone.
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void decorationWrapsTextAndOpensType1() {
        tab(R.id.bottom_decoration);
        type("hi");
        // Decoration 0 is "★彡 ", so "★彡 " + "hi" + " 彡★", its reverse, gives this row.
        assertEquals("★彡 hi 彡★", rowText(0));
        Intent intent = tapRow(0);
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals("★彡 ", intent.getStringExtra("style_string"));
        assertEquals("hi", intent.getStringExtra("content"));
    }

    @Test
    public void emojiShowsOnePagePerCategoryAndOpensType3() {
        tab(R.id.bottom_emoji);
        // One page per relation_key entry, and one tab for each of them.
        assertEquals(24, ((ViewPager) home.findViewById(R.id.emotion_pager)).getAdapter().getCount());
        assertEquals(24, ((TabLayout) home.findViewById(R.id.emotion_tabs)).getTabCount());
        String happy = array(R.array.emoticon_happy)[0];
        // The first category's first row is the first happy emoticon.
        assertEquals(happy, rowText(0));
        Intent intent = tapRow(0);
        assertEquals(3, intent.getIntExtra("type", -1));
        assertEquals(happy, intent.getStringExtra("style_content"));
    }

    @Test
    public void numberRestylesDigitsAndOpensType2() {
        tab(R.id.bottom_number);
        type("a12");
        // On the Number tab letters pass through and only digits are restyled.
        assertEquals("a➊➋", rowText(0));
        Intent intent = tapRow(0);
        assertEquals(2, intent.getIntExtra("type", -1));
        // The Number tab's plain form is the ten digits.
        assertEquals("0123456789", intent.getStringExtra("normalStyle"));
    }

    @Test
    public void artShowsPicturesWholeAndOpensType3() {
        tab(R.id.bottom_artpics);
        String cat = array(R.array.art_pics)[0];
        // The picture has line breaks, so this also checks that art rows are not cut to one line.
        assertTrue(cat.contains("\n"));
        assertEquals(cat, rowText(0));
        Intent intent = tapRow(0);
        assertEquals(3, intent.getIntExtra("type", -1));
        assertEquals(cat, intent.getStringExtra("style_content"));
    }

    @Test
    public void eachTabKeepsItsFragment() {
        // Each tab's fragment must be reused when its tab is chosen again, not rebuilt.
        Fragment textStyles = home.getSupportFragmentManager().findFragmentById(R.id.fm_folders);
        tab(R.id.bottom_number);
        Fragment number = home.getSupportFragmentManager().findFragmentById(R.id.fm_folders);
        tab(R.id.bottom_textstyles);
        assertSame(textStyles, home.getSupportFragmentManager().findFragmentById(R.id.fm_folders));
        tab(R.id.bottom_number);
        assertSame(number, home.getSupportFragmentManager().findFragmentById(R.id.fm_folders));
    }

    @Test
    public void drawerItemsShareRateAndOpenTheBalloonScreen() {
        DrawerLayout drawer = home.findViewById(R.id.dour_loutes);
        NavigationView navigation = home.findViewById(R.id.side_wies);
        // Opens the drawer without animation, so the menu can be used at once.
        drawer.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text ends with the app's store id.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.maxed.chatstyle"));
        // Picking the item closes the drawer; the slide is run through before the check.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // Rate opens the store page through a market: URI.
        assertEquals("market://details?id=com.maxed.chatstyle", shadowOf(home).getNextStartedActivity().getDataString());

        // Online with no ad loaded, AdsHelper runs the callback at once.
        AdsHelper.getInstance().loadintertialads(home);
        // Both the drawer's bubble item and the toolbar's bubble image must open the balloon
        // screen.
        navigation.getMenu().performIdentifierAction(R.id.nav_bubble, 0);
        assertEquals(BaloonScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.img_bubble).performClick();
        assertEquals(BaloonScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        DrawerLayout drawer = home.findViewById(R.id.dour_loutes);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the drawer and leaves the activity running.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        // With the drawer closed, back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
