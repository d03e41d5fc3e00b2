/*
 * Reads each JSON file of a match's detail into its model: the scoreboard, the live commentary,
 * lineups with their events, player ratings (spades), statistics and a race classification. Every
 * public parse method first runs unwrap on the raw text, then walks arrays and objects with the
 * opt getters. A missing field therefore gets the default given on its line, and a missing array
 * adds nothing. An element of the wrong JSON type makes getJSONObject or getJSONArray throw
 * JSONException. The calendar parser also uses parseMatch and unwrap, feeding parseMatch the
 * matches of calendar days.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import es.eltavia.prisacom.as.dao.model.match.Clasification;
import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.model.match.Gol;
import es.eltavia.prisacom.as.dao.model.match.ItemClasification;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.MatchPlayer;
import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;
import es.eltavia.prisacom.as.dao.model.match.Spade;
import es.eltavia.prisacom.as.dao.model.match.SpadeInfo;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.model.match.StatsInfo;
import es.eltavia.prisacom.as.dao.model.match.StatsInfoBasket;
import es.eltavia.prisacom.as.dao.model.match.StatsPlayer;
import es.eltavia.prisacom.as.dao.model.match.Tarjeta;
import es.eltavia.prisacom.as.dao.model.match.TenisSet;
import es.eltavia.prisacom.as.dao.model.match.TestGP;

/**
 * Parser de los JSON del detalle de un partido: el marcador, el directo, las estadisticas, las
 * alineaciones, las picas y la clasificacion. Las claves son los nombres de los campos del modelo.
 * Los ficheros .js2 pueden llegar envueltos en una llamada (JSONP): se lee lo que hay entre el
 * primer '{' o '[' y el ultimo '}' o ']'. Un texto nulo o que no es JSON lanza una excepcion, que las
 * tareas toman como error.
 */
public class ParseJSONResultsDetails {

	public ParseJSONResultsDetails() {

	}

	public Match parsePlistDetailCarrusel(String strFileContents) throws JSONException {
		// The scoreboard file is one object; unwrap strips any JSONP call around it.
		return parseMatch(new JSONObject(unwrap(strFileContents, '{', '}')));
	}

