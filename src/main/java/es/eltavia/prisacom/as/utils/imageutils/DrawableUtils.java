package es.eltavia.prisacom.as.utils.imageutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Drawables looked up by name and set as backgrounds. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The id of the app's drawable of that name, or fallback when there is none. */
    public static int getDrawableId(Context context, String name, int fallback) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : fallback;
    }

    public static void setBackGround(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
