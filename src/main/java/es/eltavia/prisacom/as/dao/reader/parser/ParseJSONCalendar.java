/*
 * Turns a competition's calendar JSON into model objects: each phase holds its groups, and each
 * group holds its days with their matches, plus its standings when present. A phase may also carry
 * a legend of table zones. The shared ParseJSONResultsDetails instance does two jobs here: it cuts
 * a possible JSONP wrapper off the text and it parses each match, so calendar matches get the same
 * fields as a scoreboard. The whole-calendar entry point reads an array of phases. The one-phase
 * entry point is the one other parsers call for a classification or a results day.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import es.eltavia.prisacom.as.dao.model.calendar.Day;
import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.model.calendar.Grupo;
import es.eltavia.prisacom.as.dao.model.clasification.Clasificacion;
import es.eltavia.prisacom.as.dao.model.clasification.ClasificacionInfo;
import es.eltavia.prisacom.as.dao.model.clasification.LeyendaInfo;
import es.eltavia.prisacom.as.dao.model.team.Team;

/**
 * Parser del calendario de una competicion: una lista de fases, cada una con sus grupos, sus
 * jornadas y sus partidos (los del marcador, ParseJSONResultsDetails). Las claves son los nombres
 * de los campos del modelo; un .js2 puede llegar envuelto (JSONP). Un texto que no es JSON lanza
 * una excepcion.
 */
public class ParseJSONCalendar {

	/**
	 * Only its unwrap and parseMatch are used here; it keeps no state between calls.
	 */
	private final ParseJSONResultsDetails matches = new ParseJSONResultsDetails();

	public ArrayList<Fase> parsePlistCalendar(String strFileContents) throws JSONException {
		// With "cb([...]);" unwrap keeps "[...]"; text with no brackets is passed on whole, and
		// the JSONArray constructor then throws JSONException.
		JSONArray array = new JSONArray(matches.unwrap(strFileContents, '[', ']'));
		ArrayList<Fase> fases = new ArrayList<Fase>();
		for (int i = 0; i < array.length(); i++) {
			// Every element must be an object, as getJSONObject throws otherwise; phases keep the
			// array's order.
			fases.add(parseFase(array.getJSONObject(i)));
		}
		return fases;
	}

	/** One phase: also the whole answer of a classification or of a results day. */
	Fase parseFase(String strFileContents) throws JSONException {
		return parseFase(new JSONObject(matches.unwrap(strFileContents, '{', '}')));
	}

	private Fase parseFase(JSONObject json) throws JSONException {
		Fase fase = new Fase();
		// An absent id or name becomes null while sport falls back to "", and absent flags read as
		// false.
		fase.setIdFase(json.optString("idFase", null));
		fase.setName(json.optString("name", null));
		fase.setSport(json.optString("sport", ""));
		fase.setActive(json.optBoolean("active"));
		fase.setDefecto(json.optBoolean("defecto"));
		JSONArray grupos = json.optJSONArray("grupos");
		// A missing "grupos" adds nothing to the phase's own list.
		for (int i = 0; grupos != null && i < grupos.length(); i++) {
			fase.getGrupos().add(parseGrupo(grupos.getJSONObject(i)));
		}
		JSONObject leyenda = json.optJSONObject("leyenda");
		if (leyenda != null) {
			Iterator<String> keys = leyenda.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				JSONObject zone = leyenda.getJSONObject(key);
				// Each legend key is a table position, so "1" maps to Integer 1; a key that is not
				// a decimal integer makes Integer.valueOf throw NumberFormatException, which the
				// declared JSONException does not cover. Missing zone fields become "".
				fase.getLeyenda().put(Integer.valueOf(key), new LeyendaInfo(zone.optString("tipo", ""), zone.optString("posicion", ""), zone.optString("titulo", "")));
			}
		}
		return fase;
	}

	private Grupo parseGrupo(JSONObject json) throws JSONException {
		Grupo grupo = new Grupo();
		grupo.setName(json.optString("name", ""));
		grupo.setDefecto(json.optBoolean("defecto"));
		JSONArray jornadas = json.optJSONArray("jornadas");
		for (int i = 0; jornadas != null && i < jornadas.length(); i++) {
			JSONObject item = jornadas.getJSONObject(i);
			Day day = new Day();
			day.setNumDay(item.optInt("numDay"));
			day.setDate(item.optString("date", ""));
			day.setDefecto(item.optBoolean("defecto"));
			JSONArray list = item.optJSONArray("matches");
			for (int j = 0; list != null && j < list.length(); j++) {
				// Matches go through the shared scoreboard parser, so they carry every field a
				// detail scoreboard does.
				day.getMatches().add(matches.parseMatch(list.getJSONObject(j)));
			}
			grupo.addJornada(day);
		}
		// The teams in their order: the first is position "1".
		JSONArray teams = json.optJSONArray("clasificacion");
		if (teams != null) {
			Clasificacion clasificacion = new Clasificacion();
			for (int i = 0; i < teams.length(); i++) {
				JSONObject item = teams.getJSONObject(i);
				Team team = new Team();
				team.setId(item.optString("id", null));
				team.setName(item.optString("name", null));
				team.setShortName(item.optString("shortName", ""));
				JSONObject row = item.optJSONObject("clasificacion");
				// A team without its own row still gets a ClasificacionInfo, with every count at
				// 0.
				if (row == null) {
					row = new JSONObject();
				}
				team.setClasificacion(new ClasificacionInfo(row.optInt("pts"), row.optInt("pj"), row.optInt("pg"), row.optInt("pe"), row.optInt("pp"), row.optInt("gf"), row.optInt("gc")));
				// The key is i + 1 as text, so the third team in the array is stored under "3".
				clasificacion.addTeamToClasificacion(String.valueOf(i + 1), team);
			}
			// When the array is absent, the group keeps whatever classification the model gives
			// it.
			grupo.setClasificacion(clasificacion);
		}
		return grupo;
	}
}
