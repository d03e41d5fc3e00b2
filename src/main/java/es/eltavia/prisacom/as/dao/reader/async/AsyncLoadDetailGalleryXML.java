/*
 * Fetches a gallery's media list in the background by rewriting the page URL into its XML feed
 * URL, parsing the feed with ParseXMLGallery and reporting the outcome to the listener on the main
 * thread. A null or empty list, or any exception, counts as failure.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.reader.parser.ParseXMLGallery;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;

public class AsyncLoadDetailGalleryXML extends AsyncTask<String, Void, ArrayList<ItemMedia>> {

	public interface AsyncLoadDetailGalleryXMLListener {
		public void onSuccessDetailfulExecute(ArrayList<ItemMedia> photos, String url);

		public void onFailureDetailExecute();
	}

	AsyncLoadDetailGalleryXMLListener listener;
	boolean error;
	Context appContext;
	/**
	 * The original ".html" URL is returned with the photos so the caller can tell which request
	 * finished.
	 */
	private String currentUrl;

	public AsyncLoadDetailGalleryXML(AsyncLoadDetailGalleryXMLListener l, Context ctx) {
		this.listener = l;
		this.error = false;
		this.appContext = ctx;
	}

	@Override
	protected ArrayList<ItemMedia> doInBackground(String... urls) {

		ArrayList<ItemMedia> result = null;
		error = false;
		try {
			currentUrl = urls[0];
			// Every ".html" in the address becomes ".ai.xml": ".../fotos/x.html" is read as
			// ".../fotos/x.ai.xml".
			String file = ReadRemote.readRemoteFile(
					urls[0]
							.replace(".html", ".ai.xml"), false);

			ParseXMLGallery parser = new ParseXMLGallery();
			result = parser.parsePlistDetailGallery(file);
			if (result == null || result.size() == 0) {
				error = true;
			}
		} catch (IOException e) {
			// A missing urls[0] throws ArrayIndexOutOfBoundsException, which is caught below and
			// reported as failure like the other errors.
			error = true;
		} catch (Exception e) {
			error = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<ItemMedia> result) {
		if (listener != null) {
			if (!error) {
				listener.onSuccessDetailfulExecute(result, currentUrl);
			} else {
				listener.onFailureDetailExecute();
			}
		}
	}
}
