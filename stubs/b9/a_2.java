// Stand-in for the barcode library's renamed BarcodeFormat (the app's copy is renamed; its one writer makes Data Matrix).
package b9;

public enum a_2 {
    DATA_MATRIX
}
