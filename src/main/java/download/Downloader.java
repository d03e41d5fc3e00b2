/*
 * Shared state read by every download Runnable: the listener to notify and the Handler that posts
 * to it, either possibly null.
 */
package download;

import android.os.Handler;

public final class Downloader implements DownloadCallbacks {
    public DownloadCallbacks.Listener listener = null;

    public Handler handler;
}
