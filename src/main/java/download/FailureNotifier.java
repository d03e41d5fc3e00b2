/*
 * Posted Runnable that passes a download's IOException to the owner's listener; the listener must
 * still be set when it runs.
 */
package download;

import java.io.IOException;

public final class FailureNotifier implements Runnable {
    public final Exception exception;
    public final Downloader owner;

    public FailureNotifier(Downloader downloader, IOException e) {
        this.owner = downloader;
        this.exception = e;
    }

    @Override
    public final void run() {
        this.owner.listener.onFailure(exception);
    }
}
