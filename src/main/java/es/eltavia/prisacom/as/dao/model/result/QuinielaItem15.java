/*
 * Extends QuinielaItem with two sign strings, one for the local side and one for the away side.
 * Both are null until set, and the constructor only runs the parent constructor.
 */
package es.eltavia.prisacom.as.dao.model.result;

public class QuinielaItem15 extends QuinielaItem {
	
	private String localSign;
	private String awaySign;
	
	public QuinielaItem15 () {
		super();
	}
	
	public String getAwaySign() {
		return awaySign;
	}
	public void setAwaySign(String awaySign) {
		this.awaySign = awaySign;
	}
	public String getLocalSign() {
		return localSign;
	}
	public void setLocalSign(String localSign) {
		this.localSign = localSign;
	}
}
