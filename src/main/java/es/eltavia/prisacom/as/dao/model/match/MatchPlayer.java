/*
 * Serializable description of one side of a match, kept as four String fields with plain
 * accessors.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * One side of a match: a team, or a player in tennis (two each in doubles).
 */
public class MatchPlayer implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String teamName;
	/**
	 * The shield is kept both as a name and as a URL. Each is set independently, and either stays
	 * null if its setter is never called.
	 */
	private String teamShieldName;
	private String teamShieldUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamShieldName() {
		return teamShieldName;
	}

	public void setTeamShieldName(String teamShieldName) {
		this.teamShieldName = teamShieldName;
	}

	public String getTeamShieldUrl() {
		return teamShieldUrl;
	}

	public void setTeamShieldUrl(String teamShieldUrl) {
		this.teamShieldUrl = teamShieldUrl;
	}
}
