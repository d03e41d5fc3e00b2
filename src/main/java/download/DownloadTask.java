/*
 * Downloads one URL to a file path on the calling thread and reports through the owning
 * Downloader. Progress, success and failure become Runnables posted to the owner's Handler, which
 * then call the listener. Events are dropped when the Handler is null. A progress event also needs
 * a listener at the moment of reporting. The finally block closes the streams and connection on
 * every exit.
 */
package download;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DownloadTask implements Runnable {
    public final String url;
    public final String path;
    public final Downloader owner;

    public DownloadTask(Downloader downloader, String savePath, String url) {
        this.owner = downloader;
        this.path = savePath;
        this.url = url;
    }

    @Override
    public final void run() {
        URL u;
        HttpURLConnection connection = null;
        FileOutputStream output = null;
        InputStream input = null;
        String filePath = this.path;
        String fileUrl = this.url;
        Downloader downloader = this.owner;

        try {
            // The output file is opened before the URL is parsed, so even a malformed URL leaves
            // an empty file at the path.
            File f = new File(filePath);
            output = new FileOutputStream(f);
            u = new URL(fileUrl);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            // HttpURLConnection returns -1 when the length is unknown, and that -1 is passed on
            // unchanged as the progress maximum.
            int contentLength = connection.getContentLength();
            byte[] buffer = new byte[1024];
            input = new BufferedInputStream(connection.getInputStream());

            int totalRead = 0;
            int lastProgressBytes = 0;

            while (true) {
                int n = input.read(buffer);
                // read returns -1 at end of stream, so this ends the copy once all bytes are
                // written.
                if (n <= 0) {
                    break;
                }
                output.write(buffer, 0, n);
                totalRead += n;
                lastProgressBytes += n;

                // Progress is reported roughly every 150 KB
                DownloadCallbacks.Listener listener = downloader.listener;
                // The counter must pass 153600 bytes; with full 1024-byte reads that happens after
                // 151 reads (154624 bytes), and the counter then starts again from zero.
                if (listener != null && lastProgressBytes > 150 * 1024) {
                    lastProgressBytes = 0;
                    Handler handler = downloader.handler;
                    if (handler != null) {
                        handler.post(new ProgressNotifier(downloader, totalRead, contentLength));
                    }
                }
            }

            // Closed before the success post so the file is complete when the listener sees it;
            // the finally block closes again, and closeQuietly swallows any error from that.
            connection.disconnect();
            output.close();
            Handler handler = downloader.handler;
            if (handler == null) {
                // Returning here still runs the finally block.
                return;
            }
            handler.post(new SuccessNotifier(downloader, fileUrl, filePath));
        } catch (MalformedURLException e) {
            Handler handler = downloader.handler;
            if (handler != null) {
                handler.post(new FailureNotifier(downloader, e));
            }
        } catch (IOException e) {
            Handler handler = downloader.handler;
            if (handler != null) {
                handler.post(new FailureNotifier(downloader, e));
            }
        } finally {
            closeQuietly(input);
            closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Null-tolerant close that discards any IOException, so cleanup never replaces the outcome
     * already reported.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
