/*
 * Downloads a rankings document in the background and builds one Ranking per top-level key, each
 * holding a list of RankingPlayer entries, then reports the sorted list to a listener.
 * doInBackground calls parseRankingsPlayer and treats a null or empty result, or any exception, as
 * failure; onPostExecute reads the error flag to choose the callback. RankingComparator orders
 * rankings by their key string.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.rankings.Ranking;
import es.eltavia.prisacom.as.dao.model.rankings.RankingPlayer;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLoadRankingsPlayerJSON extends AsyncTask<String, Void, ArrayList<Ranking>> {
	
	public interface AsyncLoadRankingsPlayerJSONListener {
		public void onFailureRankingPlayerExecute();
		public void onSuccessfulRankingPlayerExecute(ArrayList<Ranking> rankings);
	}

	private static final String TAG = "ASYNCLOADRANKINGSPLAYERJSON";
	
	AsyncLoadRankingsPlayerJSONListener listener;
	boolean error;
	Context appContext;

	public AsyncLoadRankingsPlayerJSON(AsyncLoadRankingsPlayerJSONListener listener, Context ctx) {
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
			rankings = parseRankingsPlayer(strFileContents);			
			// A document whose only keys are "deporte" and "competicion" yields an empty list and
			// so fails.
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
				listener.onSuccessfulRankingPlayerExecute(result);
			} else {
				listener.onFailureRankingPlayerExecute();
			}
		}		
	}
	
	
	/**
	 * Compares order strings lexicographically, so a key "10" sorts before "2"; order is always
	 * set from a key during parsing, so it is non-null for rankings built here.
	 */
	public class RankingComparator implements Comparator<Ranking> {
	    @Override
	    public int compare(Ranking left, Ranking right) {
	        return left.getOrder().compareTo(right.getOrder());
	    }
	}
	
	
	/**
	 * Returns null for null input or unparseable JSON, otherwise a list sorted by key. An
	 * exception partway through, such as a top-level value that is not an object and fails the
	 * cast, returns the rankings already added.
	 */
	public ArrayList<Ranking> parseRankingsPlayer(String infoToParse) {
		ArrayList<Ranking> results = null;
		String localErrorMessage = "Error al leer la información";

		try {					
			if (infoToParse != null) {
				JSONObject jsonObject = new JSONObject(infoToParse);				
				Iterator<?> keys = jsonObject.keys();
				results = new ArrayList<Ranking>();
				
				while (keys.hasNext()) {
					String currentKey = (String) keys.next();
					
					// The metadata keys "deporte" and "competicion" are skipped in any letter
					// case, so every other key must map to a ranking object.
					if (currentKey.compareToIgnoreCase("deporte") == 0 ||
						currentKey.compareToIgnoreCase("competicion") == 0) {
						continue;
					}
					
					Ranking ranking = new Ranking();
					
					// The key itself becomes the order value used for sorting.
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
							RankingPlayer rankingPlayer = new RankingPlayer();
							JSONObject json_data = arrayElements.getJSONObject(j);		            
							
				            if (json_data.has("val") && !json_data.isNull("val")) {
				            	rankingPlayer.setValue(json_data.getString("val"));
				            }
				            
				            if (json_data.has("med") && !json_data.isNull("med")) {
				            	rankingPlayer.setMed(json_data.getString("med"));
				            }
				            
				            if (json_data.has("jugador") && !json_data.isNull("jugador")) {
				            	JSONObject jugador = json_data.getJSONObject("jugador");
				            	
				            	if (jugador.has("id") && !jugador.isNull("id")) {
				            		rankingPlayer.setPlayerId(jugador.getString("id"));
				            	}
				            	
				            	if (jugador.has("nombre") && !jugador.isNull("nombre")) {
				            		// The full name "nombre" is preferred; "nom_c" is used only
				            		// when it is missing or null.
				            		rankingPlayer.setPlayerName(jugador.getString("nombre"));
				            	} else if (jugador.has("nom_c") && !jugador.isNull("nom_c")) {
				            		rankingPlayer.setPlayerName(jugador.getString("nom_c"));
				            	}
				            	
				            	if (jugador.has("equipo") && !jugador.isNull("equipo")) {
				            		JSONObject equipo = jugador.getJSONObject("equipo");	
				            		
				            		// The team name follows the same "nombre"-then-"nom_c"
				            		// fallback as the player name.
				            		if (equipo.has("nombre") && !equipo.isNull("nombre")) {
				                		rankingPlayer.setTeamName(equipo.getString("nombre"));
				                	} else if (equipo.has("nom_c") && !equipo.isNull("nom_c")) {
				                		rankingPlayer.setTeamName(equipo.getString("nom_c"));
				                	}
				            		
				            		if (equipo.has("id") && !equipo.isNull("id")) {
				                		rankingPlayer.setTeamId(equipo.getString("id"));
				                	}				            		
				            	}	            	
				            }
				            
				            // The players list is created on the first item, so a ranking without
				            // "items" or with an empty array keeps a null list.
				            if (ranking.getPlayers() == null) {
				            	ranking.setPlayers(new ArrayList<RankingPlayer>());
				            }
				         
				            // Entries are added even when "jugador" is absent, leaving player and
				            // team fields unset.
				            ranking.getPlayers().add(rankingPlayer);
						}
					}
					
					results.add(ranking);
					
					// Sorting after every add keeps results ordered at each step, so even a list
					// cut short by an exception is returned sorted.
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
