/*
 * Holds a news section's link and a build timestamp stored as a long.
 */
package es.eltavia.prisacom.as.dao.model.news;

public class SectionNews {
	
	private long tSBuildDate;
	private String link;
	
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public long gettSBuildDate() {
		return tSBuildDate;
	}
	/**
	 * Takes an int, which is widened to long when stored.
	 */
	public void settSBuildDate(int tSBuildDate) {
		this.tSBuildDate = tSBuildDate;
	}
	
}
