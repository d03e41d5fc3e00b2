/*
 * Serializable holder for one photo or video of a home-page item, filled and read through plain
 * accessors with no logic of its own. Item compares category case-insensitively against fixed
 * names to choose a photo, so the value stored here decides which of Item's photo getters finds
 * this entry.
 */
package es.eltavia.prisacom.as.dao.model.home;

import java.io.Serializable;

/**
 * Foto o vídeo de una noticia. La categoría es el tamaño de la foto ("thumbnail", "big", ...) o el
 * tipo de vídeo.
 */
public class ItemMedia implements Serializable {

	private String category;
	private String url;
	private String caption;
	private String author;
	/**
	 * Width and height stay 0 until set.
	 */
	private int width;
	private int height;
	/**
	 * idBC and urlPhoto are separate from url, and nothing in this class links their values.
	 */
	private String idBC;
	private String urlPhoto;
	private String description;
	/**
	 * pubDate is kept as the raw String it was given and is not parsed into a date.
	 */
	private String pubDate;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getIdBC() {
		return idBC;
	}

	public void setIdBC(String idBC) {
		this.idBC = idBC;
	}

	public String getUrlPhoto() {
		return urlPhoto;
	}

	public void setUrlPhoto(String urlPhoto) {
		this.urlPhoto = urlPhoto;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}
}
