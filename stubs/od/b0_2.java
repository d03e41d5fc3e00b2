// Stand-in for the push SDK's renamed string helper: b(s) = isEmpty (null or "").
package od;

public final class b0_2 {
    private b0_2() {
    }

    public static boolean b(String value) {
        return value == null || value.isEmpty();
    }
}
