/*
 * Downloads the resource named by the first parameter off the main thread and turns it into a
 * SpadeInfo with ParseJSONResultsDetails. Once onPostExecute runs on the main thread, it reports
 * success or failure to the listener. The error field carries the outcome between the two steps.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.SpadeInfo;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncLoadSpadesMatchJSON  extends AsyncTask<String, Void, SpadeInfo>{
	
	
	public interface AsyncSpadesCarruselJSONListener {
		void onSuccessfulSpadesExecute(SpadeInfo result);
		void onFailureSpadesExecute();
	}
	
	AsyncSpadesCarruselJSONListener listener;	

	boolean error;
    Context appContext;
	
	public AsyncLoadSpadesMatchJSON(AsyncSpadesCarruselJSONListener listener, Context ctx) {
        this.listener = listener;
        error = false;
        appContext = ctx;
	}
	
	@Override
	protected SpadeInfo doInBackground(String... params) {
		SpadeInfo spadeInfo = null;
		error = false;		
		try {	
			String strFileContents = ReadRemote.readRemoteFile(params[0],true);				                                		
			ParseJSONResultsDetails parse = new ParseJSONResultsDetails();
			spadeInfo = parse.parsePlistSpades(strFileContents);
			// A null parse result counts as failure, so the success callback only ever receives a
			// non-null SpadeInfo.
			if (spadeInfo == null){
				error = true;
			}			
		} catch (IOException e) {					
			error = true;
		} catch (Exception e){
			error = true;
		}
		return spadeInfo;
	}
	
	@Override
	protected void onPostExecute(SpadeInfo result) {
		// With no listener, the result is dropped silently.
		if (listener != null){
			if (!error ){
				listener.onSuccessfulSpadesExecute(result);
			} else{
				listener.onFailureSpadesExecute();
			}
		}		
	}	
	
}
