/*
 * Downloads calendar JSON on a background thread, parses it into a list of Fase phases with
 * ParseJSONCalendar, and tells the listener which URL succeeded or failed. The requested URL is
 * kept in a field, so onPostExecute can pass it back on both outcomes.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONCalendar;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;

public class AsyncCalendarNewsJSON extends AsyncTask<String, Void, ArrayList<Fase>> {
    private boolean error;
    private String url;
    
    public interface AsyncCalendarNewsJSONListener {
		public void onSuccessfulCalendarExecute(ArrayList<Fase> data, String link);
		public void onFailureCalendarExecute(String link);
	}
    
    private AsyncCalendarNewsJSONListener listener;
	
	public AsyncCalendarNewsJSON(AsyncCalendarNewsJSONListener listener, Context context) {
		this.listener = listener;
		this.error = false;
	}
	
    @Override
    protected ArrayList<Fase> doInBackground(String ...strings) {  
    	// Resets the flag at the start of each run, so the result does not depend on the value set
    	// in the constructor.
    	error = false; 
	    String strFileContents;
	    ArrayList<Fase> results = null;
	    
	    //Lectura del fichero remoto
	    try {
			// Assigned inside the try, so if no argument is passed the exception is caught and url
			// stays null in the failure callback.
			url = strings[0];
	    	strFileContents = ReadRemote.readRemoteFile(url, true);
	    	
	    	ParseJSONCalendar parse = new ParseJSONCalendar();
	    	results = parse.parsePlistCalendar(strFileContents);
	    	// An empty list is treated as a failure as well as null, so success always delivers at
	    	// least one phase.
	    	if (results == null || results.size() == 0) {
	    		error = true;
	    	}
		} catch (IOException e) {
			error = true;
		} catch (Exception e) {
			error = true;
		}
	    
	    return results;
	} 
	
    @Override
    protected void onPostExecute(ArrayList<Fase> results) {
    	if (listener != null ) {
	    	if (!error) {
	    		// url here is the one stored in doInBackground, which lets a listener tell apart
	    		// responses for different links.
	    		listener.onSuccessfulCalendarExecute(results,url);
	    	} else {
	    		listener.onFailureCalendarExecute(url);
	    	}
    	}
    }
}
