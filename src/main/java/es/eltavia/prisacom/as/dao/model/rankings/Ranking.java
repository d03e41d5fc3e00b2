/*
 * Holds one statistic's ranking, such as top scorers, with its order and name and its ranked
 * players or ranked teams. Both lists stay null until their setters run, so readers must check for
 * null before walking them. The two links are stored as given.
 */
package es.eltavia.prisacom.as.dao.model.rankings;

import java.util.ArrayList;

/**
 * Clasificación de una estadística (goleadores, equipos más goleadores...) con sus jugadores o equipos.
 */
public class Ranking {
	private String order;
	private String name;
	private ArrayList<RankingPlayer> players;
	private ArrayList<RankingTeam> teams;
	private String link;
	private String jsonLink;

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the list held, not a copy; null if setPlayers was never called.
	 */
	public ArrayList<RankingPlayer> getPlayers() {
		return players;
	}

	public void setPlayers(ArrayList<RankingPlayer> players) {
		this.players = players;
	}

	public ArrayList<RankingTeam> getTeams() {
		return teams;
	}

	public void setTeams(ArrayList<RankingTeam> teams) {
		this.teams = teams;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setJsonLink(String jsonLink) {
		this.jsonLink = jsonLink;
	}
}
