// Stand-in for the barcode library's renamed Data Matrix Encoder: encodes from the context's position on.
package g9;

public interface c {
    void b(d context);
}
