/*
 * Downloads home news JSON on a background thread, parses it with ParseJSONHome into a
 * SectionNewsHome, tags it with its source URL and saves it through DatabaseDAO. The listener then
 * gets the saved object on success, or a bare failure call. All network, parsing and database work
 * happens in doInBackground.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.home.SectionNewsHome;
import es.eltavia.prisacom.as.dao.reader.DatabaseDAO;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONHome;
import es.eltavia.prisacom.as.utils.ReadRemote;

public class AsyncHomeNewsReader extends AsyncTask<String, Void, SectionNewsHome> {

	boolean error;
	AsyncHomeNewsReaderListener listener;
	Context appContext;
	
	public interface AsyncHomeNewsReaderListener {
		public void onSuccessfulExecute(SectionNewsHome data);
		public void onFailureExecute();
	}
	
	public AsyncHomeNewsReader(AsyncHomeNewsReaderListener listener, Context context) {
		this.listener = listener;
		this.error = false;
		this.appContext = context;
	}
	
    @Override
    protected SectionNewsHome doInBackground(String ...uri) {  
    	error = false; 
	    String strFileContents;
	    SectionNewsHome result = null;
	    
	    //Lectura del fichero remoto
	    try {
	    	strFileContents = ReadRemote.readRemoteFile(uri[0], false);
	    	
			ParseJSONHome parse = new ParseJSONHome();
			result = parse.parse(strFileContents);
			// A null parse counts as failure, and then nothing is written to the database.
			if (result == null) {
				error = true;
			} else {
				// The link is set before updateNews, so the stored record and the object passed to
				// the listener both carry the URL it came from.
				result.setLink(uri[0]);
				DatabaseDAO.getInstance(appContext).updateNews(result);
			}
		} catch (Exception e) {
			error = true;
			result = null;
		}
	    
	    return result;
	} 
	
    @Override
    protected void onPostExecute(SectionNewsHome data) {
    	if (listener != null ) {
	    	if (!error) {
	    		// The data passed here is the same object that was written to the database.
	    		listener.onSuccessfulExecute(data);
	    	} else {
	    		listener.onFailureExecute();
	    	}
    	}
    }
}
