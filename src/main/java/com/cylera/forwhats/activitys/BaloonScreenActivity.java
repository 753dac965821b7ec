/*
 * Three buttons and a list drive a floating balloon. A list row stores its raw style for
 * ChatService to read. One button opens the system accessibility settings. The other asks for
 * overlay permission when it is missing, or else adds the balloon once to the application's
 * WindowManager. The balloon field is the only state kept from one click to the next.
 */
package com.cylera.forwhats.activitys;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.cylera.forwhats.services.ChatService;
import com.maxed.chatstyle.R;

import unnamed.AppConstants;
import unnamed.TextStylesFragment;

/**
 * Picks the balloon's letter style (kept as "style_string" in "BubbleChat", where ChatService
 * reads it), opens the accessibility settings for ChatService, and shows the floating balloon
 * whose tap sends ChatService its BALOON_FIGHT command.
 */
public class BaloonScreenActivity extends AppCompatActivity {

    /**
     * The overlay view, null until the first successful show; the shown code never sets it back to
     * null.
     */
    private ImageView balloon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baloon_screen);

        // Each letter style renders the app name, so every row previews its style; previews[i]
        // stays paired with styles[i].
        final String[] styles = getResources().getStringArray(R.array.letter_styles);
        String[] previews = new String[styles.length];
        for (int i = 0; i < styles.length; i++)
            previews[i] = TextStylesFragment.restyle(getString(R.string.app_name), styles[i]);
        ListView styleList = findViewById(R.id.balloon_styles);
        styleList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, previews));
        styleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw style string, not the preview, since that string is what gets
                // applied letter by letter. apply() writes in the background.
                getSharedPreferences("BubbleChat", MODE_PRIVATE).edit().putString("style_string", styles[position]).apply();
                Toast.makeText(BaloonScreenActivity.this, "Balloon style saved", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.open_accessibility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the general accessibility list; the user enables ChatService there by
                // hand.
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }
        });
        findViewById(R.id.show_balloon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBalloon();
            }
        });
    }

    /** Without the overlay permission, its settings screen opens instead. */
    private void showBalloon() {
        // Below API 23 there is no runtime overlay check, so the balloon is added straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // The "package:" URI opens this app's own entry. The method then returns, so the user
            // taps again once permission is granted.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        // Guards against stacking a second overlay: once added, later taps change nothing.
        if (balloon != null)
            return;
        // Built on the application context, the same context whose WindowManager adds it below.
        balloon = new ImageView(getApplicationContext());
        balloon.setImageResource(R.drawable.ic_bubble);
        balloon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap delivers BALOON_FIGHT to ChatService's onStartCommand and does not
                // bring up any screen.
                v.getContext().startService(new Intent(v.getContext(), ChatService.class).setAction(AppConstants.BALOON_FIGHT));
            }
        });
        // 56 density-independent pixels turned into pixels and truncated: at density 2.0 this
        // gives 112, at 1.5 it gives 84.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        // TYPE_APPLICATION_OVERLAY is required from API 26, with TYPE_PHONE before that.
        // FLAG_NOT_FOCUSABLE keeps key input with the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pins the balloon to the top corner on the layout's end side.
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).addView(balloon, params);
    }
}
