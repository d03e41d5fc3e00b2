package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * One team statistic of a match, as the local and away values.
 */
public class StatsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String local;
	private String away;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getAway() {
		return away;
	}

	public void setAway(String away) {
		this.away = away;
	}
}
