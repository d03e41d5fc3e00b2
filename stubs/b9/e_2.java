// Stand-in for the barcode library's renamed Writer: encodes contents as a symbol of the given size.
package b9;

import java.util.EnumMap;

public interface e_2 {
    d9.b_2 a(String contents, a_2 format, int width, int height, EnumMap<?, ?> hints);
}
