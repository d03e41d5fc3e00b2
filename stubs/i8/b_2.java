// Stand-in for the barcode library's renamed Data Matrix EDIFACT encoder. The writer's ASCII encoder
// never switches modes here, so this one only hands back to ASCII when a caller selects it.
package i8;

import g9.c;
import g9.d;

public final class b_2 implements c {
    @Override
    public void b(d context) {
        context.g = 0;
    }
}
