/*
 * Reads the remote file given as the first parameter on a background thread and parses it into the
 * home results block. On the main thread it then calls the success callback with that block or the
 * failure callback. Success needs both no exception and a non-null parse.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.home.BlockResults;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistResult;
import es.eltavia.prisacom.as.utils.ReadRemote;

public class AsyncPlayingReader extends AsyncTask<String, Void, BlockResults> {
	
	public interface AsyncPlayingReaderListener {
		void onSuccessfulPlayingExecute(BlockResults result);
		void onFailurePlayingExecute();
	}
	
	AsyncPlayingReaderListener listener;	

    boolean error;
    Context appContext;
	
	public AsyncPlayingReader(AsyncPlayingReaderListener listener, Context ctx) {
        this.listener = listener;
        error = false;
        appContext = ctx;
	}
	
	@Override
	protected BlockResults doInBackground(String... params) {
		BlockResults data = null;
		error = false;
		// Read remote file and parse the results
	    try {
			// Any exception from the download or the parser is caught below and turned into the
			// failure callback rather than propagating out of doInBackground.
			String strFileContents = ReadRemote.readRemoteFile(params[0], false);				
			ParsePlistResult parser = new ParsePlistResult();
			data = parser.parseHomeResults(strFileContents);
			if (data == null){
				error = true;
			}
	    } catch (Exception e) {	    	
	    	error = true;
	    }
		return data;
	}
	
	@Override
	protected void onPostExecute(BlockResults result) {
		if (listener != null){
			if (!error ) {
				listener.onSuccessfulPlayingExecute(result);
			} else {
				listener.onFailurePlayingExecute();
			}
		}
	}
}
