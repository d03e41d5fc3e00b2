/*
 * Posted Runnable that reports a finished download's URL and saved path to the owner's listener,
 * which must be non-null.
 */
package download;

public final class SuccessNotifier implements Runnable {
    public final Downloader owner;
    public final String url;
    public final String path;

    public SuccessNotifier(Downloader downloader, String url, String path) {
        this.owner = downloader;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        this.owner.listener.onSuccess(url, path);
    }
}
