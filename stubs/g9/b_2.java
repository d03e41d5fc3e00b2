// Stand-in for the barcode library's renamed Data Matrix DefaultPlacement: places the codewords' bits in
// the ECC 200 diagonal pattern. b = rows, c = columns, d = the bits (1, 0, or -1 while unset).
package g9;

import java.util.Arrays;

public class b_2 {
    private final CharSequence codewords;
    public final int b;
    public final int c;
    public final byte[] d;

    public b_2(CharSequence codewords, int numcols, int numrows) {
        this.codewords = codewords;
        c = numcols;
        b = numrows;
        d = new byte[numcols * numrows];
        Arrays.fill(d, (byte) -1);
    }

    /** Whether the module at (col, row) is still unset. */
    public boolean b(int col, int row) {
        return d[row * c + col] < 0;
    }

    /** Places bit (1-8) of codeword pos at (row, col), wrapping past the edges. */
    public void a(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += b;
            col += 4 - ((b + 4) % 8);
        }
        if (col < 0) {
            col += c;
            row += 4 - ((c + 4) % 8);
        }
        int value = codewords.charAt(pos) & (1 << (8 - bit));
        d[row * c + col] = (byte) (value != 0 ? 1 : 0);
    }

    /** Places codeword pos in the standard shape whose last module is (row, col). */
    public void c(int row, int col, int pos) {
        a(row - 2, col - 2, pos, 1);
        a(row - 2, col - 1, pos, 2);
        a(row - 1, col - 2, pos, 3);
        a(row - 1, col - 1, pos, 4);
        a(row - 1, col, pos, 5);
        a(row, col - 2, pos, 6);
        a(row, col - 1, pos, 7);
        a(row, col, pos, 8);
    }
}
