/*
 * Glide decoder that parses an InputStream with f_2.c and wraps the parsed f_2 in a
 * SimpleResource. SvgDrawableTranscoder then takes that resource and turns it into a drawable.
 */
package app.interop;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVGParseException;

import e1.f_2;

import java.io.IOException;
import java.io.InputStream;

public final class SvgStreamDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(@NonNull Object obj, int width, int height, @NonNull Options options) throws IOException {
        try {
            // The requested width and height are ignored, and obj must be an InputStream or the
            // cast throws.
            return new SimpleResource(f_2.c((InputStream) obj));
        } catch (SVGParseException ex) {
            // Parse failures are rethrown as IOException, the exception decode declares, with the
            // parse error kept as the cause.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
    @Override
    public final boolean handles(@NonNull Object obj, @NonNull Options options) {
        // Returning true claims every source this decoder is registered for, so non-SVG input
        // fails inside decode rather than being skipped.
        return true;
    }
}
