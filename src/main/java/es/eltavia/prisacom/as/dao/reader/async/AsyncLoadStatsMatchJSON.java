/*
 * Fetches the resource at the first parameter in the background, parses it into match statistics
 * through parsePlistStats, and hands the outcome to the listener on the main thread. The error
 * field passes success or failure from doInBackground to onPostExecute.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONResultsDetails;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncLoadStatsMatchJSON extends AsyncTask<String, Void, StatsFromMatch>{
	
	
	public interface AsyncLoadStatsMatchJSONListener {
		void onSuccessfulStatsExecute(StatsFromMatch result);
		void onFailureStatsExecute();
	}
	
	AsyncLoadStatsMatchJSONListener listener;	

	boolean error;
    Context appContext;
	
	public AsyncLoadStatsMatchJSON(AsyncLoadStatsMatchJSONListener listener, Context ctx) {
        this.listener = listener;
        error = false;
        appContext = ctx;
	}
	
	@Override
	protected StatsFromMatch doInBackground(String... params) {
		StatsFromMatch stats = null;
		// Every failure path below sets this flag; only a non-null parse with no exception leaves
		// it false.
		error = false;		
		try {	
			String strFileContents = ReadRemote.readRemoteFile(params[0],true);				                                			                                		
			ParseJSONResultsDetails parse = new ParseJSONResultsDetails();
			stats = parse.parsePlistStats(strFileContents);
			if (stats == null){
				error = true;
			}			
		} catch (IOException e) {					
			error = true;
		} catch (Exception e){
			error = true;				
		}
		return stats;
	}
	
	@Override
	protected void onPostExecute(StatsFromMatch result) {
		if (listener != null){
			if (!error ){
				listener.onSuccessfulStatsExecute(result);
			} else{
				listener.onFailureStatsExecute();
			}
		}		
	}	
	
}
