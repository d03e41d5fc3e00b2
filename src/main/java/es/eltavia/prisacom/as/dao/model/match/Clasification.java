package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * A classification time of a driver in one session (race, Q1, Q2, Q3).
 */
public class Clasification implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String time;
	private String difAbsolute;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDifAbsolute() {
		return difAbsolute;
	}

	public void setDifAbsolute(String difAbsolute) {
		this.difAbsolute = difAbsolute;
	}
}
