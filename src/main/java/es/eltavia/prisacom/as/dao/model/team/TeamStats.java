/*
 * Keeps integer team statistics per competition in a two-level map: competition key, then stat
 * key, then count. The getters read the inner map and return 0 whenever the value is absent. The
 * setters first create the inner map for the competition if needed, then store the value with
 * negatives clamped to 0. The stat keys are case-sensitive strings, "Goles" among them, and each
 * getter and setter pair uses the same key.
 */
package es.eltavia.prisacom.as.dao.model.team;

import java.io.Serializable;
import java.util.HashMap;

public class TeamStats implements Serializable {
	
	private static final long serialVersionUID = -4188972418533954513L;
	private String year;
	/**
	 * Maps from competition key to an inner map of stat key to count. A map passed in through
	 * setStats must use exactly the same stat keys as the accessors.
	 */
	private HashMap<String, HashMap<String, Integer>> stats;
	
	public TeamStats () {
		this.stats = new HashMap<String,HashMap<String,Integer>>();
	}
	
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
	
	/**
	 * Returns the live map itself, so changes made by the caller show up in later reads.
	 */
	public HashMap<String, HashMap<String, Integer>> getStats () {
		return this.stats;
	}
	
	/**
	 * When the competition is unknown, stats.get(comp) returns null and the chained get throws.
	 * When the stat key is missing, unboxing the null Integer throws. Each such exception is
	 * caught and the method returns 0. For example, getGolesAFavor("liga") with no "liga" entry
	 * returns 0, the same as a stored count of 0.
	 */
	public int getGolesAFavor (String comp) {
		int golesAFavor = 0;		
		try {
			golesAFavor = this.stats.get(comp).get("Goles");
		} catch (Exception e) {}

		
		return golesAFavor;
	}
	
	public int getPartidosJugados (String comp) {
		int partidosJugados= 0;		
		try {
			partidosJugados = this.stats.get(comp).get("jugados");
		} catch (Exception e) {}
		return partidosJugados;
	}
	
	public int getPartidosGanados (String comp) {
		int partidosGanados= 0;		
		try {
			partidosGanados= this.stats.get(comp).get("ganados");
		} catch (Exception e) {}
		return partidosGanados;
	}
	
	public int getPartidosEmpatados (String comp) {
		int partidosEmpatados= 0;		
		try {
			partidosEmpatados= this.stats.get(comp).get("empatados");
		} catch (Exception e) {}
		return partidosEmpatados;
	}
	
	public int getPartidosPerdidos (String comp) {
		int partidosPerdidos= 0;		
		try {
			partidosPerdidos= this.stats.get(comp).get("perdidos");
		} catch (Exception e) {}
		return partidosPerdidos;
	}
	
	public int getTarjetasAmarillas (String comp) {
		int tarjetasA= 0;		
		try {
			tarjetasA= this.stats.get(comp).get("tarjetasA");
		} catch (Exception e) {}
		return tarjetasA;
	}
	
	public int getTarjetasRojas (String comp) {
		int tarjetasR= 0;		
		try {
			tarjetasR= this.stats.get(comp).get("tarjetasR");
		} catch (Exception e) {}
		return tarjetasR;
	}
	
	/**
	 * After setStats(null), every getter returns 0 because the exception is caught, but every
	 * setter throws a NullPointerException inside initCompetition.
	 */
	public void setStats (HashMap<String, HashMap<String, Integer>> stats) {
		this.stats = stats;
	}
	
	/**
	 * initCompetition must run first so that the inner map exists before put is called. A negative
	 * value is stored as 0, so setGolesAFavor("liga", -3) stores 0 under "Goles".
	 */
	public void setGolesAFavor (String comp, int numGoles) {
		initCompetition(comp);
		if (numGoles >= 0)
			this.stats.get(comp).put("Goles", numGoles);
		else
			this.stats.get(comp).put("Goles", 0);
	}
	
	public void setPartidosJugados (String comp, int numPartidos) {
		initCompetition(comp);
		if (numPartidos >= 0) {
			this.stats.get(comp).put("jugados", numPartidos);
		} else {
			this.stats.get(comp).put("jugados", 0);
		}
	}
	
	public void setPartidosGanados (String comp, int numPartidos) {
		initCompetition(comp);
		if (numPartidos >= 0)
			this.stats.get(comp).put("ganados", numPartidos);
		else
			this.stats.get(comp).put("ganados", 0);
	}
	
	public void setPartidosEmpatados (String comp, int numPartidos) {
		initCompetition(comp);
		if (numPartidos >= 0)
			this.stats.get(comp).put("empatados", numPartidos);
		else
			this.stats.get(comp).put("empatados", 0);
	}
	
	public void setPartidosPerdidos (String comp, int numPartidos) {
		initCompetition(comp);
		if (numPartidos >= 0)
			this.stats.get(comp).put("perdidos", numPartidos);
		else
			this.stats.get(comp).put("perdidos", 0);
	}
	
	public void setTarjetasAmarillas (String comp, int numTarjetas) {
		initCompetition(comp);
		if (numTarjetas >= 0)
			this.stats.get(comp).put("tarjetasA", numTarjetas);
		else
			this.stats.get(comp).put("tarjetasA", 0);
	}
	
	public void setTarjetasRojas (String comp, int numTarjetas) {
		initCompetition(comp);
		if (numTarjetas >= 0)
			this.stats.get(comp).put("tarjetasR", numTarjetas);
		else
			this.stats.get(comp).put("tarjetasR", 0);
	}
	
	/**
	 * Creates the inner map only when it is absent, so counts already stored for this competition
	 * are kept.
	 */
	private void initCompetition(String comp) {
		if (this.stats.get(comp) == null) {
			this.stats.put(comp, new HashMap<String, Integer>());
		}
	}
}
