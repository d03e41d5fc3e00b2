// Stand-in for the crash-reporting SDK's renamed FeatureFlagData: whether reports are collected.
package f7;

public final class c {
    public final boolean a;

    public c(boolean collectReports) {
        a = collectReports;
    }
}
