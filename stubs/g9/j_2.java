// Stand-in for the barcode library's renamed Data Matrix X12 encoder. The writer's ASCII encoder never
// switches modes here, so this one only unlatches back to ASCII when a caller selects it.
package g9;

public final class j_2 implements c {
    @Override
    public void b(d context) {
        context.d((char) 254);
        context.g = 0;
    }
}
