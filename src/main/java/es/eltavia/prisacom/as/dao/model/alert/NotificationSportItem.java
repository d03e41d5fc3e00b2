/*
 * Holds one sport's alert setup: type keys and texts, top-level groups and loose entities.
 * findAgrup walks the group tree to find which top-level group holds a named entity.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Notificación deportiva: sus tipos de alerta (clave y texto), agrupaciones y entidades.
 */
public class NotificationSportItem {

	private String name;
	private HashMap<String, String> types = new HashMap<String, String>();
	private ArrayList<Agrupacion> agrupaciones = new ArrayList<Agrupacion>();
	private ArrayList<Entidad> entidades = new ArrayList<Entidad>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public HashMap<String, String> getTypes() {
		return types;
	}

	public void setTypes(HashMap<String, String> types) {
		this.types = types;
	}

	public ArrayList<Agrupacion> getAgrupaciones() {
		return agrupaciones;
	}

	public void setAgrupaciones(ArrayList<Agrupacion> agrupaciones) {
		this.agrupaciones = agrupaciones;
	}

	public ArrayList<Entidad> getEntidades() {
		return entidades;
	}

	public void setEntidades(ArrayList<Entidad> entidades) {
		this.entidades = entidades;
	}

	/**
	 * @return la agrupación de primer nivel que contiene la entidad (sin distinguir mayúsculas), o null
	 */
	public Agrupacion findAgrup(String entidadName) {
		// A list set to null means no group, not an error.
		if (agrupaciones == null) {
			return null;
		}
		// Groups are checked in list order, and the first one that matches wins even if a later
		// group also holds the entity.
		for (Agrupacion agrupacion : agrupaciones) {
			if (contains(agrupacion, entidadName)) {
				return agrupacion;
			}
		}
		return null;
	}

	private boolean contains(Agrupacion agrupacion, String entidadName) {
		// Every group that is not simple is read as complex and searched recursively. For example,
		// "real madrid" found in a simple group inside top-level complex group A returns A.
		if (agrupacion instanceof AgrupacionSimple) {
			for (Entidad entidad : ((AgrupacionSimple) agrupacion).getEntidades()) {
				// Entities without a name never match. The comparison ignores case.
				if (entidad.getName() != null && entidad.getName().equalsIgnoreCase(entidadName)) {
					return true;
				}
			}
			return false;
		}
		for (Agrupacion child : ((AgrupacionComplex) agrupacion).getAgrupaciones()) {
			if (contains(child, entidadName)) {
				return true;
			}
		}
		return false;
	}
}
