/*
 * A group of alert groups. The groups may nest, and NotificationSportItem.contains searches them
 * recursively.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;

/**
 * Agrupación que contiene otras agrupaciones.
 */
public class AgrupacionComplex extends Agrupacion {

	/**
	 * Starts empty. The setter swaps in the given list as it is.
	 */
	private ArrayList<Agrupacion> agrupaciones = new ArrayList<Agrupacion>();

	public ArrayList<Agrupacion> getAgrupaciones() {
		return agrupaciones;
	}

	public void setAgrupaciones(ArrayList<Agrupacion> agrupaciones) {
		this.agrupaciones = agrupaciones;
	}
}
