/*
 * Serializable holder of a string-keyed map of Team objects, created empty and filled one entry at
 * a time or replaced whole through the setter.
 */
package es.eltavia.prisacom.as.dao.model.clasification;

import es.eltavia.prisacom.as.dao.model.team.Team;

import java.io.Serializable;
import java.util.HashMap;

public class Clasificacion implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, Team> clasificacion;
	
	public Clasificacion() {
		super();
		this.setClasificacion(new HashMap<String, Team>());
	}

	public HashMap<String, Team> getClasificacion() {
		return clasificacion;
	}

	public void setClasificacion(HashMap<String, Team> clasificacion) {
		this.clasificacion = clasificacion;
	}

	/**
	 * A repeated key replaces the team stored earlier under it.
	 */
	public void addTeamToClasificacion(String key, Team value) {
		this.clasificacion.put(key, value);
	}
	
    
}
