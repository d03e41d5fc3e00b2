/*
 * Fetches an opinion list as JSON in the background, turns each entry of its "items" array into an
 * Opinion and hands the list to a listener on completion. doInBackground reads the remote file,
 * calls parseOpinions, and sets the error flag when the download or parse throws or the list is
 * null or empty; onPostExecute then picks the success or failure callback from that flag.
 * parseOpinions is public and can also be called on its own with any JSON string.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.opinion.Opinion;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLoadOpinionsJSON extends AsyncTask<String, Void, ArrayList<Opinion>> {
	
	private static final String TAG = "AsyncLoadOpinionsJSON";

	public interface AsyncLoadOpinionsJSONListener {
		public void onFailureOpinionExecute();
		public void onSuccessfulOpinionExecute(ArrayList<Opinion> opinions);
	}

	AsyncLoadOpinionsJSONListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadOpinionsJSON(AsyncLoadOpinionsJSONListener listener, Context ctx) {
		this.listener = listener;
		this.error = false;
		appContext = ctx;
	}

	@Override
	protected ArrayList<Opinion> doInBackground(String... params) {
		this.error = false;
		ArrayList<Opinion> opinions = null;
		
		try {			
			// 1.- Leemos el fichero remoto
			String strFileContents = ReadRemote.readRemoteFile(params[0], false);			
			
			// 2- Realizar la operación de parsing
			opinions = parseOpinions(strFileContents);			
			// An empty list counts as failure: a document without an "items" key parses to an
			// empty list, and the listener gets onFailureOpinionExecute.
			if (opinions == null || opinions.size() == 0) {
				this.error = true;
			}
		} catch (IOException exc) {
			// Se marca el error para notificarlo al listener en onPostExecute
			this.error = true;
		} catch (Exception e) {
			this.error = true;
		}	
		
		// On failure the returned list may still be non-null, but the failure callback takes no
		// arguments, so the listener never sees it.
		return opinions;
	}

	@Override
	protected void onPostExecute(ArrayList<Opinion> result) {
		if (listener != null) {
			if (!this.error) {
				listener.onSuccessfulOpinionExecute(result);
			} else {
				listener.onFailureOpinionExecute();
			}
		}		
	}
	
	
	/**
	 * Returns null when the input is null or not valid JSON at top level, an empty list when
	 * "items" is missing or null, and otherwise one Opinion per array element in array order.
	 * Because results is created before the loop, an exception on a later element stops the loop
	 * and returns the opinions built so far.
	 */
	public ArrayList<Opinion> parseOpinions(String infoToParse) {
		ArrayList<Opinion> results = null;
		String localErrorMessage = "Error al leer la información";

		try {					
			if (infoToParse != null) {
				JSONObject jsonObject = new JSONObject(infoToParse);				
				results = new ArrayList<Opinion>();
				
				if (jsonObject.has("items") && !jsonObject.isNull("items")) {
					JSONArray arrayOpinions = jsonObject.getJSONArray("items");					
					int opinionsLength = arrayOpinions.length();			
					
					for (int i = 0; i < opinionsLength; i++) {
						Opinion opinion = new Opinion();
						JSONObject json_data = arrayOpinions.getJSONObject(i);		            
						
			            // Each field is copied only when present and not JSON null, so absent keys
			            // leave the Opinion's default values.
			            if (json_data.has("link") && !json_data.isNull("link")) {
			            	opinion.setLink(json_data.getString("link"));
			            }
			            
			            if (json_data.has("titleFront") && !json_data.isNull("titleFront")) {
			            	opinion.setTitleFront(json_data.getString("titleFront"));
			            }
			            
			            if (json_data.has("titleSection") && !json_data.isNull("titleSection")) {
			            	opinion.setTitleSection(json_data.getString("titleSection"));
			            }
			            
			            if (json_data.has("typology") && !json_data.isNull("typology")) {
			            	opinion.setTypology(json_data.getString("typology"));
			            }
			            
			            if (json_data.has("ts") && !json_data.isNull("ts")) {
			            	// getLong throws if ts cannot be read as a number, which ends the
			            	// whole parse with only the entries added so far.
			            	opinion.setTs(json_data.getLong("ts"));
			            }
			            
			            if (json_data.has("section") && !json_data.isNull("section")) {
			            	opinion.setSection(json_data.getString("section"));
			            }
			            
			            if (json_data.has("author") && !json_data.isNull("author")) {
			            	opinion.setAuthor(json_data.getString("author"));
			            }
			            
			            if (json_data.has("comments") && !json_data.isNull("comments")) {
			            	opinion.setComments(json_data.getString("comments"));
			            }
			            
			            if (json_data.has("tags") && !json_data.isNull("tags")) {
			            	opinion.setTags(json_data.getString("tags"));
			            }
			            
			            if (json_data.has("body") && !json_data.isNull("body")) {
			            	opinion.setBody(json_data.getString("body"));
			            }
			            
			            if (json_data.has("title") && !json_data.isNull("title")) {
			            	opinion.setTitle(json_data.getString("title"));
			            }
			            
			            if (json_data.has("portal") && !json_data.isNull("portal")) {
			            	opinion.setPortal(json_data.getString("portal"));
			            }
			            
			            if (json_data.has("titleNews") && !json_data.isNull("titleNews")) {
			            	opinion.setTitleNews(json_data.getString("titleNews"));
			            }
			            
			            // The raw item text is kept alongside the extracted fields, so keys not
			            // copied above are still stored.
			            opinion.setJson(json_data.toString());
			            
			            results.add(opinion);
					}
				}
			} else {
				Log.e(TAG, localErrorMessage + ": El fichero remoto es null");
			}
		} catch(JSONException ex)  { 
			Log.e(TAG, "Error al crear el JSON general: " +  ex.getMessage());
		} catch(Exception e) {
			Log.e(TAG, "Error al parsear el datacontainer: " +  e.getMessage());
		}
		
		return results;
	}
}
