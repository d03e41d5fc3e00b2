// Stand-in for the push SDK's renamed action result: a() = an empty result.
package qc;

public final class d {
    private d() {
    }

    public static d a() {
        return new d();
    }
}
