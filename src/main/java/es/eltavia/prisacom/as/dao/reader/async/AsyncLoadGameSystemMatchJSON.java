/*
 * Downloads a match's game system document, parses it into a GameSystem with
 * ParseJSONResultsDetails and reports the outcome to the listener on the main thread. The error
 * flag, reset at the start of each run, carries the outcome from the worker thread to
 * onPostExecute.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncLoadGameSystemMatchJSON extends AsyncTask<String, Void, GameSystem> {

	public interface AsyncLoadGameSystemMatchJSONListener {
		public void onSuccessfulGameSystemExecute(GameSystem menu);

		public void onFailureGameSystemExecute();
	}

	private final AsyncLoadGameSystemMatchJSONListener listener;
	boolean error;
	private final Context appContext;

	public AsyncLoadGameSystemMatchJSON(AsyncLoadGameSystemMatchJSONListener l, Context ctx) {
		this.listener = l;
		this.error = false;
		this.appContext = ctx;
	}

	@Override
	protected GameSystem doInBackground(String... urls) {
		GameSystem result = null;
		error = false;
		try {
			String file = ReadRemote.readRemoteFile(urls[0], true);
			ParseJSONResultsDetails parser = new ParseJSONResultsDetails();
			result = parser.parsePlistGameSystem(file);
			// A null parse counts as failure, so onSuccessfulGameSystemExecute never receives
			// null.
			if (result == null) {
				error = true;
			}
		} catch (IOException e) {
			// Both catch branches only set error, so any failure reaches the listener as
			// onFailureGameSystemExecute.
			error = true;
		} catch (Exception e) {
			error = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(GameSystem result) {
		if (listener != null) {
			if (!error) {
				listener.onSuccessfulGameSystemExecute(result);
			} else {
				listener.onFailureGameSystemExecute();
			}
		}
	}
}
