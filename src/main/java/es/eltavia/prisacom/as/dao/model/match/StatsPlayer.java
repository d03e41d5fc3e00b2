/*
 * Holds one basketball player's line in a match box score: shirt number, name, a link and each
 * stat column. Each field is set and read through its own getter and setter, with no checks or
 * conversion. All values are kept as text except total rebounds, which is an int.
 */
package es.eltavia.prisacom.as.dao.model.match;

/**
 * Modelo usado en detallePartido para Baloncesto
 * 
 */

public class StatsPlayer {

	/**
	 * Fields have package access, so classes in this package can read or write them without the
	 * accessors.
	 */
	String dorsal = null;
	String nombre = null;
	String enlace_ficha = null;
	String ci = null;
	String min = null;
	String puntos = null;
	String asis = null;
	String perd = null;
	String rec = null;
	String tap = null;
	String val = null;
	/**
	 * The three shot fields hold whatever text is given and are never parsed here.
	 */
	String tiros_1 = null;
	String tiros_2 = null;
	String tiros_3 = null;
	/**
	 * Offensive and defensive rebounds are strings and the total is an int; the total is stored on
	 * its own and never summed from the two.
	 */
	String reb_of = null;
	String reb_def = null;
	/**
	 * Defaults to 0 rather than null, so an unset total reads as zero while unset text stats read
	 * as null.
	 */
	int reb_tot = 0;
	String fal_c = null;
	String fal_r = null;

	public String getDorsal() {
		return dorsal;
	}

	public void setDorsal(String dorsal) {
		this.dorsal = dorsal;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEnlace_ficha() {
		return enlace_ficha;
	}

	public void setEnlace_ficha(String enlace_ficha) {
		this.enlace_ficha = enlace_ficha;
	}

	public String getCi() {
		return ci;
	}

	public void setCi(String ci) {
		this.ci = ci;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getPuntos() {
		return puntos;
	}

	public void setPuntos(String puntos) {
		this.puntos = puntos;
	}

	public String getAsis() {
		return asis;
	}

	public void setAsis(String asis) {
		this.asis = asis;
	}

	public String getPerd() {
		return perd;
	}

	public void setPerd(String perd) {
		this.perd = perd;
	}

	public String getRec() {
		return rec;
	}

	public void setRec(String rec) {
		this.rec = rec;
	}

	public String getTap() {
		return tap;
	}

	public void setTap(String tap) {
		this.tap = tap;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getTiros_1() {
		return tiros_1;
	}

	public void setTiros_1(String tiros_1) {
		this.tiros_1 = tiros_1;
	}

	public String getTiros_2() {
		return tiros_2;
	}

	public void setTiros_2(String tiros_2) {
		this.tiros_2 = tiros_2;
	}

	public String getTiros_3() {
		return tiros_3;
	}

	public void setTiros_3(String tiros_3) {
		this.tiros_3 = tiros_3;
	}

	public String getReb_of() {
		return reb_of;
	}

	public void setReb_of(String reb_of) {
		this.reb_of = reb_of;
	}

	public String getReb_def() {
		return reb_def;
	}

	public void setReb_def(String reb_def) {
		this.reb_def = reb_def;
	}

	public int getReb_tot() {
		return reb_tot;
	}

	public void setReb_tot(int reb_tot) {
		this.reb_tot = reb_tot;
	}

	public String getFal_c() {
		return fal_c;
	}

	public void setFal_c(String fal_c) {
		this.fal_c = fal_c;
	}

	public String getFal_r() {
		return fal_r;
	}

	public void setFal_r(String fal_r) {
		this.fal_r = fal_r;
	}

}