	/** A match of a scoreboard, calendar or results day. */
	public Match parseMatch(JSONObject json) throws JSONException {
		Match match = new Match();
		// Absent strings become null unless another default is given, and absent numbers become 0.
		match.setSport(json.optString("sport", null));
		match.setCompetition(json.optString("competition", null));
		match.setCompetitionNorm(json.optString("competitionNorm", null));
		match.setDate(json.optString("date", null));
		match.setNumberDay(json.optInt("numberDay"));
		match.setPlace(json.optString("place", null));
		match.setCountry(json.optString("country", null));
		match.setState(json.optString("state", null));
		// Here -1 marks an absent state code, minute or score, since 0 is a real value for each; a
		// value that cannot be read as a number also yields -1.
		match.setStateCode(json.optInt("stateCode", -1));
		match.setMinute(json.optInt("minute", -1));
		match.setReferee(json.optString("referee", null));
		match.setLink(json.optString("link", null));
		match.setCronica(json.optString("cronica", null));
		match.setDataLink(json.optString("dataLink", null));
		match.setLocalTeamMarker(json.optInt("localTeamMarker", -1));
		match.setAwayTeamMarker(json.optInt("awayTeamMarker", -1));
		match.setCurrentIdTest(json.optString("currentIdTest", null));
		match.setTotalLap(json.optInt("totalLap"));
		match.setCurrentLap(json.optInt("currentLap"));
		match.setFaseCode(json.optInt("faseCode"));
		// Both player lists and the references map are always set, empty when their key is
		// missing, unlike currentSets below.
		match.setLocalPlayers(parseMatchPlayers(json.optJSONArray("localPlayers")));
		match.setAwayPlayers(parseMatchPlayers(json.optJSONArray("awayPlayers")));
		match.setReferencias(parseReferencias(json.optJSONObject("referencias")));
		JSONArray array = json.optJSONArray("televisiones");
		for (int i = 0; array != null && i < array.length(); i++) {
			match.addTelevision(array.getString(i));
		}
		array = json.optJSONArray("goles");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Gol gol = new Gol();
			gol.setMin(item.optInt("min"));
			gol.setPart(item.optInt("part"));
			gol.setPlayer(item.optString("player", null));
			gol.setUrlPlayer(item.optString("urlPlayer", null));
			gol.setTeamSide(item.optString("teamSide", ""));
			// Goals keep the array's order.
			match.addGol(gol);
		}
		array = json.optJSONArray("tarjetasAmarillas");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Yellow and red cards share parseTarjeta and differ only in the list they go to.
			match.addTarjetaAmarilla(parseTarjeta(array.getJSONObject(i)));
		}
		array = json.optJSONArray("tarjetasRojas");
		for (int i = 0; array != null && i < array.length(); i++) {
			match.addTarjetaRoja(parseTarjeta(array.getJSONObject(i)));
		}
		array = json.optJSONArray("currentSets");
		// Sets are stored only when the key is present; otherwise the match keeps its own default
		// for currentSets.
		if (array != null) {
			ArrayList<TenisSet> sets = new ArrayList<TenisSet>();
			for (int i = 0; i < array.length(); i++) {
				TenisSet set = new TenisSet();
				set.setLocalValue(array.getJSONObject(i).optString("localValue", ""));
				set.setAwayValue(array.getJSONObject(i).optString("awayValue", ""));
				sets.add(set);
			}
			match.setCurrentSets(sets);
		}
		// has() is true even for a value that is not an object, in which case getJSONObject throws
		// and the whole match fails.
		if (json.has("race")) {
			match.setRace(parseTest(json.getJSONObject("race")));
		}
		if (json.has("quaRace")) {
			match.setQuaRAce(parseTest(json.getJSONObject("quaRace")));
		}
		return match;
	}

	public ArrayList<ItemDirecto> parsePlistDirecto(String strFileContents, String path) throws JSONException {
		// The commentary file is an array, so unwrap looks for '[' and ']' instead.
		JSONArray array = new JSONArray(unwrap(strFileContents, '[', ']'));
		ArrayList<ItemDirecto> result = new ArrayList<ItemDirecto>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			ItemDirecto directo = new ItemDirecto();
			directo.setTexto(item.optString("texto", ""));
			// Only texto and marca default to ""; the other text fields become null when absent.
			directo.setSummary(item.optString("summary", null));
			directo.setTipo(item.optString("tipo", null));
			directo.setIcon(item.optString("icon", null));
			directo.setPart(item.optString("part", null));
			// The minute falls back to -1 while the seconds fall back to 0.
			directo.setMin(item.optInt("min", -1));
			directo.setSeg(item.optInt("seg"));
			directo.setPointsLocal(item.optString("pointsLocal", null));
			directo.setPointsAway(item.optString("pointsAway", null));
			directo.setGolLocal(item.optInt("golLocal"));
			directo.setGolAway(item.optInt("golAway"));
			directo.setAcc(item.optString("acc", null));
			directo.setMarca(item.optString("marca", ""));
			result.add(directo);
		}
		return result;
	}

	public GameSystem parsePlistGameSystem(String strFileContents) throws JSONException {
		JSONObject json = new JSONObject(unwrap(strFileContents, '{', '}'));
		GameSystem gameSystem = new GameSystem();
		// Team and coach names default to "" and ids to 0.
		gameSystem.setLocalTeamName(json.optString("localTeamName", ""));
		gameSystem.setAwayTeamName(json.optString("awayTeamName", ""));
		gameSystem.setLocalTeamMisterName(json.optString("localTeamMisterName", ""));
		gameSystem.setAwayTeamMisterName(json.optString("awayTeamMisterName", ""));
		gameSystem.setLocalTeamGSId(json.optInt("localTeamGSId"));
		gameSystem.setAwayTeamGSId(json.optInt("awayTeamGSId"));
		// The four calls append, in this order, to the lists the GameSystem already holds: local
		// starters, away starters, local subs, away subs. Each player's events go into the same
		// GameSystem.
		parsePlayers(json.optJSONArray("localTitulares"), gameSystem.getLocalTitulares(), gameSystem);
		parsePlayers(json.optJSONArray("awayTitulares"), gameSystem.getAwayTitulares(), gameSystem);
		parsePlayers(json.optJSONArray("localSuplentes"), gameSystem.getLocalSuplentes(), gameSystem);
		parsePlayers(json.optJSONArray("awaySuplentes"), gameSystem.getAwaySuplentes(), gameSystem);
		return gameSystem;
	}

	public SpadeInfo parsePlistSpades(String strFileContents) throws JSONException {
		JSONObject json = new JSONObject(unwrap(strFileContents, '{', '}'));
		SpadeInfo spadeInfo = new SpadeInfo();
		spadeInfo.setLocal(json.optString("local", ""));
		spadeInfo.setAway(json.optString("away", ""));
		// Each side's ratings become a map keyed by position in its array.
		spadeInfo.setLocalSpades(parseSpades(json.optJSONArray("localSpades")));
		spadeInfo.setAwaySpades(parseSpades(json.optJSONArray("awaySpades")));
		return spadeInfo;
	}

	public StatsFromMatch parsePlistStats(String strFileContents) throws JSONException {
		JSONObject json = new JSONObject(unwrap(strFileContents, '{', '}'));
		StatsFromMatch stats = new StatsFromMatch();
		// Football-style rows and basketball rows come from separate keys; a file may carry either
		// or both, and a missing key adds nothing to its list.
		JSONArray array = json.optJSONArray("statsInfo");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			StatsInfo info = new StatsInfo();
			info.setName(item.optString("name", ""));
			info.setLocal(item.optString("local", ""));
			info.setAway(item.optString("away", ""));
			stats.getStatsInfo().add(info);
		}
		array = json.optJSONArray("statsInfoBasket");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			StatsInfoBasket info = new StatsInfoBasket();
			info.setName(item.optString("name", ""));
			info.setProportion_local(item.optString("proportion_local", ""));
			info.setPercent_local(item.optInt("percent_local"));
			info.setProportion_away(item.optString("proportion_away", ""));
			info.setPercent_away(item.optInt("percent_away"));
			stats.getStatsInfoBasket().add(info);
		}
		// Player statistics are appended to the lists held by stats.
		parseStatsPlayers(json.optJSONArray("statsPlayersLocal"), stats.getStatsPlayersLocal());
		parseStatsPlayers(json.optJSONArray("statsPlayersAway"), stats.getStatsPlayersAway());
		return stats;
	}

	public ArrayList<ItemClasification> parsePlistClasification(String strFileContents) throws JSONException {
		// The race classification is an array of drivers, kept in file order.
		JSONArray array = new JSONArray(unwrap(strFileContents, '[', ']'));
		ArrayList<ItemClasification> result = new ArrayList<ItemClasification>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClasification item = new ItemClasification();
			// Numbers default to 0 and isAbandon to false.
			item.setPosition(json.optInt("position"));
			item.setName(json.optString("name", ""));
			item.setShortName(json.optString("shortName", ""));
			item.setCountry(json.optString("country", ""));
			item.setTeam(json.optString("team", ""));
			item.setNumStops(json.optInt("numStops"));
			item.setVariation(json.optInt("variation"));
			item.setTireCode(json.optInt("tireCode"));
			item.setIsAbandon(json.optBoolean("isAbandon"));
			item.setNumLapAbandon(json.optInt("numLapAbandon"));
			item.setAbandonDescription(json.optInt("abandonCode"));
			JSONArray times = json.optJSONArray("clasification");
			// Each driver's timing rows (name, time, difference) are added in order.
			for (int j = 0; times != null && j < times.length(); j++) {
				Clasification clasification = new Clasification();
				clasification.setName(times.getJSONObject(j).optString("name", ""));
				clasification.setTime(times.getJSONObject(j).optString("time", ""));
				clasification.setDifAbsolute(times.getJSONObject(j).optString("difAbsolute", ""));
				item.addClasification(clasification);
			}
			result.add(item);
		}
		return result;
	}

	/**
	 * Cuts out the text from the first open to the last close character, so "cb({"a":1});" with
	 * '{' and '}' gives {"a":1}. When open is missing, or close does not come after it, the text
	 * is returned unchanged and the JSON constructor decides. A null text throws
	 * NullPointerException at indexOf.
	 */
	String unwrap(String contents, char open, char close) {
		int start = contents.indexOf(open);
		int end = contents.lastIndexOf(close);
		return start >= 0 && end > start ? contents.substring(start, end + 1) : contents;
	}

	/**
	 * A null array gives an empty list, never null.
	 */
	private ArrayList<MatchPlayer> parseMatchPlayers(JSONArray array) throws JSONException {
		ArrayList<MatchPlayer> result = new ArrayList<MatchPlayer>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			MatchPlayer player = new MatchPlayer();
			player.setId(item.optString("id", null));
			player.setTeamName(item.optString("teamName", ""));
			player.setTeamShieldName(item.optString("teamShieldName", null));
			player.setTeamShieldUrl(item.optString("teamShieldUrl", null));
			result.add(player);
		}
		return result;
	}

	/**
	 * Copies every key of the object as text, and a null object gives an empty map; the keys'
	 * order is not kept, since HashMap keeps none.
	 */
	private HashMap<String, String> parseReferencias(JSONObject json) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		if (json != null) {
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				result.put(key, json.getString(key));
			}
		}
		return result;
	}

	/**
	 * Shared by yellow and red cards; it declares no exception because it reads only with opt
	 * getters.
	 */
	private Tarjeta parseTarjeta(JSONObject item) {
		Tarjeta tarjeta = new Tarjeta();
		tarjeta.setMin(item.optInt("min"));
		tarjeta.setPart(item.optInt("part"));
		tarjeta.setPlayer(item.optString("player", null));
		tarjeta.setUrlPlayer(item.optString("urlPlayer", null));
		tarjeta.setTeamSide(item.optString("teamSide", ""));
		return tarjeta;
	}

	/**
	 * A qualifying or race session: its type, date, weather codes and its own references map.
	 */
	private TestGP parseTest(JSONObject json) throws JSONException {
		TestGP test = new TestGP();
		test.setTestType(json.optString("testType", null));
		test.setDate(json.optString("date", null));
		test.setWeatherTemp(json.optInt("weatherTemp"));
		test.setWeatherCode(json.optInt("weatherCode"));
		test.setWeatherCircuitCode(json.optInt("weatherCircuitCode"));
		test.setReferencias(parseReferencias(json.optJSONObject("referencias")));
		return test;
	}

	/**
	 * Appends to the given list, which belongs to gameSystem.
	 */
	private void parsePlayers(JSONArray array, ArrayList<PlayerOnField> players, GameSystem gameSystem) throws JSONException {
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			PlayerOnField player = new PlayerOnField();
			player.setId(item.optInt("id"));
			player.setName(item.optString("name", ""));
			player.setDorsal(item.optInt("dorsal"));
			player.setUrlPhoto(item.optString("urlPhoto", ""));
			player.setPuesto(item.optString("puesto", ""));
			player.setHeight(item.optString("height", ""));
			player.setAge(item.optString("age", ""));
			JSONArray events = item.optJSONArray("eventos");
			for (int j = 0; events != null && j < events.length(); j++) {
				// Events are stored in gameSystem under the player's id, read back from the player
				// just set, so a player without an id has its events filed under 0.
				gameSystem.addEvento(player.getId(), new GameSystem.Event(events.getJSONObject(j).optString("tipo", ""), events.getJSONObject(j).optInt("time")));
			}
			players.add(player);
		}
	}

	private HashMap<Integer, Spade> parseSpades(JSONArray array) throws JSONException {
		HashMap<Integer, Spade> result = new HashMap<Integer, Spade>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Spade spade = new Spade();
			spade.setPlayerId(item.optInt("playerId"));
			// The dorsal defaults to -1 while the player id defaults to 0.
			spade.setDorsal(item.optInt("dorsal", -1));
			spade.setPlayer(item.optString("player", ""));
			spade.setUrlPhoto(item.optString("urlPhoto", null));
			spade.setPunt(item.optInt("punt"));
			// The key is the index in the array, so with three entries the keys are 0, 1 and 2 and
			// the file's order survives by key.
			result.put(i, spade);
		}
		return result;
	}

	private void parseStatsPlayers(JSONArray array, ArrayList<StatsPlayer> players) throws JSONException {
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			StatsPlayer player = new StatsPlayer();
			// Every statistic is kept as text except reb_tot, an int that defaults to 0.
			player.setDorsal(item.optString("dorsal", ""));
			player.setNombre(item.optString("nombre", ""));
			player.setCi(item.optString("ci", ""));
			player.setMin(item.optString("min", ""));
			player.setPuntos(item.optString("puntos", ""));
			player.setAsis(item.optString("asis", ""));
			player.setPerd(item.optString("perd", ""));
			player.setRec(item.optString("rec", ""));
			player.setTap(item.optString("tap", ""));
			player.setVal(item.optString("val", ""));
			player.setReb_tot(item.optInt("reb_tot"));
			player.setFal_c(item.optString("fal_c", ""));
			players.add(player);
		}
	}
}
