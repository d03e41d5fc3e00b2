package pv;

import kotlin.text.StringsKt;

/** Stand-in for a renamed copy of Kotlin's string functions (kotlin.text): hands on to the served stdlib. */
public final class t_2 {
    private t_2() {
    }

    /** drop(n): the text without its first n characters. */
    public static String z0(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** dropLast(1): the text without its last character (the closing quote of a matched attribute). */
    public static String A0(String text) {
        return StringsKt.dropLast(text, 1);
    }
}
