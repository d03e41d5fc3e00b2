/*
 * Defines the listener through which a download reports success with its URL and path, progress,
 * or failure.
 */
package download;

public interface DownloadCallbacks {
    interface Listener {
        void onSuccess(String url, String path);

        void onProgress(int current, int max);

        void onFailure(Exception error);
    }
}
