/*
 * Holds one player's row in a ranking: ids and names of the player and team, the ranked value and
 * med. Every field is a string, so the value stays as text and any numeric sorting or comparison
 * needs parsing by the caller.
 */
package es.eltavia.prisacom.as.dao.model.rankings;

/**
 * Jugador de una clasificación con su valor.
 */
public class RankingPlayer {
	private String playerId;
	private String playerName;
	private String teamName;
	private String value;
	private String teamId;
	private String med;

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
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

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setMed(String med) {
		this.med = med;
	}
}
