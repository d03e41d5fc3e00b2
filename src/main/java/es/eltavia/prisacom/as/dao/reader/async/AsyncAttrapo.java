/*
 * Downloads a remote file on a background thread, parses it with AtrappoJSONParser into an
 * AtrappoInfoDTO and reports to the listener on the UI thread. doInBackground sets the error flag,
 * and onPostExecute reads it to choose the success or failure callback.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.ads.AtrappoInfoDTO;
import es.eltavia.prisacom.as.dao.reader.parser.AtrappoJSONParser;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncAttrapo extends AsyncTask<String, Void, AtrappoInfoDTO> {
    private boolean error;
    private final AsyncAttrapoXMLListener listener;
    
    public interface AsyncAttrapoXMLListener {
		public void onSuccessfulAttrapoExecute(AtrappoInfoDTO data);
		public void onFailureAttrapoExecute();
	}
	
	public AsyncAttrapo(AsyncAttrapoXMLListener listener, Context context) {
		this.listener = listener;
		this.error = false;
	}
	
    @Override
    protected AtrappoInfoDTO doInBackground(String ...strings) {   
	    String url = strings[0];
	    String strFileContents;
	    AtrappoInfoDTO result = null;
	    
	    //Lectura del fichero remoto
	    try {
	    	strFileContents = ReadRemote.readRemoteFile(url, false);
	    	
			AtrappoJSONParser parser = new AtrappoJSONParser();
			result = parser.parse(strFileContents);
			// A null parse result counts as a failure even when no exception was thrown.
			if (result == null) {
				error = true;
			} 
		} catch (IOException e) {
			e.printStackTrace();
			error = true;
		} catch (Exception e) {
			e.printStackTrace();
			error = true;
		}  
	    return result;
	} 
	
    @Override
    protected void onPostExecute(AtrappoInfoDTO result) {
    	if (listener != null ) {
	    	// On success the listener gets a non-null result; when the listener is null, nothing
	    	// is reported.
	    	if (!error) {
	    		listener.onSuccessfulAttrapoExecute(result);
	    	} else {
	    		listener.onFailureAttrapoExecute();
	    	}
    	}
    }
}
