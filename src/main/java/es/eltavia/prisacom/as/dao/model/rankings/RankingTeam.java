/*
 * Holds one team's row in a ranking: its id, name, ranked value and med, all kept as strings, like
 * the player row without the player fields.
 */
package es.eltavia.prisacom.as.dao.model.rankings;

/**
 * Equipo de una clasificación con su valor.
 */
public class RankingTeam {
	private String teamId;
	private String teamName;
	private String value;
	private String med;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setMed(String med) {
		this.med = med;
	}
}
