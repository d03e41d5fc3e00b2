/*
 * Downloads the live text feed of a match, parses it into ItemDirecto entries with
 * ParseJSONResultsDetails and reports the outcome to the listener on the main thread. A null or
 * empty list counts as failure, as does any exception.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;

public class AsyncLoadDirectoMatchJSON extends AsyncTask<String, Void, ArrayList<ItemDirecto>> {

	public interface AsyncLoadDirectoJSONListenerCarruse {
		public void onSuccessfulDirectoExecute(ArrayList<ItemDirecto> newItems);

		public void onFailureDirectoExecute();
	}

	AsyncLoadDirectoJSONListenerCarruse listener;
	boolean error;
	Context appContext;

	public AsyncLoadDirectoMatchJSON(AsyncLoadDirectoJSONListenerCarruse l, Context ctx) {
		this.listener = l;
		this.error = false;
		this.appContext = ctx;
	}

	@Override
	protected ArrayList<ItemDirecto> doInBackground(String... urls) {

		ArrayList<ItemDirecto> result = null;
		error = false;
		try {
			String file = ReadRemote.readRemoteFile(urls[0], true);

			ParseJSONResultsDetails parser = new ParseJSONResultsDetails();
			// A fixed base path handed to the parser along with the downloaded text; it does not
			// come from urls.
			String path = "http://images.example/";
			result = parser.parsePlistDirecto(file, path);
			// An empty feed is reported through onFailureDirectoExecute, so success always carries
			// at least one item.
			if (result == null || result.size() == 0) {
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
	protected void onPostExecute(ArrayList<ItemDirecto> result) {
		if (listener != null) {
			if (!error) {
				listener.onSuccessfulDirectoExecute(result);
			} else {
				listener.onFailureDirectoExecute();
			}
		}
	}
}
