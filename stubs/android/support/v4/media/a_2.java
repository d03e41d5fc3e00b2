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

    /**
     * The view type of an article body block by its code: the block's row kind (types.ContentTypes),
     * the same number, except the infography (code 0), which takes the unused 12.
     */
    public static int b(int code) {
        return code == 0 ? 12 : code;
    }
}
