/*
 * Downloads home JSON on a background thread, parses its first level into a SectionBlock, and
 * saves it through DatabaseDAO under the request URL before reporting. The listener is told only
 * whether this worked; on failure it receives no data. Parsing and the database write both run off
 * the UI thread.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.home.SectionBlock;
import es.eltavia.prisacom.as.dao.reader.DatabaseDAO;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONHome;
import es.eltavia.prisacom.as.utils.ReadRemote;

public class AsyncHomeBlocksReader extends AsyncTask<String, Void, SectionBlock> {

	boolean error;
	AsyncHomeBlocksReaderListener listener;
	Context appContext;
	
	public interface AsyncHomeBlocksReaderListener {
		public void onSuccessSectionBlockfulExecute(SectionBlock data);
		public void onFailureSectionBlockExecute();
	}
	
	public AsyncHomeBlocksReader(AsyncHomeBlocksReaderListener listener, Context context) {
		this.listener = listener;
		this.error = false;
		this.appContext = context;
	}
	
    @Override
    protected SectionBlock doInBackground(String ...uri) {  
    	error = false;   	
	    String strFileContents;
	    SectionBlock result = null;
	    
	    //Lectura del fichero remoto
	    try {
	    	// Only the first URI argument is read; any others are ignored.
	    	strFileContents = ReadRemote.readRemoteFile(uri[0], false);
	    	
			ParseJSONHome parse = new ParseJSONHome();
			result = parse.parseFirstLevel(strFileContents);
			if (result == null) { 
				error = true;
			} else {
				// The block is stored with its source URL before the listener hears of it, so a
				// listener that reads the database after success finds the new data.
				DatabaseDAO.getInstance(appContext).updateSectionNews(result, uri[0]);
			}
		}  catch (Exception e) {
			error = true;
			result = null;
		}
	    
	    return result;
	} 
	
    @Override
    protected void onPostExecute(SectionBlock data) {
    	if (listener != null ) {
	    	if (!error) {
	    		// A listener that was null at construction gets no callback at all.
	    		listener.onSuccessSectionBlockfulExecute(data);
	    	} else {
	    		listener.onFailureSectionBlockExecute();
	    	} 
    	}
    }
}
