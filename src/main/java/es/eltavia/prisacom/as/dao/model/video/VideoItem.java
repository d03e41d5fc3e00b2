package es.eltavia.prisacom.as.dao.model.video;

import java.io.Serializable;

/**
 * A video of a TV list: its title, the address of its file (the enclosure), its thumbnail and its
 * player id, whose region check is asked before it plays when it has no file.
 */
public class VideoItem implements Serializable {

	private String title;
	private String urlEnclosure;
	private String urlThumbnail;
	private String idBC;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrlEnclosure() {
		return urlEnclosure;
	}

	public void setUrlEnclosure(String urlEnclosure) {
		this.urlEnclosure = urlEnclosure;
	}

	public String getUrlThumbnail() {
		return urlThumbnail;
	}

	public void setUrlThumbnail(String urlThumbnail) {
		this.urlThumbnail = urlThumbnail;
	}

	public String getIdBC() {
		return idBC;
	}

	public void setIdBC(String idBC) {
		this.idBC = idBC;
	}
}
