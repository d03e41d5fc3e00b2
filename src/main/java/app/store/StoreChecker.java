/*
 * Works out once per process whether either of two store package names is installed and keeps the
 * answer in a static field.
 */
package app.store;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Checks whether a preferred store exists on the device (Google Play).
 */
public final class StoreChecker {

    public static Boolean vendingInstalled;
    /**
     * Null until the first isPlayStoreInstalled call; after that it holds that call's answer.
     */
    public static Boolean storeInstalled;

    public static boolean isPlayStoreInstalled(@NonNull Context context) {
        // Later calls skip the PackageManager query and return the stored value, so a store
        // installed after the first check is not seen.
        if (storeInstalled == null) {
            boolean installed;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which is
                // how a missing package is detected; flags 0 ask for no extra details.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException ex) {
                // Fall back to the older market package
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    installed = false;
                }
            }
            storeInstalled = installed;
        }
        return storeInstalled;
    }
}
