/*
 * Provides two static helpers: an int sum seeded by zzach.zzA, and a string built from two
 * prefixed ints.
 */
package androidx.compose.runtime;

import com.google.android.gms.internal.pal.zzach;

public final class HashUtil {
    public static int hashSum(int value, int first, int second) {
        return zzach.zzA(value) + first + second;
    }

    public static String concatWithInts(String prefix, int first, String middle, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }
}
