package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * Keep serialVersionUID unchanged while the stored fields stay compatible, since changing it makes
 * earlier serialized cards fail to deserialize. min and part read 0 when never set.
 */
public class Tarjeta implements Serializable {
	/**
	 * Necesario por implementar Serializable
	 */
	private static final long serialVersionUID = 1376173244592232462L;
	/**
	 * Minuto en produce la tarjeta
	 */
	private int min;
	/**
	 * Parte en el que produce la tarjeta
	 */
	private int part;
	/**
	 * Nombre del jugador que recibe la tarjeta
	 */
	private String player;
	/**
	 * URL del jugador.
	 */
	private String urlPlayer;
	/**
	 * Equipo del jugador, si es del local o visitante.					
	 */
	private String teamSide;

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getUrlPlayer() {
		return urlPlayer;
	}

	public void setUrlPlayer(String urlPlayer) {
		this.urlPlayer = urlPlayer;
	}

	public String getTeamSide() {
		return teamSide;
	}

	public void setTeamSide(String teamSide) {
		this.teamSide = teamSide;
	}
}
