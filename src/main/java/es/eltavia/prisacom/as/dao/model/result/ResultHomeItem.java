/*
 * Holds one row of the results home screen, adding to the inherited state everything a row shows:
 * local and away names, scores and auxiliary scores, ids and abbreviations for them and a third
 * team, competition, round, phase, group and season, sport, date, links, tennis sets per side and
 * TV channels. The TV list starts empty and only grows through addTv, while both tennis set lists
 * stay null until set. Some ids, abbreviations and round fields have setters but no getters in
 * this class.
 */
package es.eltavia.prisacom.as.dao.model.result;

import java.util.ArrayList;

/**
 * Partido o evento de la portada de resultados: equipos, marcadores, sets de tenis, televisiones y sus urls.
 */
public class ResultHomeItem extends ResultItem {
	private String localTeamName;
	/**
	 * Score held as text, not a number, so it is stored exactly as the setter receives it.
	 */
	private String localTeamMarker;
	/**
	 * A second score string for the local side, read and written separately from the main score.
	 */
	private String localTeamAuxMarker;
	private String awayTeamName;
	private String awayTeamMarker;
	private String awayTeamAuxMarker;
	/**
	 * A third team's name; unlike local and away, it has no score fields, only an id and
	 * abbreviation.
	 */
	private String thirdTeamName;
	private String competitionName;
	private String description;
	/**
	 * Date held as a plain int; this class neither converts nor checks it.
	 */
	private int date;
	/**
	 * Numeric sport id; sportName holds a readable name separately and nothing here keeps the two
	 * in step.
	 */
	private int idSport;
	private String url;
	private String ws;
	/**
	 * Tennis sets of the home side; null until setSetsTenisArrayHome runs, so non-tennis rows may
	 * leave both set lists null.
	 */
	private ArrayList<ResultTennisSet> setsTenisArrayHome;
	private ArrayList<ResultTennisSet> setsTenisArrayAway;
	private String localTeamId;
	private String localTeamAbrev;
	private String awayTeamId;
	private String awayTeamAbrev;
	private String thirdTeamId;
	private String thirdTeamAbrev;
	/**
	 * Round data as three separate values: the day as text, its description and its number.
	 */
	private String day;
	private String descriptionDay;
	private int numberDay;
	private String fase;
	private String grupo;
	private String temporada;
	private String sportName;
	private String norm_competition_name;
	private String type;
	/**
	 * Starts empty rather than null, so getTvs can be walked without a null check.
	 */
	private ArrayList<String> tvs = new ArrayList<String>();

	public String getLocalTeamName() {
		return localTeamName;
	}

	public void setLocalTeamName(String localTeamName) {
		this.localTeamName = localTeamName;
	}

	public String getLocalTeamMarker() {
		return localTeamMarker;
	}

	public void setLocalTeamMarker(String localTeamMarker) {
		this.localTeamMarker = localTeamMarker;
	}

	public String getLocalTeamAuxMarker() {
		return localTeamAuxMarker;
	}

	public void setLocalTeamAuxMarker(String localTeamAuxMarker) {
		this.localTeamAuxMarker = localTeamAuxMarker;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public void setAwayTeamName(String awayTeamName) {
		this.awayTeamName = awayTeamName;
	}

	public String getAwayTeamMarker() {
		return awayTeamMarker;
	}

	public void setAwayTeamMarker(String awayTeamMarker) {
		this.awayTeamMarker = awayTeamMarker;
	}

	public String getAwayTeamAuxMarker() {
		return awayTeamAuxMarker;
	}

	public void setAwayTeamAuxMarker(String awayTeamAuxMarker) {
		this.awayTeamAuxMarker = awayTeamAuxMarker;
	}

	public String getThirdTeamName() {
		return thirdTeamName;
	}

	public void setThirdTeamName(String thirdTeamName) {
		this.thirdTeamName = thirdTeamName;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public int getIdSport() {
		return idSport;
	}

	public void setIdSport(int idSport) {
		this.idSport = idSport;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWs() {
		return ws;
	}

	public void setWs(String ws) {
		this.ws = ws;
	}

	public ArrayList<ResultTennisSet> getSetsTenisArrayHome() {
		return setsTenisArrayHome;
	}

	public void setSetsTenisArrayHome(ArrayList<ResultTennisSet> setsTenisArrayHome) {
		this.setsTenisArrayHome = setsTenisArrayHome;
	}

	public ArrayList<ResultTennisSet> getSetsTenisArrayAway() {
		return setsTenisArrayAway;
	}

	public void setSetsTenisArrayAway(ArrayList<ResultTennisSet> setsTenisArrayAway) {
		this.setsTenisArrayAway = setsTenisArrayAway;
	}

	public void setLocalTeamId(String localTeamId) {
		this.localTeamId = localTeamId;
	}

	public void setLocalTeamAbrev(String localTeamAbrev) {
		this.localTeamAbrev = localTeamAbrev;
	}

	public void setAwayTeamId(String awayTeamId) {
		this.awayTeamId = awayTeamId;
	}

	public void setAwayTeamAbrev(String awayTeamAbrev) {
		this.awayTeamAbrev = awayTeamAbrev;
	}

	public void setThirdTeamId(String thirdTeamId) {
		this.thirdTeamId = thirdTeamId;
	}

	public void setThirdTeamAbrev(String thirdTeamAbrev) {
		this.thirdTeamAbrev = thirdTeamAbrev;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDescriptionDay(String descriptionDay) {
		this.descriptionDay = descriptionDay;
	}

	public void setNumberDay(int numberDay) {
		this.numberDay = numberDay;
	}

	public void setFase(String fase) {
		this.fase = fase;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public void setTemporada(String temporada) {
		this.temporada = temporada;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public void setNorm_competition_name(String norm_competition_name) {
		this.norm_competition_name = norm_competition_name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<String> getTvs() {
		return tvs;
	}

	/**
	 * Appends in call order with no duplicate or null check, so the same channel added twice
	 * appears twice.
	 */
	public void addTv(String tv) {
		tvs.add(tv);
	}
}
