/*
 * Builds a PictureDrawable for Glide from a decoded SVG resource, sizing the Picture from the
 * root's width, height and view box values. When both width and height are set and are not
 * percentages, each is resolved at the document's dpi and rounded up. When only one is usable, the
 * view box ratio supplies the other. Otherwise a fixed 512 by 512 size is used.
 */
package app.interop;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import e1.f_2;

public final class SvgDrawableTranscoder implements ResourceTranscoder<f_2, PictureDrawable> {

    public SvgDrawableTranscoder() {

    }

    @Nullable
    @Override
    public final Resource<PictureDrawable> transcode(@NonNull Resource<f_2> toTranscode, @NonNull Options options) {
        f_2 svg = toTranscode.get();
        f_2.e0_2 root = svg.a;
        f_2.a_2 vb = root.p;
        f_2.o_2 width = root.s;
        float dpi = svg.b;
        Picture picture;
        f_2.o_2 height = root.t;
        // Percentage lengths fail this test and fall through to the view-box branches.
        if (width != null && width.b != f_2.c1_2.percent && height != null && height.b != f_2.c1_2.percent) {
            float w = width.a(dpi);
            float h = svg.a.t.a(dpi);
            // Math.ceil rounds fractional sizes up, so a width of 99.2 becomes 100 pixels.
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else if (width != null && vb != null) {
            // Missing height follows the view box's aspect ratio
            float w = width.a(dpi);
            // With vb.c 200, vb.d 100 and a width of 300, the height is 100*300/200 = 150.
            float h = (vb.d * w) / vb.c;
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else if (height != null && vb != null) {
            float h = height.a(dpi);
            // Mirrors the branch above, so with the same view box a height of 150 gives a width of
            // 300.
            float w = (vb.c * h) / vb.d;
            picture = svg.d((int) Math.ceil((double) w), (int) Math.ceil((double) h));
        } else {
            // Reached when there is no view box, or when neither length is set.
            picture = svg.d(512, 512);
        }
        return new SimpleResource<>(new PictureDrawable(picture));
    }
}
