/*
 * Plain serializable holder for one season of a player's career: its numeric year, a description,
 * and a list of team entries that starts empty.
 */
package es.eltavia.prisacom.as.dao.model.player;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One season of a player's career, with the teams he played for.
 */
public class Trayectoria implements Serializable {

	private static final long serialVersionUID = 1L;
	private int year;
	private String descripcion;
	private ArrayList<ItemTrayectoria> equipos = new ArrayList<ItemTrayectoria>();

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Returns the list itself, not a copy, so callers add team entries to this season through it.
	 */
	public ArrayList<ItemTrayectoria> getEquipos() {
		return equipos;
	}
}
