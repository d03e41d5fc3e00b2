package es.eltavia.prisacom.as.dao.model.clasification;

import java.io.Serializable;

/**
 * A team's row in a classification: points, played, won, drawn, lost, goals (or points) for and
 * against.
 */
public class ClasificacionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pts;
	private int pj;
	private int pg;
	private int pe;
	private int pp;
	private int gf;
	private int gc;

	public ClasificacionInfo(int pts, int pj, int pg, int pe, int pp, int gf, int gc) {
		this.pts = pts;
		this.pj = pj;
		this.pg = pg;
		this.pe = pe;
		this.pp = pp;
		this.gf = gf;
		this.gc = gc;
	}

	public int getPts() {
		return pts;
	}

	public int getPj() {
		return pj;
	}

	public int getPg() {
		return pg;
	}

	public int getPe() {
		return pe;
	}

	public int getPp() {
		return pp;
	}

	public int getGf() {
		return gf;
	}

	public int getGc() {
		return gc;
	}
}
