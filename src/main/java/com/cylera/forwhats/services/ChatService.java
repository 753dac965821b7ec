/*
 * Restyles the text of a focused, non-empty EditText in the active window by swapping each ASCII
 * letter for a slice of a style string. Each accessibility event walks the window's node tree and
 * remembers the matching field node and its text. A later start command with action "BALOON_FIGHT"
 * encodes that text and writes it back into the same node. The command depends on an earlier event
 * having set focusedEditNode and lastText, and that node stays in use until another walk replaces
 * it.
 */
package com.cylera.forwhats.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatService extends AccessibilityService {

    /**
     * Replacement characters; the length divided by the 52 alphabet letters gives the slice each
     * letter maps to.
     */
    private String styleString;
    private String encodedText;
    private boolean hasPendingText = false;
    String lastText = "";
    /**
     * Texts of matching fields seen in the current walk; emptied at the start of each event.
     */
    List<String> textHistory = new ArrayList<>();
    List<String> collectedTexts = new ArrayList<>();
    AccessibilityNodeInfo focusedEditNode;
    // Plain letters; each one is replaced by its slice of the style string
    private String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // nodeCount must return to zero here or the 100-node cap would carry over from the
        // previous event.
        textHistory.clear();
        nodeCount = 0;
        getNodeInfoes(getRootInActiveWindow(), 0, event);
        hasPendingText = false;
    }

    @Override
    public void onInterrupt() {
        Log.e("AccessibilityService", "OnInterrupt");
    }
    @Override
    public void onServiceConnected() {
        Log.d("AccessibilityService", "on Service Connected");
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN | AccessibilityServiceInfo.FEEDBACK_HAPTIC;
        info.notificationTimeout = 1000L;
        setServiceInfo(info);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case "BALOON_FIGHT":
                    // The saved style wins over the built-in default, which holds one character
                    // per letter.
                    styleString = getSharedPreferences("BubbleChat", MODE_PRIVATE).getString("style_string", "\u24D0\u24D1\u24D2\u24D3\u24D4\u24D5\u24D6\u24D7\u24D8\u24D9\u24DA\u24DB\u24DC\u24DD\u24DE\u24DF\u24E0\u24E1\u24E2\u24E3\u24E4\u24E5\u24E6\u24E7\u24E8\u24E9\u24B6\u24B7\u24B8\u24B9\u24BA\u24BB\u24BC\u24BD\u24BE\u24BF\u24C0\u24C1\u24C2\u24C3\u24C4\u24C5\u24C6\u24C7\u24C8\u24C9\u24CA\u24CB\u24CC\u24CD\u24CE\u24CF");
                    // The command does nothing until some event walk has found a field.
                    if (focusedEditNode != null) {
                        try {
                            encodedText = encodeText(lastText, styleString);
                            Log.e("abc", "Change: " + encodedText.length());
                            Bundle arguments = new Bundle();
                            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,
                                    encodedText);
                            focusedEditNode.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
                        }catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Non-letters are copied unchanged; the letter at index i becomes style characters i*n up to
     * i*n+n, where n = style.length()/52. With a 104-character style, n is 2 and 'B' (index 27)
     * becomes style.substring(54, 56). A style shorter than 52 gives n = 0, so letters come out
     * empty.
     */
    private String encodeText(String text, String style) {
        String textReturn = "";
        for (int i = 0; i < text.length(); i++) {
            int letterIndex = indexInAlphabet(text.charAt(i));
            if (letterIndex < 0) {
                textReturn += text.charAt(i);
                continue;
            }
            int sliceLength = style.length() / alphabet.length();
            Log.e("tile", style + " " + sliceLength + " " + style.length() + " " + letterIndex + " " + sliceLength);
            textReturn += style.substring(letterIndex * sliceLength,
                    letterIndex * sliceLength + sliceLength);
        }
        return textReturn;
    }

    /**
     * Linear search over the 52 letters; digits, spaces and other characters get -1.
     */
    private int indexInAlphabet(Character c) {
        for (int i = 0; i < alphabet.length(); i++) {
            if (c == alphabet.charAt(i)) {
                return i;
            }
        }
        return -1;
    }

    int nodeCount = 0;
    /**
     * Depth-first walk in which pre is the depth, used only for the log indent. A matching
     * EditText is recorded and ends its branch without being counted or having its children
     * visited. Other nodes are counted before their children are searched. Later matches overwrite
     * lastText and focusedEditNode, so the last match in walk order wins.
     */
    public void getNodeInfoes(AccessibilityNodeInfo parentNode, int pre, AccessibilityEvent event) {
        if(parentNode == null || nodeCount > 100) return;
        StringBuilder preStr = new StringBuilder();
        for (int i = 0; i <= pre; i++) {
            preStr.append("+++");
        }
        if (parentNode.isClickable() && parentNode.isFocused() && parentNode.getText() != null && parentNode.getText().length() > 0) {
            if (parentNode.getClassName() != null && parentNode.getClassName().equals("android.widget.EditText")) {
                Log.e("abc", parentNode.getText().length() + "..." + hasPendingText);
                textHistory.add(parentNode.getText().toString());
                lastText = parentNode.getText().toString();
                focusedEditNode = parentNode;
                return;
            }
        }
        Log.d("AccessibilityService", preStr.toString());
        ++nodeCount;
        for (int i = 0; i < parentNode.getChildCount(); ++i) {
            AccessibilityNodeInfo node2 = parentNode.getChild(i);
            // Checked between children so that a subtree reaching the cap also stops its remaining
            // siblings.
            if (nodeCount > 100) return;
            getNodeInfoes(node2, pre + 1, event);
        }
    }
}
