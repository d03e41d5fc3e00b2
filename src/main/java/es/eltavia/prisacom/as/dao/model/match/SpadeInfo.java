/*
 * Pairs two named sides, local and away, each with its own map from an integer key to a Spade
 * entry. Both maps start null and are only replaced whole through their setters.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.util.HashMap;

public class SpadeInfo {
	private String local;
	/**
	 * There is no add method, so callers must build the map and then pass it in.
	 */
	private HashMap<Integer, Spade> localSpades;
	private String away;
	private HashMap<Integer, Spade> awaySpades;
	
	
	public String getLocal() {
		return local;
	}
	public void setLocal(String local) {
		this.local = local;
	}
	public HashMap<Integer, Spade> getLocalSpades() {
		return localSpades;
	}
	public void setLocalSpades(HashMap<Integer, Spade> localSpades) {
		this.localSpades = localSpades;
	}
	public String getAway() {
		return away;
	}
	public void setAway(String away) {
		this.away = away;
	}
	
	public HashMap<Integer, Spade> getAwaySpades() {
		return awaySpades;
	}
	public void setAwaySpades(HashMap<Integer, Spade> awaySpades) {
		this.awaySpades = awaySpades;
	}
}
