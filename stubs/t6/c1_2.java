// Stand-in for the crash-reporting SDK's renamed CurrentTimeProvider (the SDK is not in the build).
package t6;

public interface c1_2 {
    long a();
}
