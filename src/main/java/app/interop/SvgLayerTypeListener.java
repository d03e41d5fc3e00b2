/*
 * Sets the target ImageView to a software layer when b receives a loaded object, and clears the
 * layer in a. Both cast the target to z0.f_2 and its field a to ImageView, so any other kind of
 * target throws ClassCastException.
 */
package app.interop;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import z0.h_2;

public final class SvgLayerTypeListener implements y0.e_2<PictureDrawable> {

    public SvgLayerTypeListener() {

    }

    @Override
    public final void a(h_2 target) {
        ImageView view = (ImageView) ((z0.f_2) target).a;
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
    @Override
    public final void b(Object obj, h_2 target) {
        ImageView view = (ImageView) ((z0.f_2) target).a;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
