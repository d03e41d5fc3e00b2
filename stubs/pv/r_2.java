package pv;

import java.util.Locale;
import kotlin.text.StringsKt;

/** Stand-in for a renamed copy of Kotlin's string functions (kotlin.text): hands on to the served stdlib. */
public final class r_2 {
    private r_2() {
    }

    /** contains(other, ignoreCase). */
    public static boolean S(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** endsWith(char). */
    public static boolean U(CharSequence text, char suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** indexOf(char, startIndex, ignoreCase); the last argument is the default-arguments mask. */
    public static int Z(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** uppercase(). */
    public static String f0(String text) {
        return text.toUpperCase(Locale.ROOT);
    }
}
