/*
 * Stand-in for a Google Play services internal (not served): the package manager of a context;
 * a(packageName, flags) gives an installed package's application info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class id {
    private final Context context;

    private id(Context context) {
        this.context = context;
    }

    public static id b(Context context) {
        return new id(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
