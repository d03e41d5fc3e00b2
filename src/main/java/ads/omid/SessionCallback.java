/*
 * Callback pair that reports either an error with a message or a normal finish.
 */
package ads.omid;

public interface SessionCallback {
    void onError(String message);

    void onFinished();
}
