/*
 * Runs in the background to download the settings file named by the first parameter and compare
 * its date with the one stored under "remoteFileDate" in the "ASPreferences" preferences. General
 * settings are parsed only when the file is newer. The background step leaves its outcome in the
 * error and updated fields. onPostExecute then reads those fields on the main thread to choose one
 * of three listener callbacks.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.general.GeneralSettings;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistLoad;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.util.Date;

public class AsyncLoadRemoteFeedXML extends AsyncTask<String, Void, GeneralSettings> {

	public interface AsyncRemoteFeedXMLListener {
		void onRemoteSuccessfulExecute(GeneralSettings result);
		void onRemoteSuccessfulExecuteNotUpdated();
		void onRemoteFailureExecute();		
	}

	AsyncRemoteFeedXMLListener listener;	

    boolean error;
    Context appContext;
    /**
     * Set only when the downloaded file passed the date check; false together with error false
     * means the stored copy is current.
     */
    private boolean updated; 
	
	public AsyncLoadRemoteFeedXML(AsyncRemoteFeedXMLListener listener, Context ctx) {
		this.listener = listener;
		appContext = ctx;
		error = false;		
	}
		
	@Override
	protected GeneralSettings doInBackground(String... params) {
		error = false;
        GeneralSettings generalSettings = null;
        updated = false;
		// Read remote XML and check its date against the stored one
	    try {
			String strFileContents = ReadRemote.readRemoteFile(params[0],false);
			// A null or empty download counts as a failure and leaves updated false.
			if (strFileContents == null || strFileContents.equalsIgnoreCase("")){
				error = true;
			} else{
				SharedPreferences sp = appContext.getSharedPreferences(
					"ASPreferences", Context.MODE_PRIVATE);
				
	            	ParsePlistLoad parse = new ParsePlistLoad(strFileContents);
	            	// A missing preference gives 0L, so the file is compared with the epoch date.
	            	updated = parse.isUpdated(new Date(sp.getLong(
	            			"remoteFileDate", 0L)));
	            	if (updated) {
	            		generalSettings = parse.parsePlistGeneral();
	            	}
			}
	    } catch (Exception e) {
	    	error = true;
	    }
		return generalSettings;
	}
	
	@Override
	protected void onPostExecute(GeneralSettings campanas) {
		super.onPostExecute(campanas);
		if (listener != null) {
			// Error is checked before updated, so an exception thrown while parsing after a
			// positive date check still reports failure.
			if (!error){
				if (!updated){
					listener.onRemoteSuccessfulExecuteNotUpdated();
				}else{
					listener.onRemoteSuccessfulExecute(campanas);
				}
			}else {
				listener.onRemoteFailureExecute();
			}
		}
	}
	
	public void removeListener(AsyncRemoteFeedXMLListener listener){
		if (this.listener != null){
			this.listener = null;
		}
	}	

}
