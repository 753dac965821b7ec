package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    /**
     * Flags 0 asks for no extra info. A stopped app is one not launched since install or a force
     * stop.
     */
    public static boolean isPackageStopped(Context context, String packageName) {
        try {
            // The result is true only when the application is flagged as stopped. An unknown
            // package gives false.
            if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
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
