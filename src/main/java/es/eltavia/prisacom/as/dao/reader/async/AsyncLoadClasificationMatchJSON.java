/*
 * Downloads match classification JSON on a background thread, parses it with
 * ParseJSONResultsDetails into a list of ItemClasification rows and returns it to the listener on
 * the UI thread. Unlike the other readers, it passes back no URL, so a listener cannot tell which
 * request a callback answers. The error flag set in doInBackground decides the callback.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.ItemClasification;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;

public class AsyncLoadClasificationMatchJSON extends AsyncTask<String, Void, ArrayList<ItemClasification>> {
    /**
     * Kept from the constructor and not read in the shown methods.
     */
    private final Context appContext;
	boolean error;
    private final AsyncLoadClasificationMatchJSONListener listener;
    
    public interface AsyncLoadClasificationMatchJSONListener {
		public void onSuccessfulClasificationExecute(ArrayList<ItemClasification> fase);
		public void onFailureClasificationExecute();
	}
	
	public AsyncLoadClasificationMatchJSON(AsyncLoadClasificationMatchJSONListener listener, Context context) {
		this.listener = listener;
		this.error = false;
		this.appContext = context;
	}
	
    @Override
    protected ArrayList<ItemClasification> doInBackground(String ...strings) {  
    	// Cleared at the start so only this run's outcome is reported.
    	error = false; 
	    String strFileContents;
	    ArrayList<ItemClasification> result = null;
	    
	    //Lectura del fichero remoto
	    try {
	    	// Unlike the home readers, this read passes true as the second argument of
	    	// readRemoteFile.
	    	strFileContents = ReadRemote.readRemoteFile(strings[0], true);
	    	
	    	ParseJSONResultsDetails parse = new ParseJSONResultsDetails();
	    	result = parse.parsePlistClasification(strFileContents);
	    	// Both null and an empty list are failures, so success always carries at least one
	    	// row; a list of size 0 goes to onFailureClasificationExecute.
	    	if (result == null || result.size() <= 0) {
	    		error = true;
	    	}
		} catch (IOException e) {
			// Read errors and other exceptions are handled alike; result may be null or partly
			// parsed, but only the failure callback runs.
			error = true;
		} catch (Exception e) {
			error = true;
		}
	    
	    return result;
	} 
	
    @Override
    protected void onPostExecute(ArrayList<ItemClasification> result) {
    	if (listener != null) {
	    	if (!error) {
	    		// result is a non-empty list here because of the check after parsing.
	    		listener.onSuccessfulClasificationExecute(result);
	    	} else {
	    		listener.onFailureClasificationExecute();
	    	}
    	}
    }
}
