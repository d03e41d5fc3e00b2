package es.eltavia.prisacom.as.dao.model.player;

import java.io.Serializable;

/**
 * One team of a season in a player's career: its name, matches and goals.
 */
public class ItemTrayectoria implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nombre;
	private int partidos;
	private int goles;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getPartidos() {
		return partidos;
	}

	public void setPartidos(int partidos) {
		this.partidos = partidos;
	}

	public int getGoles() {
		return goles;
	}

	public void setGoles(int goles) {
		this.goles = goles;
	}
}
