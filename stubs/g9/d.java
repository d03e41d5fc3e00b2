// Stand-in for the barcode library's renamed Data Matrix EncoderContext: the message, the codewords
// written so far (e), the position (f), the mode an encoder asks for next (g, -1 for none), the symbol
// chosen for the codewords (h) and the characters left to the end (i).
package g9;

public final class d {
    public final String a;
    public h_2 b = h_2.FORCE_NONE;
    public b9.b_2 c;
    public b9.b_2 d;
    public final StringBuilder e;
    public int f;
    public int g = -1;
    public g_2 h;
    public int i;

    public d(String message) {
        a = message;
        e = new StringBuilder(message.length());
    }

    public char a() {
        return a.charAt(f);
    }

    public boolean b() {
        return f < a.length() - i;
    }

    /** Picks the smallest symbol that holds len codewords, unless the current one does. */
    public void c(int len) {
        if (h == null || len > h.b) {
            h = g_2.f(len, b, c, d);
        }
    }

    public void d(char codeword) {
        e.append(codeword);
    }
}
