/*
 * Builds a Player from a player's JSON profile: names, team and links first, then the list of
 * titles, then the career by season. Each title carries the years it was won under each team, and
 * each season carries games and goals per team. Missing text fields become null or "", missing
 * numbers become 0, and missing arrays add nothing to the player's lists.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import es.eltavia.prisacom.as.dao.model.player.ItemTrayectoria;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.model.player.TituloPlayer;
import es.eltavia.prisacom.as.dao.model.player.Trayectoria;

/**
 * Parser de la ficha de un jugador (persona.js2): nombres, equipo, enlaces, palmares (por titulo,
 * los años por equipo) y trayectoria (por temporada, los equipos con partidos y goles). Las claves
 * son los nombres de los campos del modelo.
 */
public class ParseJSONPlayer {

	public Player parseJSONPlayer(String strFileContents, String urlPrefix) throws JSONException {
		int start = strFileContents.indexOf('{');
		// A '{' past index 0 means a wrapper, so for "cb({...})" the text from the first '{' to
		// the last '}' is parsed; otherwise the whole text goes to JSONObject, which throws on
		// non-JSON.
		JSONObject json = new JSONObject(start > 0 ? strFileContents.substring(start, strFileContents.lastIndexOf('}') + 1) : strFileContents);
		Player player = new Player();
		player.setName(json.optString("name", null));
		player.setShortName(json.optString("shortName", null));
		player.setNameTeam(json.optString("nameTeam", null));
		player.setUrlFicha(json.optString("urlFicha", null));
		player.setUrlTag(json.optString("urlTag", null));
		JSONArray array = json.optJSONArray("palmares");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			TituloPlayer titulo = new TituloPlayer(item.optString("name", ""));
			JSONObject years = item.optJSONObject("years");
			// The team names are the keys of "years", and each one maps to an array of years:
			// {"A":["x","y"]} adds two years under team A.
			JSONArray teams = years != null ? years.names() : null;
			for (int j = 0; teams != null && j < teams.length(); j++) {
				// A team whose value is not an array makes getJSONArray throw, and the whole
				// profile fails.
				JSONArray teamYears = years.getJSONArray(teams.getString(j));
				for (int k = 0; k < teamYears.length(); k++) {
					titulo.addYear(teams.getString(j), teamYears.getString(k));
				}
			}
			player.getPalmares().add(titulo);
		}
		array = json.optJSONArray("trayectoria");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Trayectoria trayectoria = new Trayectoria();
			// An absent year reads as 0.
			trayectoria.setYear(item.optInt("year"));
			trayectoria.setDescripcion(item.optString("descripcion", ""));
			JSONArray equipos = item.optJSONArray("equipos");
			for (int j = 0; equipos != null && j < equipos.length(); j++) {
				ItemTrayectoria equipo = new ItemTrayectoria();
				equipo.setNombre(equipos.getJSONObject(j).optString("nombre", ""));
				equipo.setPartidos(equipos.getJSONObject(j).optInt("partidos"));
				equipo.setGoles(equipos.getJSONObject(j).optInt("goles"));
				trayectoria.getEquipos().add(equipo);
			}
			player.getTrayectoria().add(trayectoria);
		}
		return player;
	}
}
