package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * Games of one tennis set for each side, as the scoreboard shows them.
 */
public class TenisSet implements Serializable {

	private static final long serialVersionUID = 1L;
	private String localValue;
	private String awayValue;

	public String getLocalValue() {
		return localValue;
	}

	public void setLocalValue(String localValue) {
		this.localValue = localValue;
	}

	public String getAwayValue() {
		return awayValue;
	}

	public void setAwayValue(String awayValue) {
		this.awayValue = awayValue;
	}
}
