/*
 * Serializable entry of a match's live commentary. It holds text, summary, type, icon, part, time
 * and a running score, each set and read through plain accessors.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * One entry of a match's live commentary.
 */
public class ItemDirecto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String texto;
	private String summary;
	private String tipo;
	private String icon;
	private String part;
	/**
	 * min starts at -1 rather than 0, so an entry whose minute was never set can be told apart
	 * from one at minute 0. seg has no such marker and starts at 0.
	 */
	private int min = -1;
	private int seg;
	/**
	 * The score is kept twice: as Strings in pointsLocal and pointsAway, and as ints starting at 0
	 * in golLocal and golAway. This class does not keep the two pairs in step, so each holds only
	 * what a caller sets on it.
	 */
	private String pointsLocal;
	private String pointsAway;
	private int golLocal;
	private int golAway;
	private String acc;
	private String marca;

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getSeg() {
		return seg;
	}

	public void setSeg(int seg) {
		this.seg = seg;
	}

	public String getPointsLocal() {
		return pointsLocal;
	}

	public void setPointsLocal(String pointsLocal) {
		this.pointsLocal = pointsLocal;
	}

	public String getPointsAway() {
		return pointsAway;
	}

	public void setPointsAway(String pointsAway) {
		this.pointsAway = pointsAway;
	}

	public int getGolLocal() {
		return golLocal;
	}

	public void setGolLocal(int golLocal) {
		this.golLocal = golLocal;
	}

	public int getGolAway() {
		return golAway;
	}

	public void setGolAway(int golAway) {
		this.golAway = golAway;
	}

	public String getAcc() {
		return acc;
	}

	public void setAcc(String acc) {
		this.acc = acc;
	}

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}
}
