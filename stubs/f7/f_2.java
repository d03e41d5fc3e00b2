// Stand-in for the crash-reporting SDK's renamed Settings: when they expire and their parts.
package f7;

public final class f_2 {
    public final long a;
    public final b_2 b;
    public final d c;
    public final c d;

    public f_2(long expiresAtMillis, b_2 appData, d sessionData, c featureFlags) {
        a = expiresAtMillis;
        b = appData;
        c = sessionData;
        d = featureFlags;
    }
}
