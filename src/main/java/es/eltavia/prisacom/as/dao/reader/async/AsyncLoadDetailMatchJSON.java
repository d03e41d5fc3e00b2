/*
 * Downloads a match detail document, parses it into a Match with ParseJSONResultsDetails and
 * reports it to the listener on the main thread. The error flag, reset at the start of each run,
 * is the only state passed from the worker thread to onPostExecute.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncLoadDetailMatchJSON extends AsyncTask<String, Void, Match> {

	public interface AsyncLoadDetailCarruselJSONListener {
		public void onSuccessfulDetailExecute(Match newItems);

		public void onFailureDetailExecute();
	}

	AsyncLoadDetailCarruselJSONListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadDetailMatchJSON(AsyncLoadDetailCarruselJSONListener l, Context ctx) {
		this.listener = l;
		this.error = false;
		this.appContext = ctx;
	}

	@Override
	protected Match doInBackground(String... urls) {
		Match result = null;
		error = false;
		try {
			String file = ReadRemote.readRemoteFile(urls[0], true);
			ParseJSONResultsDetails parser = new ParseJSONResultsDetails();
			result = parser.parsePlistDetailCarrusel(file);
			// A null parse result is treated the same as a thrown exception: the listener gets
			// onFailureDetailExecute and never sees null.
			if (result == null) {
				error = true;
			}
		} catch (IOException e) {
			error = true;
		} catch (Exception e) {
			error = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Match result) {
		// Without a listener the result is discarded.
		if (listener != null) {
			if (!error) {
				listener.onSuccessfulDetailExecute(result);
			} else {
				listener.onFailureDetailExecute();
			}
		}
	}
}
