package es.eltavia.prisacom.as.dao.model.calendar;

import es.eltavia.prisacom.as.dao.model.match.Match;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A matchday (jornada) of a group: its number, its date text and its matches.
 */
public class Day implements Serializable {

	private static final long serialVersionUID = 1L;

	private int numDay;
	private String date;
	private boolean defecto;
	private ArrayList<Match> matches = new ArrayList<Match>();

	public int getNumDay() {
		return numDay;
	}

	public void setNumDay(int numDay) {
		this.numDay = numDay;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/** The matchday shown first. */
	public boolean isDefecto() {
		return defecto;
	}

	public void setDefecto(boolean defecto) {
		this.defecto = defecto;
	}

	public ArrayList<Match> getMatches() {
		return matches;
	}
}
