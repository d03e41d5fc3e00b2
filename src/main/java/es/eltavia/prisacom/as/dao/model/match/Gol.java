/*
 * Serializable record of one goal: minute, part, scorer name and link, and the side as a String,
 * all set and read through plain accessors with no checks.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * A goal of a football match, at its minute, for the local or away side.
 */
public class Gol implements Serializable {

	private static final long serialVersionUID = 1L;
	private int min;
	private int part;
	private String player;
	private String urlPlayer;
	/**
	 * teamSide is a free String, and nothing here restricts it to particular values.
	 */
	private String teamSide;

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getUrlPlayer() {
		return urlPlayer;
	}

	public void setUrlPlayer(String urlPlayer) {
		this.urlPlayer = urlPlayer;
	}

	public String getTeamSide() {
		return teamSide;
	}

	public void setTeamSide(String teamSide) {
		this.teamSide = teamSide;
	}
}
