/*
 * Serializable player card. It holds names, a team name and two links through plain accessors,
 * plus the palmares and trayectoria lists.
 */
package es.eltavia.prisacom.as.dao.model.player;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player's card: names, team, links and his trophies and career.
 */
public class Player implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String shortName;
	private String nameTeam;
	private String urlFicha;
	private String urlTag;
	/**
	 * Both lists are created empty and have getters only, no setters. Callers fill them by adding
	 * to the returned lists. Because this class never replaces them, getPalmares and
	 * getTrayectoria do not return null on a newly built instance.
	 */
	private ArrayList<TituloPlayer> palmares = new ArrayList<TituloPlayer>();
	private ArrayList<Trayectoria> trayectoria = new ArrayList<Trayectoria>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getNameTeam() {
		return nameTeam;
	}

	public void setNameTeam(String nameTeam) {
		this.nameTeam = nameTeam;
	}

	public String getUrlFicha() {
		return urlFicha;
	}

	public void setUrlFicha(String urlFicha) {
		this.urlFicha = urlFicha;
	}

	public String getUrlTag() {
		return urlTag;
	}

	public void setUrlTag(String urlTag) {
		this.urlTag = urlTag;
	}

	public ArrayList<TituloPlayer> getPalmares() {
		return palmares;
	}

	public ArrayList<Trayectoria> getTrayectoria() {
		return trayectoria;
	}
}
