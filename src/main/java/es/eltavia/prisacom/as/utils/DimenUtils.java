package es.eltavia.prisacom.as.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/** Screen sizes and density conversions. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** The size of the default display, in pixels. */
    public static Point getSize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /** dp in whole pixels, rounded to the nearest. */
    public static int getRegularPixelFromDp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
