/*
 * Background task that downloads the gallery list from the first URL, parses it, and calls its
 * listener once on the main thread with the galleries or with a failure. The error field set in
 * doInBackground carries the outcome to onPostExecute, so a null result, an empty list and an
 * exception all count as failure.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.photo.GalleryMediaItem;
import es.eltavia.prisacom.as.dao.reader.parser.ParseXMLGallery;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.util.ArrayList;

/**
 * Reads the photo galleries' list in the background; an empty or unreadable list is a failure.
 */
public class AsyncLoadGalleryXML extends AsyncTask<String, Void, ArrayList<GalleryMediaItem>> {

	public interface AsyncLoadGalleryXMLListener {
		public void onSuccessfulExecute(ArrayList<GalleryMediaItem> galleries);

		public void onFailureExecute();
	}

	AsyncLoadGalleryXMLListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadGalleryXML(AsyncLoadGalleryXMLListener l, Context ctx) {
		this.listener = l;
		this.appContext = ctx;
	}

	@Override
	protected ArrayList<GalleryMediaItem> doInBackground(String... urls) {
		ArrayList<GalleryMediaItem> result = null;
		error = false;
		try {
			result = new ParseXMLGallery().parsePlistGalleries(ReadRemote.readRemoteFile(urls[0], false));
			// Treating an empty list as an error means the success callback always receives at
			// least one gallery.
			error = result == null || result.size() == 0;
		} catch (Exception e) {
			error = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<GalleryMediaItem> result) {
		// With no listener the result is dropped.
		if (listener != null) {
			if (!error) {
				listener.onSuccessfulExecute(result);
			} else {
				listener.onFailureExecute();
			}
		}
	}
}
