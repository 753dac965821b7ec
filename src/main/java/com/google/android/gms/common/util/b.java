package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.id;

public class b {
    public static boolean a(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        try {
            // The result is true only when bit 0x200000 of the application flags is set. An
            // unknown package gives false.
            if ((id.b(context).a(packageName, 0).flags & 0x200000) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as not flagged
        }
        return false;
    }

    public static boolean a() {
        return false;
    }
}
