/*
 * Downloads classification JSON on a background thread, parses it with ParseJSONClasificacion into
 * a single Fase, and returns it with its URL to the listener on the UI thread. The error flag and
 * the url field are written in doInBackground and read in onPostExecute to choose and fill the
 * callback.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONClasificacion;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncClasificationNewsJSON extends AsyncTask<String, Void, Fase> {
    private boolean error;
    private String url;
    /**
     * Kept from the constructor and not read in the shown methods.
     */
    private Context appContext;
    
    public interface AsyncClasificationNewsJSONListener {
		public void onSuccessfulClasificationExecute(Fase fase, String link);
		public void onFailureClasificationExecute(String link);
	}
    
    private AsyncClasificationNewsJSONListener listener;
	
	public AsyncClasificationNewsJSON(AsyncClasificationNewsJSONListener listener, Context context) {
		this.listener = listener;
		this.error = false;
		this.appContext = context;
	}
	
    @Override
    protected Fase doInBackground(String ...strings) {  
    	// Reset on each run so that only this request's outcome decides the callback.
    	error = false; 
	    String strFileContents;
	    Fase result = null;
	    
	    //Lectura del fichero remoto
	    try {
			// Stored before the read so the failure callback can still name the link when the
			// download throws.
			url = strings[0];
	    	strFileContents = ReadRemote.readRemoteFile(url, false);
	    	
	    	ParseJSONClasificacion parse = new ParseJSONClasificacion();
	    	result = parse.parsePlistClasificacion(strFileContents);
	    	// Only null is rejected here; any non-null Fase is passed on as a success.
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
    protected void onPostExecute(Fase result) {
    	if (listener != null) {
	    	if (!error) {
	    		// Success also carries the url, so a listener handling several classification
	    		// requests can match each response.
	    		listener.onSuccessfulClasificationExecute(result,url);
	    	} else {
	    		listener.onFailureClasificationExecute(url);
	    	}
    	}
    }
}
