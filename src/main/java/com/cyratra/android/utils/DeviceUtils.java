package com.cyratra.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Holds various device related utilities
 */

public final class DeviceUtils {
    public static final int ZERO = 0;

    /**
     * Check if Taboola monitor app is installed
     *
     * @param context app context
     * @return true if exists, otherwise false
     */
    public static boolean isMonitorInstalled(Context context) {
        if (context == null) {
            AppUtils2.logError("f", "Monitor cannot work with null context");
            return false;
        }

        PackageManager pm = context.getPackageManager();

        // getPackageInfo throws when the package is absent; every exception here counts as not
        // installed.
        try {
            pm.getPackageInfo("com.cyratra.taboolasdkmonitor", PackageManager.GET_META_DATA);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * get layout size from view
     *
     * @param layoutSize view layout size
     * @return number of pixels or -1 if layout size is match parent and -2 is layout size is wrap content
     */
    public static int parseLayoutSize(@NonNull String layoutSize) {
        int result = ZERO;

        // Null or empty input returns 0. Keywords match in any case, e.g. "Match_Parent" gives -1
        // and "WRAP_CONTENT" gives -2.
        if (!TextUtils.isEmpty(layoutSize)) {
            String size = layoutSize.toLowerCase();

            if (TextUtils.equals("wrap_content", size)) {
                result = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (TextUtils.equals("match_parent", size)) {
                result = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Anything else must be a plain integer such as "120"; a value like "120px" throws
                // NumberFormatException to the caller.
                result = Integer.valueOf(layoutSize);
            }
        }

        return result;
    }
}
