// Stand-in for the barcode library's renamed Data Matrix SymbolInfo: the ECC 200 symbol sizes (data and
// error codewords, data region size and count, interleaved block lengths) and the lookup of the
// smallest one that holds a message. b = data capacity, c = error codewords, d/e = a region's width
// and height, h = error codewords of one block.
package g9;

public class g_2 {
    private static final g_2[] SYMBOLS = {
        new g_2(false, 3, 5, 8, 8, 1, 3, 5),
        new g_2(false, 5, 7, 10, 10, 1, 5, 7),
        new g_2(true, 5, 7, 16, 6, 1, 5, 7),
        new g_2(false, 8, 10, 12, 12, 1, 8, 10),
        new g_2(true, 10, 11, 14, 6, 2, 10, 11),
        new g_2(false, 12, 12, 14, 14, 1, 12, 12),
        new g_2(true, 16, 14, 24, 10, 1, 16, 14),
        new g_2(false, 18, 14, 16, 16, 1, 18, 14),
        new g_2(false, 22, 18, 18, 18, 1, 22, 18),
        new g_2(true, 22, 18, 16, 10, 2, 22, 18),
        new g_2(false, 30, 20, 20, 20, 1, 30, 20),
        new g_2(true, 32, 24, 16, 14, 2, 32, 24),
        new g_2(false, 36, 24, 22, 22, 1, 36, 24),
        new g_2(false, 44, 28, 24, 24, 1, 44, 28),
        new g_2(true, 49, 28, 22, 14, 2, 49, 28),
        new g_2(false, 62, 36, 14, 14, 4, 62, 36),
        new g_2(false, 86, 42, 16, 16, 4, 86, 42),
        new g_2(false, 114, 48, 18, 18, 4, 114, 48),
        new g_2(false, 144, 56, 20, 20, 4, 144, 56),
        new g_2(false, 174, 68, 22, 22, 4, 174, 68),
        new g_2(false, 204, 84, 24, 24, 4, 102, 42),
        new g_2(false, 280, 112, 14, 14, 16, 140, 56),
        new g_2(false, 368, 144, 16, 16, 16, 92, 36),
        new g_2(false, 456, 192, 18, 18, 16, 114, 48),
        new g_2(false, 576, 224, 20, 20, 16, 144, 56),
        new g_2(false, 696, 272, 22, 22, 16, 174, 68),
        new g_2(false, 816, 336, 24, 24, 16, 136, 56),
        new g_2(false, 1050, 408, 18, 18, 36, 175, 68),
        new g_2(false, 1304, 496, 20, 20, 36, 163, 62),
        new g_2(false, 1558, 620, 22, 22, 36, 156, 62) {
            // The largest symbol's ten blocks: eight of 156 data codewords, two of 155.
            @Override
            public int c() {
                return 10;
            }

            @Override
            public int a(int index) {
                return index <= 8 ? 156 : 155;
            }
        },
    };

    public final boolean a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    private final int dataRegions;
    private final int rsBlockData;
    public final int h;

    g_2(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight,
        int dataRegions, int rsBlockData, int rsBlockError) {
        a = rectangular;
        b = dataCapacity;
        c = errorCodewords;
        d = matrixWidth;
        e = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        h = rsBlockError;
    }

    /** The smallest symbol of the shape and size bounds that holds dataCodewords. */
    public static g_2 f(int dataCodewords, h_2 shape, b9.b_2 minSize, b9.b_2 maxSize) {
        for (g_2 symbol : SYMBOLS) {
            if (shape == h_2.FORCE_SQUARE && symbol.a || shape == h_2.FORCE_RECTANGLE && !symbol.a) {
                continue;
            }
            if (minSize != null && (symbol.d() < minSize.a || symbol.g() < minSize.b)) {
                continue;
            }
            if (maxSize != null && (symbol.d() > maxSize.a || symbol.g() > maxSize.b)) {
                continue;
            }
            if (dataCodewords <= symbol.b) {
                return symbol;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }

    /** Data codewords of the index-th interleaved block (from 1). */
    public int a(int index) {
        return rsBlockData;
    }

    /** Data regions across. */
    public int b() {
        switch (dataRegions) {
            case 1: return 1;
            case 2:
            case 4: return 2;
            case 16: return 4;
            default: return 6;
        }
    }

    /** Interleaved blocks. */
    public int c() {
        return b / rsBlockData;
    }

    /** Symbol width in modules, with the finder borders. */
    public int d() {
        return b() * d + b() * 2;
    }

    /** Data regions down. */
    public int e() {
        switch (dataRegions) {
            case 1:
            case 2: return 1;
            case 4: return 2;
            case 16: return 4;
            default: return 6;
        }
    }

    private int g() {
        return e() * e + e() * 2;
    }
}
