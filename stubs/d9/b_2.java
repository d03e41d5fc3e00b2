// Stand-in for the barcode library's renamed BitMatrix: d holds the bits, 32 to an int, row by row.
package d9;

public final class b_2 {
    public final int a;
    public final int b;
    private final int rowSize;
    public final int[] d;

    public b_2(int width, int height) {
        a = width;
        b = height;
        rowSize = (width + 31) / 32;
        d = new int[rowSize * height];
    }

    /** Sets the bits of the region from (left, top), width by height. */
    public void c(int left, int top, int width, int height) {
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                d[y * rowSize + x / 32] |= 1 << (x & 31);
            }
        }
    }
}
