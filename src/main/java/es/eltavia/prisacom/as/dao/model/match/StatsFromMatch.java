/*
 * Holds a match's statistics as four lists: general stats, basketball stats, and player rows for
 * the local and away sides. Each list starts empty rather than null. The getters return the stored
 * list itself, so callers can fill it in place.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.util.ArrayList;

public class StatsFromMatch {

	/**
	 * Each setter replaces the list reference outright, so passing null makes the matching getter
	 * return null.
	 */
	ArrayList<StatsInfo> statsInfo = new ArrayList<StatsInfo>();
	ArrayList<StatsInfoBasket> statsInfoBasket = new ArrayList<StatsInfoBasket>();
	ArrayList<StatsPlayer> statsPlayersLocal = new ArrayList<StatsPlayer>();
	ArrayList<StatsPlayer> statsPlayersAway = new ArrayList<StatsPlayer>();

	public ArrayList<StatsInfo> getStatsInfo() {
		return statsInfo;
	}

	public void setStatsInfo(ArrayList<StatsInfo> statsInfo) {
		this.statsInfo = statsInfo;
	}

	public ArrayList<StatsInfoBasket> getStatsInfoBasket() {
		return statsInfoBasket;
	}

	public void setStatsInfoBasket(ArrayList<StatsInfoBasket> statsInfoBasket) {
		this.statsInfoBasket = statsInfoBasket;
	}

	public ArrayList<StatsPlayer> getStatsPlayersLocal() {
		return statsPlayersLocal;
	}

	public void setStatsPlayersLocal(ArrayList<StatsPlayer> statsPlayersLocal) {
		this.statsPlayersLocal = statsPlayersLocal;
	}

	public ArrayList<StatsPlayer> getStatsPlayersAway() {
		return statsPlayersAway;
	}

	public void setStatsPlayersAway(ArrayList<StatsPlayer> statsPlayersAway) {
		this.statsPlayersAway = statsPlayersAway;
	}

}
