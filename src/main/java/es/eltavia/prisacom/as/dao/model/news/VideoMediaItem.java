/*
 * A media item for video that adds an associated photo item.
 */
package es.eltavia.prisacom.as.dao.model.news;

public class VideoMediaItem extends MediaItem{

	private PhotoMediaItem photo;

	public PhotoMediaItem getPhoto() {
		return photo;
	}

	public void setPhoto(PhotoMediaItem photo) {
		this.photo = photo;
	}
}
