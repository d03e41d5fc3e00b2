/*
 * A group of alert entities. It is the level where NotificationSportItem's search compares names.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;

/**
 * Agrupación que contiene entidades.
 */
public class AgrupacionSimple extends Agrupacion {

	/**
	 * Starts empty, and the getter returns the live list.
	 */
	private ArrayList<Entidad> entidades = new ArrayList<Entidad>();

	public ArrayList<Entidad> getEntidades() {
		return entidades;
	}

	public void setEntidades(ArrayList<Entidad> entidades) {
		this.entidades = entidades;
	}
}
