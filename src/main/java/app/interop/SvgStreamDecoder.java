package app.interop;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVGParseException;

import e1.f_2;
import f0.h_2;
import f0.j_2;
import network.api.v_2;

import java.io.IOException;
import java.io.InputStream;

public final class SvgStreamDecoder implements j_2 {
    @Override
    public final v_2 a(@NonNull Object obj, int width, int height, @NonNull h_2 options) throws IOException {
        try {
            return new o0.a_2(f_2.c((InputStream) obj));
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
    @Override
    public final boolean b(@NonNull Object obj, @NonNull h_2 options) {
        return true;
    }
}
