/*
 * Holder for one media element of a news item. Its five fields are written only through setters,
 * with no logic or checks.
 */
package es.eltavia.prisacom.as.dao.model.news;

/**
 * Elemento multimedia de una noticia: url, medidas, pie y autor.
 */
public class MediaItem {

	private String url;
	private int width;
	private int height;
	private String caption;
	private String author;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
