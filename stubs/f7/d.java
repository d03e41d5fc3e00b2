// Stand-in for the crash-reporting SDK's renamed SessionSettingsData: how many custom exception events a session keeps.
package f7;

public final class d {
    public final int a;

    public d(int maxCustomExceptionEvents) {
        a = maxCustomExceptionEvents;
    }
}
