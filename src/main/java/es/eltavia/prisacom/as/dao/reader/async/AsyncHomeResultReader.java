/*
 * Downloads a home results file on a background thread, parses it with ParsePlistResult into
 * BlockResults and reports the outcome with its URL to the listener. The url field is set in
 * doInBackground and read in onPostExecute, so both callbacks say which request they answer.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.home.BlockResults;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistResult;
import es.eltavia.prisacom.as.utils.ReadRemote;

public class AsyncHomeResultReader extends AsyncTask<String, Void, BlockResults> {
    boolean error;
    Context appContext;
    AsyncHomeResultReaderListener listener;
    private String url;
    
    public interface AsyncHomeResultReaderListener {
		public void onSuccessfulHomeResultsExecute(BlockResults data, String url);
		public void onFailureHomeResultsExecute(String url);
	}
	
	public AsyncHomeResultReader(AsyncHomeResultReaderListener listener, Context context) {
		this.listener = listener;
		this.error = false;
		this.appContext =  context;
	}
	
    @Override
    protected BlockResults doInBackground(String ...uri) {  
    	error = false; 
	    String strFileContents;
	    BlockResults result = null;
	    
	    //Lectura del fichero remoto
	    try {
	    	// Set before reading the file, so a failed download still reports the right URL.
	    	url = uri[0];
	    	strFileContents = ReadRemote.readRemoteFile(uri[0], false);
	    	
	    	ParsePlistResult parse = new ParsePlistResult();
	    	result = parse.parseHomeResults(strFileContents);
	    	// Only a null parse result is a failure; an empty BlockResults still counts as
	    	// success.
	    	if (result == null) {
	    		error = true;
	    	}
		}  catch (Exception e) {
			error = true;
		}
	    
	    return result;
	} 
	
    @Override
    protected void onPostExecute(BlockResults data) {
    	if (listener != null) {
	    	if (!error) {
	    		// data is non-null whenever this success path runs.
	    		listener.onSuccessfulHomeResultsExecute(data, url);
	    	} else {
	    		listener.onFailureHomeResultsExecute(url);
	    	}
    	}
    }
}
