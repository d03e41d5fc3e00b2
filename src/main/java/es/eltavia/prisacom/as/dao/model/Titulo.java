package es.eltavia.prisacom.as.dao.model;

import java.io.Serializable;

/**
 * A trophy (competition name) of a team's or a player's record.
 */
public class Titulo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;

	public Titulo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
