package androidx.concurrent.futures;

/** Stand-in for an R8-outlined string helper that the shipped build placed in this package. */
public final class b_2 {
    private b_2() {
    }

    /** Appends text to sb and returns the whole text. */
    public static String i(StringBuilder sb, String text) {
        sb.append(text);
        return sb.toString();
    }
}
