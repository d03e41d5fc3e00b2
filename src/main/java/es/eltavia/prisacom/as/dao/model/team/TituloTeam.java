/*
 * Holds a Titulo name together with the list of year strings in which it was won. The number of
 * titles is the size of that list.
 */
package es.eltavia.prisacom.as.dao.model.team;

import es.eltavia.prisacom.as.dao.model.Titulo;

import java.io.Serializable;
import java.util.ArrayList;

public class TituloTeam extends Titulo implements Serializable{

	private static final long serialVersionUID = 6594674731015565795L;
	private ArrayList<String> years;
	
	public TituloTeam (String name) {
		super(name);
		this.years = new ArrayList<String>();
	}	
	
	/**
	 * Stores the given list itself. A null list makes addYear and getNumTitle throw a
	 * NullPointerException.
	 */
	public TituloTeam (String name, ArrayList<String> year) {
		super(name);
		this.years = year;
	}

	public ArrayList<String> getYear() {
		return years;
	}

	public void setYear(ArrayList<String> year) {
		this.years = year;
	}
	
	public void addYear (String year) {
		this.years.add(year);
	}
	
	/**
	 * Duplicates are counted as separate titles, so adding "2001" twice gives 2.
	 */
	public int getNumTitle () {
		return this.years.size();
	}
}
