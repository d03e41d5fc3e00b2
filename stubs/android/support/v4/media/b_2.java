package android.support.v4.media;

/** Stand-in for an R8-outlined string helper that the shipped build placed in this package. */
public final class b_2 {
    private b_2() {
    }

    /** Appends number then text to sb and returns the whole text. */
    public static String e(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    /** The text of number, the path an analytics event of that kind is posted to. */
    public static String a(int number) {
        return String.valueOf(number);
    }
}
