package android.support.v4.media;

/** Stand-in for an R8-outlined string helper that the shipped build placed in this package. */
public final class a_2 {
    private a_2() {
    }

    /** A new builder holding first then second. */
    public static StringBuilder k(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
