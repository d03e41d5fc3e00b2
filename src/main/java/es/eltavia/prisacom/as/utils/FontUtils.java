package es.eltavia.prisacom.as.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Sets the app's fonts (assets/fonts/NAME.ttf, e.g. "Roboto-Bold") on text views; each typeface
 * is read once.
 */
public final class FontUtils {

    private static final HashMap<String, Typeface> TYPEFACES = new HashMap<>();

    private FontUtils() {
    }

    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = TYPEFACES.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            TYPEFACES.put(name, typeface);
        }
        return typeface;
    }

    /** Does nothing for a view that is missing or shows no text. */
    public static void setCustomfont(Context context, View view, String name) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(getTypeface(context, name));
        }
    }
}
