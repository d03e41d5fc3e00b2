/*
 * Serializable line-up data for a football match. It holds the names, coaches and GSId of the
 * local and away sides, four player lists and a map of events keyed by player id. The player lists
 * are created empty and have getters only, so callers fill them by adding to the returned lists.
 * Events are recorded with addEvento. The four checks isScorer, isChanged, isRedCard and
 * isYellowCard read the same map through hasEvent, so they only find events added under the same
 * int id they are asked about.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Line-ups of a match: both teams' starters and substitutes, their coaches and formation ids, and
 * the events (goal, substitution, cards) of each player by id.
 */
public class GameSystem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An event of one player: its type ("gol", "cambio", "amarilla", "roja") and minute.
	 */
	public static class Event implements Serializable {
		private static final long serialVersionUID = 1L;
		private String tipo;
		/**
		 * tipo and time are fixed at construction, because Event has no setters.
		 */
		private int time;

		public Event(String tipo, int time) {
			this.tipo = tipo;
			this.time = time;
		}

		public String getTipo() {
			return tipo;
		}

		public int getTime() {
			return time;
		}
	}

	private String localTeamName;
	private String awayTeamName;
	private String localTeamMisterName;
	private String awayTeamMisterName;
	private int localTeamGSId;
	private int awayTeamGSId;
	private ArrayList<PlayerOnField> localTitulares = new ArrayList<PlayerOnField>();
	private ArrayList<PlayerOnField> awayTitulares = new ArrayList<PlayerOnField>();
	private ArrayList<PlayerOnField> localSuplentes = new ArrayList<PlayerOnField>();
	private ArrayList<PlayerOnField> awaySuplentes = new ArrayList<PlayerOnField>();
	/**
	 * The map is keyed by boxed player id. A player with no events has no entry at all, not an
	 * empty list.
	 */
	private HashMap<Integer, ArrayList<Event>> eventos = new HashMap<Integer, ArrayList<Event>>();

	public String getLocalTeamName() {
		return localTeamName;
	}

	public void setLocalTeamName(String localTeamName) {
		this.localTeamName = localTeamName;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public void setAwayTeamName(String awayTeamName) {
		this.awayTeamName = awayTeamName;
	}

	public String getLocalTeamMisterName() {
		return localTeamMisterName;
	}

	public void setLocalTeamMisterName(String localTeamMisterName) {
		this.localTeamMisterName = localTeamMisterName;
	}

	public String getAwayTeamMisterName() {
		return awayTeamMisterName;
	}

	public void setAwayTeamMisterName(String awayTeamMisterName) {
		this.awayTeamMisterName = awayTeamMisterName;
	}

	public int getLocalTeamGSId() {
		return localTeamGSId;
	}

	public void setLocalTeamGSId(int localTeamGSId) {
		this.localTeamGSId = localTeamGSId;
	}

	public int getAwayTeamGSId() {
		return awayTeamGSId;
	}

	public void setAwayTeamGSId(int awayTeamGSId) {
		this.awayTeamGSId = awayTeamGSId;
	}

	public ArrayList<PlayerOnField> getLocalTitulares() {
		return localTitulares;
	}

	public ArrayList<PlayerOnField> getAwayTitulares() {
		return awayTitulares;
	}

	public ArrayList<PlayerOnField> getLocalSuplentes() {
		return localSuplentes;
	}

	public ArrayList<PlayerOnField> getAwaySuplentes() {
		return awaySuplentes;
	}

	public void addEvento(int playerId, Event event) {
		// The player's list is created on the first event. For example, addEvento(7, new
		// Event("gol", 30)) followed by addEvento(7, new Event("amarilla", 55)) leaves one list
		// under 7 holding both events in insertion order.
		ArrayList<Event> list = eventos.get(playerId);
		if (list == null) {
			list = new ArrayList<Event>();
			eventos.put(playerId, list);
		}
		list.add(event);
	}

	/**
	 * Events of the player, or null when he has none.
	 */
	public ArrayList<Event> getEventos(int playerId) {
		// This returns the stored list itself, so anything added to it is also seen by the checks
		// below.
		return eventos.get(playerId);
	}

	private boolean hasEvent(int playerId, String tipo) {
		ArrayList<Event> list = eventos.get(playerId);
		if (list != null) {
			for (Event event : list) {
				// tipo is always a literal from the checks below, so this comparison never runs on
				// null, and an event with a null tipo just does not match. Case is ignored, so an
				// event typed "Gol" makes isScorer return true.
				if (tipo.equalsIgnoreCase(event.getTipo())) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isScorer(int playerId) {
		return hasEvent(playerId, "gol");
	}

	public boolean isChanged(int playerId) {
		return hasEvent(playerId, "cambio");
	}

	public boolean isRedCard(int playerId) {
		return hasEvent(playerId, "roja");
	}

	public boolean isYellowCard(int playerId) {
		return hasEvent(playerId, "amarilla");
	}
}
