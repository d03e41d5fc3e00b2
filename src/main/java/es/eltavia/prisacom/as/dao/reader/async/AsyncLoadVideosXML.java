/*
 * Background task that downloads a TV section's video list from the first URL, parses it, and
 * calls its listener once on the main thread with the videos or with a failure. Only an exception
 * sets the error field.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.video.VideoItem;
import es.eltavia.prisacom.as.dao.reader.parser.ParseXMLGallery;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.util.ArrayList;

/**
 * Reads a TV section's video list in the background; an unreadable list is a failure.
 */
public class AsyncLoadVideosXML extends AsyncTask<String, Void, ArrayList<VideoItem>> {

	public interface AsyncLoadVideosXMLListener {
		public void onSuccessfulVideosExecute(ArrayList<VideoItem> videos);

		public void onFailureVideosExecute();
	}

	AsyncLoadVideosXMLListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadVideosXML(AsyncLoadVideosXMLListener l, Context ctx) {
		this.listener = l;
		this.appContext = ctx;
	}

	@Override
	protected ArrayList<VideoItem> doInBackground(String... urls) {
		ArrayList<VideoItem> result = null;
		error = false;
		try {
			// A null or empty parse result is not flagged, so onSuccessfulVideosExecute may
			// receive null or an empty list and must handle both.
			result = new ParseXMLGallery().parsePlistVideos(ReadRemote.readRemoteFile(urls[0], false));
		} catch (Exception e) {
			error = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<VideoItem> result) {
		if (listener != null) {
			if (!error) {
				listener.onSuccessfulVideosExecute(result);
			} else {
				listener.onFailureVideosExecute();
			}
		}
	}
}
