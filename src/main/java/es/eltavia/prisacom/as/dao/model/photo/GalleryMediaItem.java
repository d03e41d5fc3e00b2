package es.eltavia.prisacom.as.dao.model.photo;

import es.eltavia.prisacom.as.dao.model.home.ItemMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A photo gallery: its title, the link of its page, its cover photo and, once its detail is read,
 * its photos.
 */
public class GalleryMediaItem implements Serializable {

	private String title;
	private String link;
	private ItemMedia coverPhoto;
	private ArrayList<ItemMedia> photos = new ArrayList<ItemMedia>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public ItemMedia getCoverPhoto() {
		return coverPhoto;
	}

	public void setCoverPhoto(ItemMedia coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public ArrayList<ItemMedia> getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList<ItemMedia> photos) {
		this.photos = photos;
	}
}
