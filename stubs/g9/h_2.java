// Stand-in for the barcode library's renamed SymbolShapeHint.
package g9;

public enum h_2 {
    FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
}
