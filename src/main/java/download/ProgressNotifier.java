/*
 * Posted Runnable that reports bytes read so far and the content length, which is -1 when unknown,
 * to the owner's listener, which must be non-null.
 */
package download;

public final class ProgressNotifier implements Runnable {
    public final Downloader owner;
    public final int downloaded;
    public final int contentLength;

    public ProgressNotifier(Downloader downloader, int count, int length) {
        this.owner = downloader;
        this.downloaded = count;
        this.contentLength = length;
    }

    @Override
    public final void run() {
        this.owner.listener.onProgress(downloaded, contentLength);
    }
}
