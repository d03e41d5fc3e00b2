/*
 * Turns view geometry into density-independent values and JSON, and measures how much of a view is
 * on screen. getWebViewRectJson reads a web view's screen position and size, converts each edge
 * from pixels to dp, and passes the resulting Rect to rectToJson.
 */
package com.cyratra.android.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewUtils {

    public static final int ZERO = 0;

    public static int pxToDp(int px) {
        // Integer math truncates: on a 320 dpi screen, 100 px gives 100 * 160 / 320 = 50 dp, and 3
        // px gives 1.
        return (ZERO + px) * DisplayMetrics.DENSITY_DEFAULT / Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Transform Rect to Json
     *
     * @param rect the Rect to convert to JSON
     * @return JSON rect with additional data [x,y]
     */
    public static JSONObject rectToJson(Rect rect) {
        JSONObject result;

        try {
            result = new JSONObject();
            result.put("bottom", rect.bottom);
            result.put("height", rect.height());
            result.put("left", rect.left);
            result.put("right", rect.right);
            result.put("top", rect.top);
            result.put("width", rect.width());
            result.put("x", rect.left);
            result.put("y", rect.top);
        } catch (JSONException e) {
            AppUtils2.logError("k", "createRectJSON :: " + e.toString());
            // On failure the partly filled object is discarded, so callers get an empty object
            // rather than a partial one.
            result = new JSONObject();
        }

        return result;
    }

    public static JSONObject getWebViewRectJson(WebView webView) {
        Rect rect = new Rect();
        int[] location = new int[2];
        webView.getLocationOnScreen(location);

        // Right and bottom are summed in pixels before conversion, so each edge is truncated only
        // once.
        rect.right = pxToDp(location[0] + webView.getWidth());
        rect.left = pxToDp(location[0]);
        rect.top = pxToDp(location[1]);
        rect.bottom = pxToDp(location[1] + webView.getHeight());

        return rectToJson(rect);
    }

    /**
     * Calculate view visibility in percentages
     *
     * @param view the view to calculate
     * @return visibility percent -1 if the calculation fails or the view is not visible at all
     */
    public static int getVisiblePercent(View view) {
        int visiblePercent = -1;

        if (view.isShown()) {
            Rect rect = new Rect();

            // The result stays -1 if the view is not shown or no part of it is visible. Otherwise
            // a 200x100 view with a visible 200x50 rect gives 10000 * 100 / 20000 = 50.
            if (view.getGlobalVisibleRect(rect)) {
                double visibleArea = rect.width() * rect.height();
                double totalArea = view.getWidth() * view.getHeight();
                double percent = (visibleArea * 100) / totalArea;
                visiblePercent = (int) percent;

                AppUtils2.logDebug("k", "getVisiblePercent :: " + visiblePercent);
            }
        }

        return visiblePercent;
    }

}
