// Stand-in for the barcode library's renamed Dimension: a symbol's least or largest width and height.
package b9;

public final class b_2 {
    public final int a;
    public final int b;

    public b_2(int width, int height) {
        a = width;
        b = height;
    }
}
