/*
 * Holds one named basketball stat compared between the local and away teams, each side with a text
 * proportion and an integer percentage.
 */
package es.eltavia.prisacom.as.dao.model.match;

/**
 * Modelo usado para detallePartido de Baloncesto
 * 
 */
public class StatsInfoBasket {

	/**
	 * Strings start null and percentages start at 0, so an object with only its name set reports 0
	 * for both sides.
	 */
	private String name = null;
	private String proportion_local = null;
	/**
	 * The percentage is stored on its own and is never computed from the proportion string.
	 */
	private int percent_local = 0;
	private String proportion_away = null;
	private int percent_away = 0;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProportion_local() {
		return proportion_local;
	}

	public void setProportion_local(String proportion_local) {
		this.proportion_local = proportion_local;
	}

	public int getPercent_local() {
		return percent_local;
	}

	public void setPercent_local(int percent_local) {
		this.percent_local = percent_local;
	}

	public String getProportion_away() {
		return proportion_away;
	}

	public void setProportion_away(String proportion_away) {
		this.proportion_away = proportion_away;
	}

	public int getPercent_away() {
		return percent_away;
	}

	public void setPercent_away(int percent_away) {
		this.percent_away = percent_away;
	}

}
