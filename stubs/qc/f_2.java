// Stand-in for the push SDK's renamed action value: a = its JSON value.
package qc;

import fd.g_2;

public final class f_2 {
    public final g_2 a;

    public f_2(g_2 value) {
        a = value;
    }
}
