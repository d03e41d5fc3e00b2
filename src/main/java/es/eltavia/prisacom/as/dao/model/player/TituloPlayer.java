package es.eltavia.prisacom.as.dao.model.player;

import es.eltavia.prisacom.as.dao.model.Titulo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A trophy of a player: the years he won it, by the team he won it with.
 */
public class TituloPlayer extends Titulo implements Serializable {

	private static final long serialVersionUID = 1L;
	private HashMap<String, ArrayList<String>> years = new HashMap<String, ArrayList<String>>();

	public TituloPlayer(String name) {
		super(name);
	}

	public void addYear(String team, String year) {
		if (!years.containsKey(team)) {
			years.put(team, new ArrayList<String>());
		}
		years.get(team).add(year);
	}

	public HashMap<String, ArrayList<String>> getYears() {
		return years;
	}

	public ArrayList<String> getYears(String team) {
		return years.get(team);
	}

	/**
	 * Times won, with every team.
	 */
	public int getNumTitle() {
		int result = 0;
		for (ArrayList<String> list : years.values()) {
			result += list.size();
		}
		return result;
	}
}
