// Stand-in for the barcode library's renamed Data Matrix MinimalEncoder (the writer's compact mode): the
// shortest path of ASCII codewords over the message, a pair of digits taking one codeword. b_2 is the
// input (a = its bytes), a_2 an edge of the path (f = codewords up to its end), c the result (a = the
// codewords).
package g9;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class f_2 {
    private f_2() {
    }

    public static final class b_2 {
        public final byte[] a;

        public b_2(String contents, Charset charset, int fnc1, h_2 shape, int macroId) {
            a = contents.getBytes(charset != null ? charset : StandardCharsets.ISO_8859_1);
        }

        @Override
        public String toString() {
            return new String(a, StandardCharsets.ISO_8859_1);
        }
    }

    public static final class a_2 {
        final a_2 previous;
        final byte[] codewords;
        public final int f;

        a_2(a_2 previous, byte[] codewords) {
            this.previous = previous;
            this.codewords = codewords;
            f = (previous != null ? previous.f : 0) + codewords.length;
        }
    }

    public static final class c {
        public final byte[] a;

        c(byte[] codewords) {
            a = codewords;
        }
    }

    private static boolean isDigit(int ch) {
        return ch >= '0' && ch <= '9';
    }

    /** Adds the ASCII edge that starts at from after previous, where it is shorter than the one there. */
    public static void b(b_2 input, a_2[][] edges, int from, a_2 previous) {
        int ch = input.a[from] & 0xFF;
        byte[] codewords;
        int to;
        if (isDigit(ch) && from + 1 < input.a.length && isDigit(input.a[from + 1] & 0xFF)) {
            codewords = new byte[] {(byte) ((ch - '0') * 10 + (input.a[from + 1] - '0') + 130)};
            to = from + 2;
        } else if (ch > 127) {
            codewords = new byte[] {(byte) 235, (byte) (ch - 127)};
            to = from + 1;
        } else {
            codewords = new byte[] {(byte) (ch + 1)};
            to = from + 1;
        }
        a_2 edge = new a_2(previous, codewords);
        if (edges[to][0] == null || edges[to][0].f > edge.f) {
            edges[to][0] = edge;
        }
    }

    /** The codewords along the path that ends with edge. */
    public static c d(a_2 edge) {
        byte[] result = new byte[edge.f];
        for (a_2 e = edge; e != null; e = e.previous) {
            System.arraycopy(e.codewords, 0, result, e.f - e.codewords.length, e.codewords.length);
        }
        return new c(result);
    }
}
