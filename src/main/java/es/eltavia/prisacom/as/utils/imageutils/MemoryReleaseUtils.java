package es.eltavia.prisacom.as.utils.imageutils;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/** Lets a closed screen's images go: detaches drawables from views and recycles animation frames. */
public final class MemoryReleaseUtils {

    private MemoryReleaseUtils() {
    }

    /** Detaches the background callbacks of the view and of every view under it. */
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    /** Stops the animation and, when recycle is set, recycles the bitmaps of its frames. */
    public static void releaseAnimationDrawables(AnimationDrawable animation, boolean recycle) {
        if (animation == null) return;
        animation.stop();
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            Drawable frame = animation.getFrame(i);
            if (recycle && frame instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                if (bitmap != null) bitmap.recycle();
            }
            frame.setCallback(null);
        }
        animation.setCallback(null);
    }
}
