/*
 * Loads a team's card from the remote data server and tells every registered listener the outcome.
 * getTeamData checks connectivity, builds the URL from the configured data prefix, a team folder,
 * the team id and equipo.js2, then downloads and parses on a background task and reports on the
 * main thread: success with the Team, failure with null. parseTeam maps the JSON onto the model:
 * scalar fields, an optional stadium, per-season statistics, trophies and squad. Listeners are
 * kept without duplicates and notified from a copy.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.dao.model.team.TeamStats;
import es.eltavia.prisacom.as.dao.model.team.TituloTeam;
import es.eltavia.prisacom.as.utils.Reachability;
import es.eltavia.prisacom.as.utils.ReadRemote;

/**
 * Carga la ficha de un equipo (equipo.js2 bajo el prefijo de datos y el de equipos) y avisa a sus
 * listeners. Las claves del JSON son los nombres de los campos del modelo.
 */
public class RemoteTeamDAO {

	private static RemoteTeamDAO sInstance = null;
	private Context mContext;
	private ArrayList<RemoteTeamDAOListener> listeners = new ArrayList<RemoteTeamDAOListener>();

	public interface RemoteTeamDAOListener {
		void onSuccessTeamRemoteconfig(Team team);

		void onFailureTeamRemoteconfig(Team team);

		void onFailureNotTeamConnection(Team team);
	}

	public static RemoteTeamDAO getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new RemoteTeamDAO();
			sInstance.mContext = ctx;
		}
		return sInstance;
	}

	public void addListener(RemoteTeamDAOListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void removeListener(RemoteTeamDAOListener l) {
		listeners.remove(l);
	}

	/**
	 * @param teamPrefix carpeta de las fichas de equipo; vacia, la de la configuracion
	 */
	public void getTeamData(String teamId, String teamPrefix) {
		// Offline, each listener hears of the missing connection with a null team and no download
		// starts.
		if (!Reachability.isOnline(mContext)) {
			for (RemoteTeamDAOListener l : new ArrayList<RemoteTeamDAOListener>(listeners)) {
				l.onFailureNotTeamConnection(null);
			}
			return;
		}
		// Folder falls back twice: a null or empty argument takes the configured teamURLPrefix,
		// and if that is also null or empty the fixed folder is used. For example, teamId "3" with
		// no prefixes gives the data prefix followed by "fichas/equipo/3/equipo.js2".
		String prefix = teamPrefix;
		if (prefix == null || prefix.length() == 0) {
			prefix = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("teamURLPrefix");
		}
		if (prefix == null || prefix.length() == 0) {
			prefix = "fichas/equipo/";
		}
		String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + prefix + teamId + "/equipo.js2";
		new AsyncTask<String, Void, Team>() {
			@Override
			protected Team doInBackground(String... urls) {
				try {
					// Any exception while reading or parsing becomes null, which onPostExecute
					// reports as a failure.
					return parseTeam(ReadRemote.readRemoteFile(urls[0], true));
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Team team) {
				// Notifies from a copy so a listener may unregister itself while being called.
				for (RemoteTeamDAOListener l : new ArrayList<RemoteTeamDAOListener>(listeners)) {
					if (team != null) {
						l.onSuccessTeamRemoteconfig(team);
					} else {
						l.onFailureTeamRemoteconfig(null);
					}
				}
			}
		}.execute(url);
	}

	private static Team parseTeam(String contents) throws Exception {
		// Keeps only the text from the first '{' to the last '}', dropping anything around the
		// JSON object; a body with no braces makes substring throw, which the task reports as a
		// failure.
		JSONObject json = new JSONObject(contents.substring(contents.indexOf('{'), contents.lastIndexOf('}') + 1));
		Team team = new Team();
		// A null default leaves a missing key as null rather than empty text.
		team.setName(json.optString("name", null));
		team.setShortName(json.optString("shortName", null));
		team.setUrlFicha(json.optString("urlFicha", null));
		team.setUrlTag(json.optString("urlTag", null));
		team.setUrlInfo(json.optString("urlInfo", null));
		team.setWeb(json.optString("web", null));
		team.setFundation(json.optString("fundation", null));
		JSONObject estadio = json.optJSONObject("estadio");
		if (estadio != null) {
			// A missing lat or lon comes through optDouble as NaN, not zero.
			team.setEstadio(new Team.Estadio(estadio.optString("address", null), estadio.optDouble("lat"), estadio.optDouble("lon")));
		}
		// stats: {"2014": {"Liga": {"Goles": 60, "jugados": 38, ...}}}
		JSONObject stats = json.optJSONObject("stats");
		// names() returns null for an empty object, which the loop condition treats as no seasons.
		JSONArray years = stats != null ? stats.names() : null;
		for (int i = 0; years != null && i < years.length(); i++) {
			TeamStats teamStats = new TeamStats();
			teamStats.setYear(years.getString(i));
			// Each season must map competition names to objects of counters; getJSONObject or
			// getInt throws on a non-object entry or a non-numeric counter, failing the whole
			// load. The sample shape above yields season "2014" whose stats hold "Liga" with Goles
			// 60 and jugados 38.
			JSONObject competitions = stats.getJSONObject(years.getString(i));
			JSONArray names = competitions.names();
			for (int j = 0; names != null && j < names.length(); j++) {
				JSONObject values = competitions.getJSONObject(names.getString(j));
				HashMap<String, Integer> map = new HashMap<String, Integer>();
				JSONArray keys = values.names();
				for (int k = 0; keys != null && k < keys.length(); k++) {
					map.put(keys.getString(k), values.getInt(keys.getString(k)));
				}
				teamStats.getStats().put(names.getString(j), map);
			}
			team.getStats().put(years.getString(i), teamStats);
		}
		JSONArray palmares = json.optJSONArray("palmares");
		for (int i = 0; palmares != null && i < palmares.length(); i++) {
			// A trophy without a name gets empty text; its years are added in feed order.
			TituloTeam titulo = new TituloTeam(palmares.getJSONObject(i).optString("name", ""));
			JSONArray titleYears = palmares.getJSONObject(i).optJSONArray("years");
			for (int j = 0; titleYears != null && j < titleYears.length(); j++) {
				titulo.addYear(titleYears.getString(j));
			}
			team.getPalmares().add(titulo);
		}
		JSONArray plantilla = json.optJSONArray("plantilla");
		for (int i = 0; plantilla != null && i < plantilla.length(); i++) {
			JSONObject item = plantilla.getJSONObject(i);
			PlayerOnField player = new PlayerOnField();
			// optInt gives 0 for a missing id or dorsal; name and position default to empty text,
			// the photo URL to null.
			player.setId(item.optInt("id"));
			player.setName(item.optString("name", ""));
			player.setDorsal(item.optInt("dorsal"));
			player.setPuesto(item.optString("puesto", ""));
			player.setUrlPhoto(item.optString("urlPhoto", null));
			team.getPlantilla().add(player);
		}
		return team;
	}
}
