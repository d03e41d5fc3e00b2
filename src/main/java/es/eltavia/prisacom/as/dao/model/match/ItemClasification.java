/*
 * Holds one competitor's row in a race standings table: position, identity, team, tyre, pit stops,
 * retirement data and a map of per-session classifications. Three setters fill a second field from
 * a numeric code. setPosition fills points, and setTireCode fills tireDescription.
 * setAbandonDescription stores only the text for a retirement code. The derived fields have no
 * setters of their own, so they change only through those calls.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.util.HashMap;

public class ItemClasification {
	private int position;
	private String name;
	private String shortName;
	private String country;
	private String team;
	private String points;
	/**
	 * Keyed by each Clasification's getName(); the getters below read the keys "q1", "q2", "q3"
	 * and "car". The map starts empty, so addClasification works without a prior set.
	 */
	private HashMap<String, Clasification>  clasification = new HashMap<String, Clasification>();
	private int numStops;
	private int tireCode;
	private String tireDescription;
	private int variation;
	/**
	 * Boxed, so it stays null until setIsAbandon is called; unboxing isAbandon() into a boolean
	 * before then throws NullPointerException.
	 */
	private Boolean isAbandon;
	private int numLapAbandon;
	private String abandonDescription;
	
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
		// Points follow the position: position 3 gives "15", and any position outside 1 to 10,
		// including 0, gives an empty string.
		this.points = getPoints(this.position);
	}
	public String getPoints() {
		return points;
	}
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
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getTeam() {
		return team;
	}
	public void setTeam(String team) {
		this.team = team;
	}
	
	public HashMap<String, Clasification> getClasification() {
		return clasification;
	}
	/**
	 * Replaces the whole map; after passing null, later add or get calls throw
	 * NullPointerException.
	 */
	public void setClasification(HashMap<String, Clasification> clasification) {
		this.clasification = clasification;
	}
	public void addClasification(Clasification clasification) {
		// A second entry with the same name overwrites the first.
		this.clasification.put(clasification.getName(), clasification);
	}
	
	public Clasification getClasification(String name) {
		return this.clasification.get(name);
	}
	public Clasification getClasificationQ3() {
		return this.clasification.get("q3");
	}
	public Clasification getClasificationQ2() {
		return this.clasification.get("q2");
	}
	public Clasification getClasificationQ1() {
		return this.clasification.get("q1");
	}
	public Clasification getClasificationGP() {
		// The race result lives under the key "car"; this returns null when that entry was never
		// added.
		return this.clasification.get("car");
	}
	public int getNumStops() {
		return numStops;
	}
	public void setNumStops(int numStops) {
		this.numStops = numStops;
	}
	public int getVariation() {
		return variation;
	}
	public void setVariation(int variation) {
		this.variation = variation;
	}
	public int getTireCode() {
		return tireCode;
	}
	public void setTireCode(int tireCode) {
		this.tireCode = tireCode;
		// Code 6 gives "lluvia extrema"; 0 and any code outside 1 to 6 give "desconocido".
		this.tireDescription = getTire(this.tireCode);
	}
	public String getTireDescription() {
		return tireDescription;
	}
	public Boolean isAbandon() {
		return isAbandon;
	}
	public void setIsAbandon(Boolean abandon) {
		this.isAbandon = abandon;
	}
	public int getNumLapAbandon() {
		return numLapAbandon;
	}
	public void setNumLapAbandon(int numLapAbandon) {
		this.numLapAbandon = numLapAbandon;
	}
	public String getAbandonDescription() {
		return abandonDescription;
	}
	/**
	 * Takes a numeric code, not the text, and stores only the mapped description; the code itself
	 * is not kept.
	 */
	public void setAbandonDescription(int abandonCode) {
		this.abandonDescription = getAbDescription(abandonCode);
	}
	private String getAbDescription(int abandonCode) {
		String description;
		switch (abandonCode) {
			case 2 : description = "Descalificado"; break;
			case 3 : description = "Desconocido"; break;
			case 4 : description = "Avería"; break;
			case 5 : description = "Accidente"; break;
			case 6 : description = "Salida de Pista"; break;
			case 7 : description = "No ha salido"; break;
			// Code 3 and every unlisted code, including 0 and 1, map to the same "Desconocido"
			// text.
			default : description = "Desconocido";
		}
		return description;
	}
	
	private String getPoints(int position) {
		/*
		 * 1	25
			2	18
			3	15
			4	12
			5	10
			6	8
			7	6
			8	4
			9	2
			10	1
		 */
		String points;
		switch (position) {
			case 1 : points = "25"; break;
			case 2 : points = "18"; break;
			case 3 : points = "15"; break;
			case 4 : points = "12"; break;
			case 5 : points = "10"; break;
			case 6 : points = "8"; break;
			case 7 : points = "6"; break;
			case 8 : points = "4"; break;
			case 9 : points = "2"; break;
			case 10 : points = "1"; break;
			// Empty string rather than null for positions that score nothing.
			default : points = "";
		}
		return points;
	}
	
	private String getTire(int tireCode) {
		/*
		 *  0	desconocido
			1	superblando
			2	blando
			3	medio
			4	duro
			5	intermedio
			6	lluvia extrema
		 */
		String tire;
		switch (tireCode) {
			case 0 : tire = "desconocido"; break; 
			case 1 : tire = "superblando"; break;
			case 2 : tire = "blando"; break;
			case 3 : tire = "medio"; break;
			case 4 : tire = "duro"; break;
			case 5 : tire = "intermedio"; break;
			case 6 : tire = "lluvia extrema"; break;
			default : tire = "desconocido";
		}
		return tire;
	}
}
