// Stand-in for the barcode library's renamed EncodeHintType: the hints the Data Matrix writer reads.
package b9;

public enum c {
    DATA_MATRIX_SHAPE, MIN_SIZE, MAX_SIZE, DATA_MATRIX_COMPACT, GS1_FORMAT, CHARACTER_SET, FORCE_C40
}
