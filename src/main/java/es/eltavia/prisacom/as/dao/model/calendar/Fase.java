package es.eltavia.prisacom.as.dao.model.calendar;

import es.eltavia.prisacom.as.dao.model.clasification.LeyendaInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A phase of a competition (league, group stage, knock-out round): its groups, each with its
 * matchdays and classification, and the legend of the classification's zones by position.
 */
public class Fase implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idFase;
	private String name;
	private String sport;
	private boolean active;
	private boolean defecto;
	private ArrayList<Grupo> grupos = new ArrayList<Grupo>();
	private HashMap<Integer, LeyendaInfo> leyenda = new HashMap<Integer, LeyendaInfo>();

	public String getIdFase() {
		return idFase;
	}

	public void setIdFase(String idFase) {
		this.idFase = idFase;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The sport's name, e.g. "futbol" or "baloncesto". */
	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** The phase shown first. */
	public boolean isDefecto() {
		return defecto;
	}

	public void setDefecto(boolean defecto) {
		this.defecto = defecto;
	}

	public ArrayList<Grupo> getGrupos() {
		return grupos;
	}

	public Grupo getGrupo(int index) {
		return grupos.get(index);
	}

	/** Matches of all its groups. */
	public int getNumMatches() {
		int num = 0;
		for (Grupo grupo : grupos) {
			num += grupo.getNumMatches();
		}
		return num;
	}

	/** Zone of each classification position (1 is the first). */
	public HashMap<Integer, LeyendaInfo> getLeyenda() {
		return leyenda;
	}
}
