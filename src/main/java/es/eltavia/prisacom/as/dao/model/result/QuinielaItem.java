/*
 * Holds one quiniela match: home and away team names, the competition name, a link to the match
 * data and a link to its live coverage. The sign lives only in the subclass, so this base carries
 * no outcome.
 */
package es.eltavia.prisacom.as.dao.model.result;

/**
 * Partido de la quiniela: competición, equipos y urls de sus datos y del directo.
 */
public class QuinielaItem {
	private String localName;
	private String awayName;
	private String urlLink;
	/**
	 * Live-coverage link, kept apart from the data link in urlLink.
	 */
	private String urlLive;
	private String competitionName;

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public String getAwayName() {
		return awayName;
	}

	public void setAwayName(String awayName) {
		this.awayName = awayName;
	}

	public String getUrlLink() {
		return urlLink;
	}

	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getUrlLive() {
		return urlLive;
	}

	public void setUrlLive(String urlLive) {
		this.urlLive = urlLive;
	}
}
