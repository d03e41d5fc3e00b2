/*
 * Holds static string-building helpers and a code check, plus a callback that only requires its
 * argument to be a Scope.
 */
package androidx.compose.runtime;

import events.Callbacks;

import app.social.Scope;

public final class StringUtil implements Callbacks.Callback {
    public StringUtil(int code, long time, Scope.ScopeListener scopeListener) {
    }

    /**
     * Returns codes 1 to 4 unchanged; any other code, such as 0 or 5, reaches throw null, which
     * throws NullPointerException.
     */
    public static int indexFromCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 3) {
            return 3;
        }
        if (code == 4) {
            return 4;
        }
        throw null;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void appendClassName(Class cls, StringBuilder builder, String suffix) {
        builder.append(cls.getName());
        builder.append(suffix);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The cast throws ClassCastException for a non-Scope, and getClass throws NullPointerException
     * for null.
     */
    @Override
    public void invoke(Object obj) {
        ((Scope) obj).getClass();
    }
}
