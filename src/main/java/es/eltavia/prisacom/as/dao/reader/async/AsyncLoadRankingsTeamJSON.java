/*
 * Follows the same download, parse and notify flow as the player rankings task, but each ranking's
 * items become RankingTeam entries read from an "equipo" object. doInBackground fails on
 * exceptions or a null or empty list, and onPostExecute selects the listener callback from the
 * error flag. Rankings are keyed and sorted by their top-level key string.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.rankings.Ranking;
import es.eltavia.prisacom.as.dao.model.rankings.RankingTeam;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLoadRankingsTeamJSON extends AsyncTask<String, Void, ArrayList<Ranking>> {
	
	public interface AsyncLoadRankingsTeamJSONListener {
		public void onFailureRankingTeamExecute();
		public void onSuccessfulRankingTeamExecute(ArrayList<Ranking> rankings);
	}

	private static final String TAG = "ASYNCLOADRANKINGSTEAMJSON";
	
	AsyncLoadRankingsTeamJSONListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadRankingsTeamJSON(AsyncLoadRankingsTeamJSONListener listener, Context ctx) {
		this.listener = listener;
		this.error = false;
		appContext = ctx;
	}

	@Override
	protected ArrayList<Ranking> doInBackground(String... params) {
		this.error = false;
		ArrayList<Ranking> rankings = null;
		
		try {			
			// 1.- Leemos el fichero remoto
			String strFileContents = ReadRemote.readRemoteFile(params[0], false);			
			
			// 2- Realizar la operación de parsing
			rankings = parseRankingsTeam(strFileContents);			
			// Empty counts as failure, so a document holding only the skipped metadata keys
			// reports onFailureRankingTeamExecute.
			if (rankings == null || rankings.size() == 0) {
				this.error = true;
			}
		} catch (IOException exc) {
			// Se marca el error para notificarlo al listener en onPostExecute
			this.error = true;
		} catch (Exception e) {
			this.error = true;
		}	
		
		return rankings;
	}
	
	@Override
	protected void onPostExecute(ArrayList<Ranking> result) {
		if (listener != null) {
			if (!this.error) {
				listener.onSuccessfulRankingTeamExecute(result);
			} else {
				listener.onFailureRankingTeamExecute();
			}
		}		
	}
	
	
	/**
	 * Orders by the key string, giving "1", "10", "2" for keys 1, 2 and 10.
	 */
	public class RankingComparator implements Comparator<Ranking> {
	    @Override
	    public int compare(Ranking left, Ranking right) {
	        return left.getOrder().compareTo(right.getOrder());
	    }
	}
	
	
	/**
	 * Returns null for null or unparseable input; otherwise one Ranking per non-metadata key, in
	 * key order. If a later key or item throws, the rankings added so far are returned.
	 */
	public ArrayList<Ranking> parseRankingsTeam(String infoToParse) {
		ArrayList<Ranking> results = null;
		String localErrorMessage = "Error al leer la información";

		try {					
			if (infoToParse != null) {
				JSONObject jsonObject = new JSONObject(infoToParse);				
				Iterator<?> keys = jsonObject.keys();
				results = new ArrayList<Ranking>();
				
				while (keys.hasNext()) {
					String currentKey = (String) keys.next();
					
					// Skipped in any letter case; every other top-level value is cast to
					// JSONObject, and a non-object value ends the parse through the general catch.
					if (currentKey.compareToIgnoreCase("deporte") == 0 ||
						currentKey.compareToIgnoreCase("competicion") == 0) {
						continue;
					}
					
					Ranking ranking = new Ranking();
					
					ranking.setOrder(currentKey);
					
					JSONObject jsonItem = (JSONObject) jsonObject.get(currentKey);
					
					if (jsonItem.has("nombre") && !jsonItem.isNull("nombre")) {
						ranking.setName(jsonItem.getString("nombre"));
					}
					
					if (jsonItem.has("enlace") && !jsonItem.isNull("enlace")) {
						ranking.setLink(jsonItem.getString("enlace"));
					}
					
					if (jsonItem.has("enlaceJSON") && !jsonItem.isNull("enlaceJSON")) {
						ranking.setJsonLink(jsonItem.getString("enlaceJSON"));
					}
					
					if (jsonItem.has("items") && !jsonItem.isNull("items")) {
						JSONArray arrayElements = jsonItem.getJSONArray("items");					
						int elementsLength = arrayElements.length();			
						
						for (int j = 0; j < elementsLength; j++) {
							RankingTeam rankingTeam = new RankingTeam();
							JSONObject json_data = arrayElements.getJSONObject(j);		            
							
				            // val and med are read with getString, which also returns numbers in
				            // their text form.
				            if (json_data.has("val") && !json_data.isNull("val")) {
				            	rankingTeam.setValue(json_data.getString("val"));
				            }
				            
				            if (json_data.has("med") && !json_data.isNull("med")) {
				            	rankingTeam.setMed(json_data.getString("med"));
				            }
				            
				            if (json_data.has("equipo") && !json_data.isNull("equipo")) {
				            	JSONObject jugador = json_data.getJSONObject("equipo");
				        	
				        		if (jugador.has("id") && !jugador.isNull("id")) {
				            		rankingTeam.setTeamId(jugador.getString("id"));
				            	}
				        		
				        		// Prefers "nombre" and falls back to "nom_c" only when the first
				        		// is missing or null.
				        		if (jugador.has("nombre") && !jugador.isNull("nombre")) {
				            		rankingTeam.setTeamName(jugador.getString("nombre"));
				            	} else if (jugador.has("nom_c") && !jugador.isNull("nom_c")) {
				            		rankingTeam.setTeamName(jugador.getString("nom_c"));
				            	}
				            }
				            
				            // The team list is created on the first item, so a ranking with no
				            // items keeps a null team list.
				            if (ranking.getTeams() == null) {
				            	ranking.setTeams(new ArrayList<RankingTeam>());
				            }
				         
				            // Each array element adds one entry, even when "equipo" is absent and
				            // only the value fields are set.
				            ranking.getTeams().add(rankingTeam);
						}
					}
					
					results.add(ranking);
					
					// Re-sorting after each add means the list is ordered whenever the loop stops.
					Collections.sort(results, new RankingComparator());	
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
