/*
 * Builds a video-goal record from one JSON object plus a dash-separated pair of team identifiers,
 * and holds the result in plain fields with getters and setters. The constructor is the only place
 * that reads JSON. Any field it does not find keeps its default, so callers get empty strings,
 * false or zero rather than null; the home-mark flag is the one exception.
 */
package es.eltavia.prisacom.as.dao.model.general.videogoal;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoGoal {

	private String videoGoalId = "";
	private String homeTeam = "";
	private String awayTeam = "";
	private String homeScore = "";
	private String awayScore = "";
	private String url = "";
	private Boolean disponible = false;
	/**
	 * Left null when the JSON has no usable "marca" key; otherwise true only for "L" in either
	 * case.
	 */
	private Boolean marcaLocal;
	/**
	 * Read from "timestamp_fichero"; stays 0 when that key is missing or null.
	 */
	private long date;
	private String homeTeamIdentifier = "";
	private String awayTeamIdentifier = "";

	public VideoGoal(JSONObject myJSON, String identifier) {

		try {
			if (identifier != null) {
				// For "12-34" this gives home "12" and away "34". "12-34-56" keeps only the first
				// two parts, and "12" leaves both identifiers empty.
				String[] ids = identifier.split("-");
				if (ids.length >= 2) {
					homeTeamIdentifier = ids[0];
					awayTeamIdentifier = ids[1];
				}
			}
			// Each key is read only when it is present and not JSON null, so a missing key leaves
			// the field's default in place.
			if (myJSON.has("identificador_video") && !myJSON.isNull("identificador_video")) {
				this.videoGoalId = myJSON.getString("identificador_video");
			}
			if (myJSON.has("equipo_local") && !myJSON.isNull("equipo_local")) {
				this.homeTeam = myJSON.getString("equipo_local");
			}
			if (myJSON.has("equipo_visitante") && !myJSON.isNull("equipo_visitante")) {
				this.awayTeam = myJSON.getString("equipo_visitante");
			}
			if (myJSON.has("goles_local") && !myJSON.isNull("goles_local")) {
				this.homeScore = myJSON.getString("goles_local");
			}
			if (myJSON.has("goles_visitante") && !myJSON.isNull("goles_visitante")) {
				this.awayScore = myJSON.getString("goles_visitante");
			}
			if (myJSON.has("videogol_url") && !myJSON.isNull("videogol_url")) {
				this.url = myJSON.getString("videogol_url");
			}
			if (myJSON.has("disponible") && !myJSON.isNull("disponible")) {
				this.disponible = myJSON.getBoolean("disponible");
			}
			if (myJSON.has("marca") && !myJSON.isNull("marca")) {
				this.setMarcaLocal(myJSON.getString("marca").equalsIgnoreCase("L"));
			}
			if (myJSON.has("timestamp_fichero") && !myJSON.isNull("timestamp_fichero")) {
				this.date = myJSON.getLong("timestamp_fichero");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getVideoGoalId() {
		return videoGoalId;
	}

	public void setVideoGoalId(String videoGoalId) {
		this.videoGoalId = videoGoalId;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getAwayTeam() {
		return awayTeam;
	}

	public void setAwayTeam(String awayTeam) {
		this.awayTeam = awayTeam;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public String getAwayScore() {
		return awayScore;
	}

	public void setAwayScore(String awayScore) {
		this.awayScore = awayScore;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Boolean getDisponible() {
		return disponible;
	}

	public void setDisponible(Boolean disponible) {
		this.disponible = disponible;
	}

	public Boolean getMarcaLocal() {
		return marcaLocal;
	}

	public void setMarcaLocal(Boolean marcaLocal) {
		this.marcaLocal = marcaLocal;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getHomeTeamIdentifier() {
		return homeTeamIdentifier;
	}

	public void setHomeTeamIdentifier(String homeTeamIdentifier) {
		this.homeTeamIdentifier = homeTeamIdentifier;
	}

	public String getAwayTeamIdentifier() {
		return awayTeamIdentifier;
	}

	public void setAwayTeamIdentifier(String awayTeamIdentifier) {
		this.awayTeamIdentifier = awayTeamIdentifier;
	}
}
