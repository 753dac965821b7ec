/*
 * Shows one text rendered in a chosen style and lets the user edit it, share it, copy it or send
 * it to com.whatsapp. onCreate reads the style extras, fills the editor, then calls
 * refreshPreview, which rebuilds styledText from content and styleString according to styleType
 * and displays it. Edits flow back through the TextWatcher into content and refreshPreview, but
 * only after the first refresh has set previewEnabled, so the editor fill in onCreate does not
 * render early. The action buttons all act on the latest styledText. When online, a native ad
 * scroll view is loaded into the rote container.
 */
package com.cylera.forwhats.activitys;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.maxed.chatstyle.R;

import unnamed.AdsHelper;

public class ParegraphScreenActivity extends AppCompatActivity {

    /**
     * Created on each online launch, and held by this activity alone.
     */
    private NativeAdsManager adsManager;
    /**
     * The view fields are bound once in onCreate. content holds the plain input, and styledText
     * holds the rendered result that the buttons act on.
     */
    RelativeLayout inputBox;
    EditText inputEditText;
    ImageView clearButton;
    TextView fontTextView;
    String styledText;
    String content;
    /**
     * 0 and 2 tile per letter, 1 wraps, 3 shows style_content as passed in; 2 also gives a numeric
     * keyboard.
     */
    int styleType;
    String styleString;
    ImageButton shareButton, copyButton, whatsAppButton;
    ImageView backButton;
    ProgressBar progressBar;
    /**
     * Set from the isPush extra; it changes how Back behaves.
     */
    boolean fromPush = false;
    /**
     * Stays false until the first refreshPreview, so the TextWatcher ignores the setText done
     * during onCreate.
     */
    boolean previewEnabled = false;
    private NativeAdScrollView adScrollView;
    /**
     * tileStyle uses each character's position here as its slice index. onCreate overwrites it
     * with the normalStyle extra when an intent is present.
     */
    private String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paregraph_screen);


        if (AdsHelper.isInternetOn(ParegraphScreenActivity.this)) {
            // Requests up to five native ads; the scroll view is built only once they arrive.
            adsManager = new NativeAdsManager(this, "IMG_16_9_APP_INSTALL#YOUR_NATIVE_PLACEMENT_ID", 5);
            adsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {

                    adScrollView = new NativeAdScrollView(ParegraphScreenActivity.this, adsManager, NativeAdView.Type.HEIGHT_300);

                    LinearLayout native_ad_container = (LinearLayout) findViewById(R.id.rote);

                    native_ad_container.addView(adScrollView);
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
            adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
        fontTextView = (TextView) findViewById(R.id.font_kont);
        shareButton = (ImageButton) findViewById(R.id.next_share);
        copyButton = (ImageButton) findViewById(R.id.press_kop);
        whatsAppButton = (ImageButton) findViewById(R.id.chates);
        backButton = (ImageView) findViewById(R.id.ricv_arro);
        progressBar = findViewById(R.id.rot);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        inputBox = (RelativeLayout) findViewById(R.id.enput_box);
        inputEditText = (EditText) findViewById(R.id.edt_text);
        clearButton = (ImageView) findViewById(R.id.closes);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing makes refreshPreview fall back to placeholder text, so the preview
                // shows styled placeholder text while the editor stays empty.
                content = "";
                inputEditText.setText("");
                refreshPreview();
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("a", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("a", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("a", "afterTextChanged");
                // Copies the editor text into content and re-renders on every edit once
                // previewEnabled is true.
                if (previewEnabled) {
                    content = inputEditText.getText().toString();
                    refreshPreview();
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            styledText = intent.getStringExtra("style_content");
            styleString = intent.getStringExtra("style_string");
            content = intent.getStringExtra("content");
            alphabet = intent.getStringExtra("normalStyle");
            styleType = intent.getIntExtra("type", 0);
            fontTextView.setText(styledText);
            fromPush = intent.getBooleanExtra("isPush", false);
            Log.e("content", content);
        }
        if (styleType == 2) {

            // Type 2 uses a number-only keyboard, matching its digit placeholder.
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (styleType == 3) {
            // refreshPreview has no branch for type 3, so the style_content text set above stays
            // on screen unchanged.
            inputBox.setVisibility(View.GONE);


        } else {
            inputEditText.setText(content);

        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText(styledText);
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(styledText);
            }
        });

        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToWhatsApp(styledText);

            }
        });

        // First render; it also sets previewEnabled, which switches on live updates from the
        // editor.
        refreshPreview();


    }

    private void refreshPreview() {
        previewEnabled = true;
        // Empty or null input renders a placeholder instead, so the preview is never blank; type 2
        // uses digits.
        if (content == null || content.length() == 0) {
            content = "Preview Text";
            if (styleType == 2) {
                Log.e("text", "etf");
                content = "0123456789";
            }
        }
        // A styleType outside 0 to 2 leaves styledText unchanged.
        if (styleType == 0 || styleType == 2) styledText = tileStyle(content, styleString);
        if (styleType == 1) styledText = reverseWrap(content, styleString);
        fontTextView.setText(styledText);
    }

    /**
     * Used for styleType 1. StringBuffer.reverse keeps surrogate pairs in order, so symbols
     * outside the basic plane survive the mirroring.
     */
    private String reverseWrap(String text, String content) {
        // Example: text "hi" with content "<*" gives "<*hi*<".
        return content + text + (new StringBuffer(content).reverse().toString());
    }

    // Each alphabet letter maps to an equal-length slice of the style string.
    private String tileStyle(String text, String content) {
        Log.e("abc", text + " " + content);
        String styledText = "";
        for (int i = 0; i < text.length(); i++) {
            // Characters not found in alphabet are copied unchanged.
            int pos = indexInAlphabet(text.charAt(i));
            if (pos >= 0) {
                // Integer division gives the slice width. With a 52-letter alphabet and a
                // 104-character style string, the width is 2, so 'c' at position 2 takes
                // characters 4 and 5. Any trailing remainder is never used.
                int length = content.length() / alphabet.length();
                Log.e("tile", content + " " + length + " " + content.length() + " " + pos + " " + length);
                styledText += content.substring(pos * length, pos * length + length);
            } else {
                styledText += text.charAt(i);
            }
        }
        return styledText;
    }

    /**
     * Linear scan that returns the first match, or -1 when absent; c is unboxed, so == compares
     * char values.
     */
    private int indexInAlphabet(Character c) {
        for (int i = 0; i < alphabet.length(); i++) {
            if (c == alphabet.charAt(i)) return i;
        }
        return -1;
    }

    private void shareToWhatsApp(String text) {
        if (null != text) {

            Log.e("a", text);
            PackageManager pm = getPackageManager();
            try {


                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");

                // Throws NameNotFoundException when com.whatsapp is not installed. That case jumps
                // to the toast without starting any share.
                pm.getPackageInfo("com.whatsapp", 0);

                // setPackage limits the send to that one app, and the chooser wraps that
                // restricted intent.
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(waIntent, "Share with"));

            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, "WhatsApp not Installed",
                        Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * A plain ACTION_SEND without a chooser; a null text does nothing.
     */
    private void shareText(String text) {
        if (null != text) {

            Log.e("a", text);
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, text);
            i.setType("text/plain");
            startActivity(i);
        }
    }

    private void copyToClipboard(String text) {
        if (null != text) {

            Log.e("a", text);
            // Below Honeycomb (API 11), only the older android.text clipboard exists. Newer
            // devices set a ClipData labelled "Copied text".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);

            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData
                        .newPlainText("Copied text", text);
                clipboard.setPrimaryClip(clip);


            }

            Toast.makeText(this, "Copied to clipboard",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, Back goes to HeadScreenActivity instead of returning to the
        // previous screen.
        if (fromPush) {
            startActivity(new Intent(this, HeadScreenActivity.class));
            finish();
        } else
            super.onBackPressed();
    }


}
