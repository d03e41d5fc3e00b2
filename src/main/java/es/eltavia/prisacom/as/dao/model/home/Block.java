/*
 * Abstract serializable base for a home-page block. It holds the block's title, type, link, icon,
 * display names, section link and position through plain accessors. Each subclass supplies its own
 * item count, so layout code can ask any block how many elements it has without knowing its
 * concrete kind.
 */
package es.eltavia.prisacom.as.dao.model.home;

import java.io.Serializable;

/**
 * Bloque de la portada: título, tipo, su enlace y sus nombres para mostrar.
 */
public abstract class Block implements Serializable {

	private String title;
	private String type;
	private String url;
	private String icon;
	private String prettyName;
	private String prettyNameMore;
	private String sectionLink;
	/**
	 * Position starts at 0 until setPosition is called, and every String field here starts as
	 * null.
	 */
	private int position;

	/** Número de elementos del bloque. */
	public abstract int getNumItems();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPrettyName() {
		return prettyName;
	}

	public void setPrettyName(String prettyName) {
		this.prettyName = prettyName;
	}

	public String getPrettyNameMore() {
		return prettyNameMore;
	}

	public void setPrettyNameMore(String prettyNameMore) {
		this.prettyNameMore = prettyNameMore;
	}

	public String getSectionLink() {
		return sectionLink;
	}

	public void setSectionLink(String sectionLink) {
		this.sectionLink = sectionLink;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
