/*
 * Serializable rating entry for one player in a match, with plain accessors and no checks.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * A player's rating (spades) in a match.
 */
public class Spade implements Serializable {

	private static final long serialVersionUID = 1L;
	private int playerId;
	/**
	 * dorsal starts at -1 rather than 0, so an entry whose dorsal was never set can be told apart
	 * from one set to 0. playerId and punt start at 0.
	 */
	private int dorsal = -1;
	private String player;
	private String urlPhoto;
	private int punt;

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public int getDorsal() {
		return dorsal;
	}

	public void setDorsal(int dorsal) {
		this.dorsal = dorsal;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getUrlPhoto() {
		return urlPhoto;
	}

	public void setUrlPhoto(String urlPhoto) {
		this.urlPhoto = urlPhoto;
	}

	public int getPunt() {
		return punt;
	}

	public void setPunt(int punt) {
		this.punt = punt;
	}
}
