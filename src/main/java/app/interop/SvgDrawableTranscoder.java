package app.interop;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e1.f_2;
import f0.h_2;
import network.api.v_2;
import u0.e_2;

public final class SvgDrawableTranscoder implements e_2<f_2, PictureDrawable> {

    public SvgDrawableTranscoder() {

    }

    @Nullable
    @Override
    public final v_2<PictureDrawable> a(@NonNull v_2<f_2> toTranscode, @NonNull h_2 options) {
        f_2 svg = toTranscode.get();
        f_2.e0_2 root = svg.a;
        f_2.a_2 vb = root.p;
        f_2.o_2 width = root.s;
        float dpi = svg.b;
        Picture picture;
        f_2.o_2 height = root.t;
        if (width != null && width.b != f_2.c1_2.percent && height != null && height.b != f_2.c1_2.percent) {
            float w = width.a(dpi);
            float h = svg.a.t.a(dpi);
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else if (width != null && vb != null) {
            // Missing height follows the view box's aspect ratio
            float w = width.a(dpi);
            float h = (vb.d * w) / (float) vb.c;
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else if (height != null && vb != null) {
            float h = height.a(dpi);
            float w = (vb.c * h) / (float) vb.d;
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else {
            picture = svg.d(512, 512);
        }
        return new o0.a_2<>(new PictureDrawable(picture));
    }
}
