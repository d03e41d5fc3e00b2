/*
 * Extends ResultItem with a two-sided result: a name and an integer points value for the local
 * side and for the away side, plus a state string.
 */
package es.eltavia.prisacom.as.dao.model.result;

public class ResultTeamsItem extends ResultItem {
	
	private String state;
	private String localName;
	private int localPoints;
	private String awayName;
	private int awayPoints;
	
	public ResultTeamsItem () {
		super();
	}

	/**
	 * The state is kept in this class's own field, and these overrides replace the parent's
	 * getState and setState.
	 */
	@Override
	public String getState() {
		return state;
	}

	@Override
	public void setState(String state) {
		this.state = state;
	}
	
	public String getLocalName() {
		return localName;
	}
	
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	
	public int getLocalPoints() {
		return localPoints;
	}
	
	public void setLocalPoints(int localPoints) {
		this.localPoints = localPoints;
	}
	
	public String getAwayName() {
		return awayName;
	}
	
	public void setAwayName(String awayName) {
		this.awayName = awayName;
	}
	
	public int getAwayPoints() {
		return awayPoints;
	}
	
	public void setAwayPoints(int awayPoints) {
		this.awayPoints = awayPoints;
	}
}
