// Stand-in for the shipped build's renamed SVG document of the served SVG library (androidsvg): c
// parses a stream, a is the root element with its view box p (c width, d height) and its width s and
// height t (a(dpi) their pixels; null when the document gives none in absolute units), b the render
// DPI, and d renders it to a Picture of the given size.
package e1;

import android.graphics.Picture;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class f_2 {
    public final SVG svg;
    public final e0_2 a;
    public final float b;

    public f_2(SVG svg) {
        this.svg = svg;
        this.a = new e0_2(svg);
        this.b = svg.getRenderDPI();
    }

    public static f_2 c(InputStream stream) throws SVGParseException {
        return new f_2(SVG.getFromInputStream(stream));
    }

    public Picture d(int width, int height) {
        return svg.renderToPicture(width, height);
    }

    public enum c1_2 { px, percent }

    public static class o_2 {
        public final float value;
        public final c1_2 b;

        public o_2(float value, c1_2 unit) {
            this.value = value;
            this.b = unit;
        }

        public float a(float dpi) {
            return value;
        }
    }

    public static class a_2 {
        public final float a, b, c, d;

        public a_2(RectF box) {
            a = box.left;
            b = box.top;
            c = box.width();
            d = box.height();
        }
    }

    public static class e0_2 {
        public final a_2 p;
        public final o_2 s;
        public final o_2 t;

        e0_2(SVG svg) {
            RectF box = svg.getDocumentViewBox();
            p = box == null ? null : new a_2(box);
            s = svg.getDocumentWidth() < 0 ? null : new o_2(svg.getDocumentWidth(), c1_2.px);
            t = svg.getDocumentHeight() < 0 ? null : new o_2(svg.getDocumentHeight(), c1_2.px);
        }
    }
}
