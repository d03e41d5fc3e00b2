package pv;

import kotlin.text.StringsKt;

/** Stand-in for a renamed copy of Kotlin's string functions (kotlin.text): hands on to the served stdlib. */
public final class n_2 {
    private n_2() {
    }

    /** isBlank. */
    public static boolean K(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** equals(other, ignoreCase). */
    public static boolean I(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** replace(oldValue, newValue). */
    public static String O(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** drop(1): the text without its first character. */
    public static String P(String text) {
        return StringsKt.drop(text, 1);
    }
}
