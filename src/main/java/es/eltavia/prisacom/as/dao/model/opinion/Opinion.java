/*
 * Serializable model of an opinion article; every field it holds is a String or a long. link,
 * title, author, body, json and ts can be set and read back. The remaining fields, from titleFront
 * to portal, can only be set in this class.
 */
package es.eltavia.prisacom.as.dao.model.opinion;

import java.io.Serializable;

/**
 * Artículo de opinión. Pasa entre pantallas en los argumentos del fragmento de detalle.
 */
public class Opinion implements Serializable {
	private String link;
	private String title;
	private String author;
	private String body;
	private String json;
	/**
	 * ts is a long, unlike Item's int timeStamp, and nothing here fixes its unit.
	 */
	private long ts;
	/**
	 * titleFront, titleSection and titleNews are separate titles, each set independently of title.
	 */
	private String titleFront;
	private String titleSection;
	private String titleNews;
	private String typology;
	private String section;
	private String comments;
	private String tags;
	private String portal;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public long getTs() {
		return ts;
	}

	public void setTs(long ts) {
		this.ts = ts;
	}

	public void setTitleFront(String titleFront) {
		this.titleFront = titleFront;
	}

	public void setTitleSection(String titleSection) {
		this.titleSection = titleSection;
	}

	public void setTitleNews(String titleNews) {
		this.titleNews = titleNews;
	}

	public void setTypology(String typology) {
		this.typology = typology;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setPortal(String portal) {
		this.portal = portal;
	}
}
