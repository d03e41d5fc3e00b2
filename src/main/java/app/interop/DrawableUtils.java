/*
 * Supplies a ripple foreground drawable whose hotspot bounds reach far past any view, plus a
 * dp-to-pixel conversion.
 */
package app.interop;

import android.content.Context;
import android.graphics.drawable.Drawable;

import es.eltavia.prisacom.as.R;

public final class DrawableUtils {

    public static Drawable getRippleDrawable(Context ctx) {
        Drawable mForeground;
        mForeground = ctx.getResources().getDrawable(R.drawable.ripple_unbound_effect);
        mForeground.setHotspotBounds(-5000, -5000, 5000, 5000);
        return mForeground;
    }
    public static int dpToPx(int dps, Context c){
        // Integer math truncates: 10 dp at 480 dpi gives 10*480/160 = 30 px, while at 120 dpi it
        // gives 1200/160 = 7.
        return dps*(c.getResources().getDisplayMetrics().densityDpi)/160;
    }
}
