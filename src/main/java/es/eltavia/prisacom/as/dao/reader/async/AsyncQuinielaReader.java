/*
 * Downloads the file named by the first parameter in the background, parses it into a Quiniela,
 * and reports the result to the listener on the main thread. One of two callbacks is chosen by the
 * error field.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.result.Quiniela;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistResult;
import es.eltavia.prisacom.as.utils.ReadRemote;

public class AsyncQuinielaReader extends AsyncTask<String, Void, Quiniela> {
	
	public interface AsyncQuinielaReaderListener {
		void onSuccessfulQuinielaExecute(Quiniela result);
		void onFailureQuinielaExecute();
	}
	
	AsyncQuinielaReaderListener listener;	

    boolean error;
    Context appContext;
	
	public AsyncQuinielaReader(AsyncQuinielaReaderListener listener, Context ctx) {
        this.listener = listener;
        error = false;
        appContext = ctx;
	}
	
	@Override
	protected Quiniela doInBackground(String... params) {
		Quiniela data = null;
		error = false;
		// Read remote file and parse the quiniela
	    try {
	    	String strFileContents = ReadRemote.readRemoteFile(params[0], false);				
			ParsePlistResult parser = new ParsePlistResult();
			data = parser.parseQuiniela(strFileContents);
			// Treating a null Quiniela as an error keeps null from reaching
			// onSuccessfulQuinielaExecute.
			if (data == null){
				error = true;
			}
	    } catch (Exception e) {	    	
	    	error = true;
	    }
		return data;
	}
	
	@Override
	protected void onPostExecute(Quiniela result) {
		// If no listener was given, the parsed Quiniela is discarded.
		if (listener != null){
			if (!error ) {
				listener.onSuccessfulQuinielaExecute(result);
			} else {
				listener.onFailureQuinielaExecute();
			}
		}
	}
}
