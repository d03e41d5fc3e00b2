/*
 * Loads the resource at the first parameter in the background and parses it into a Fase with
 * ParseJSONCarrusel. It reports back to the listener on the main thread together with the URL that
 * was requested.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONCarrusel;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncResultsNewsJSON  extends AsyncTask<String, Void, Fase>{
	
	public interface AsyncResultsNewsJSONListener {
		void onSuccessfulResultsExecute(Fase result, String url);
		void onFailureResultsExecute(String url);
	}
	
	private AsyncResultsNewsJSONListener listener;
	private boolean error;
	/**
	 * Kept so that both callbacks can tell the listener which request finished.
	 */
	private String url;

	public AsyncResultsNewsJSON(AsyncResultsNewsJSONListener listener, Context ctx) {
        this.listener = listener;
        error = false;
	}
	
	@Override
	protected Fase doInBackground(String... params) {
		Fase fase = null;
		error = false;		
		try {	
			// Assigned before the download so the failure callback also gets the URL; with no
			// parameter, the index error is caught and failure is reported with a null URL.
			url = params[0];
			String strFileContents = ReadRemote.readRemoteFile(url,true);				                                			                                		
			ParseJSONCarrusel parse = new ParseJSONCarrusel();
			fase = parse.parsePlistCarrusel(strFileContents);
			if (fase == null){
				error = true;
			}			
		} catch (IOException e) {					
			error = true;
		} catch (Exception e){
			error = true;				
		}
		return fase;
	}
	
	@Override
	protected void onPostExecute(Fase result) {
		if (listener != null){
			if (!error ){
				listener.onSuccessfulResultsExecute(result, url);
			} else{
				listener.onFailureResultsExecute(url);
			}
		}		
	}	
	
}
