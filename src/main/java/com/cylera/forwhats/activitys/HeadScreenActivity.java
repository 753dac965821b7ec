/*
 * Runs the main screen: a toolbar with a drawer toggle, a side drawer whose items rate, share or
 * open BaloonScreenActivity, and a bottom bar that swaps one of five fragments into the fm_folders
 * container. Bottom-bar fragments are created on first selection and then reused from their
 * fields. When online at start-up, an interstitial ad is created and loaded, and tapping the
 * bubble image shows it if ready. Dismissing the ad opens BaloonScreenActivity and requests the
 * next ad. changeActivity packs style data into the extras that ParegraphScreenActivity reads in
 * its onCreate.
 */
package com.cylera.forwhats.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.maxed.chatstyle.R;

import softpro.naseemali.ShapedNavigationView;

import unnamed.ArtPicsFragment;
import unnamed.EmotionsFragment;
import unnamed.TextDecorationFragment;
import unnamed.TextStylesFragment;
import unnamed.StyledTextFragment;
import unnamed.AdsHelper;

public class HeadScreenActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ImageView bubbleImage;
    private ShapedNavigationView navigationView;
    private InterstitialAd interstitialAd;
    private BottomNavigationView bottomNavigation;
    private EmotionsFragment emojiFragment;
    private ArtPicsFragment artPicsFragment;
    private StyledTextFragment numberFragment;
    private TextDecorationFragment decorationFragment;
    private TextStylesFragment textStylesFragment;
    /**
     * Maps each bottom menu id to its fragment. Returning true marks the tapped item as selected;
     * returning false for an unknown id leaves the current selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {

                case R.id.bottom_artpics:
                    // Each fragment is built only on its first tap and kept in a field, so later
                    // taps reattach the same instance instead of a fresh one.
                    if (artPicsFragment == null)
                        artPicsFragment = new ArtPicsFragment();
                    showFragment(artPicsFragment);
                    return true;

                case R.id.bottom_decoration:
                    if (decorationFragment == null)
                        decorationFragment = new TextDecorationFragment();
                    showFragment(decorationFragment);
                    return true;

                case R.id.bottom_emoji:
                    if (emojiFragment == null)
                        emojiFragment = new EmotionsFragment();
                    showFragment(emojiFragment);

                    return true;
                case R.id.bottom_number:

                    if (numberFragment == null)
                        numberFragment = new StyledTextFragment();
                    showFragment(numberFragment);

                    return true;

                case R.id.bottom_textstyles:
                    if (textStylesFragment == null)
                        textStylesFragment = new TextStylesFragment();
                    showFragment(textStylesFragment);
                    return true;

                default:
                    return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_screen);


        setupViews();
    }

    /**
     * The extra keys must match the ones ParegraphScreenActivity reads; alphabet travels under
     * "normalStyle". There, styleType 0 and 2 tile the style string per letter, 1 wraps the text
     * in the style string and its mirror, and 3 hides the input box.
     */
    public void changeActivity(String styleContent, String styleString, String content, String alphabet, int styleType) {


        Intent intent = new Intent(this, ParegraphScreenActivity.class);
        intent.putExtra("style_content", styleContent);
        intent.putExtra("style_string", styleString);
        intent.putExtra("content", content);
        intent.putExtra("type", styleType);
        intent.putExtra("normalStyle", alphabet);
        startActivity(intent);

    }


    private void setupViews() {

        // The interstitial exists only when online here; otherwise the field stays null and every
        // bubble tap goes straight to BaloonScreenActivity.
        if (AdsHelper.isInternetOn(HeadScreenActivity.this)) {
            interstitialAd = new InterstitialAd(HeadScreenActivity.this, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Once the user closes the ad, the bubble's destination opens, and a new ad is
                    // requested so a later tap can show one again.
                    startActivity(new Intent(HeadScreenActivity.this, BaloonScreenActivity.class));
                    interstitialAd.loadAd();
                }
            });

            // isAdLoaded stays false until this request completes, so a tap before then skips the
            // ad.
            interstitialAd.loadAd();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.instbr);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.dour_loutes);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Ties the toggle to drawer open and close events; syncState then sets the toolbar icon to
        // match the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (ShapedNavigationView) findViewById(R.id.side_wies);

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the default tint;
        // the bottom bar does the same below.
        navigationView.setItemIconTintList(null);

        bubbleImage = (ImageView) findViewById(R.id.img_bubble);

        bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null when offline at start-up, and not loaded while a request is pending; either
                // case opens the screen directly.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent in = new Intent(HeadScreenActivity.this, BaloonScreenActivity.class);
                    startActivity(in);
                }
            }
        });


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // INVISIBLE keeps the image's space in the layout, so the layout does not shift on
            // older devices.
            bubbleImage.setVisibility(View.INVISIBLE);
        }


        NavigationView navigationView = (NavigationView) findViewById(R.id.side_wies);
        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigation = findViewById(R.id.scroll_down);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigation.setItemIconTintList(null);

        // Text styles is the first tab shown. Assigning the field here means the listener reuses
        // this instance when that tab is picked later.
        textStylesFragment = new TextStylesFragment();
        showFragment(textStylesFragment);
    }

    /**
     * replace removes whatever fragment is in fm_folders and adds this one. No back-stack entry is
     * added, so Back leaves the activity rather than stepping through tabs. commit is asynchronous
     * and runs on the main thread later.
     */
    private void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fm_folders, fragment);
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            // Releases the ad; the field is null when the device was offline at start-up.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.dour_loutes);
        // Back first closes an open drawer and only falls through to the default behaviour when
        // the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs navigationView.getSettings().a(6) on every options-item selection before the
        // default handling.
        navigationView.getSettings().a(6);
        return super.onOptionsItemSelected(item);
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        String appPackageName = getPackageName();
        // Home does nothing beyond the drawer closing at the end.
        if (id == R.id.nav_home) {


        } else if (id == R.id.nav_rate) {
            try {


                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));


            } catch (ActivityNotFoundException exception) {

                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));


            }
        } else if (id == R.id.nav_moreapp) {
            Toast.makeText(getApplicationContext(), "set more app link", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.nav_bubble) {

            // Offline opens the screen directly. Online hands AdsHelper a callback that opens the
            // same screen.
            if (!AdsHelper.isInternetOn(HeadScreenActivity.this)) {

                Intent in = new Intent(HeadScreenActivity.this, BaloonScreenActivity.class);
                startActivity(in);

            } else {

                AdsHelper.getInstance().displayInterstitial(HeadScreenActivity.this, new AdsHelper.Callback() {
                    @Override
                    public void callbackCall() {
                        Intent in = new Intent(HeadScreenActivity.this, BaloonScreenActivity.class);
                        startActivity(in);
                    }
                });
            }

        } else if (id == R.id.nav_share) {
            // Shares the store link as plain text through a chooser.
            Intent share = new Intent(Intent.ACTION_SEND);

            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);

            startActivity(Intent.createChooser(share, "Share URL"));

        } else if (id == R.id.nav_send) {
            Toast.makeText(getApplicationContext(), "set Privacy Police link", Toast.LENGTH_SHORT).show();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.dour_loutes);
        // Every item path ends here. The drawer closes, and returning true marks the item as
        // selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
