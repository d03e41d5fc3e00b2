/*
 * Serializable model of a home-page item. It holds text fields, links, display names, tracking
 * data and two media lists, photos and videos. Media is appended with addPhoto and addVideo, or a
 * whole list is replaced with setPhotos and setVideos. The four photo getters all go through the
 * private getPhoto, which picks from the photo list by category. The category strings stored in
 * the photos must therefore match the literals those getters pass, or they return null.
 */
package es.eltavia.prisacom.as.dao.model.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Noticia (o elemento) de la portada con sus fotos y vídeos. Las fotos se distinguen por su
 * categoría, que es su tamaño.
 */
public class Item implements Serializable {
	private String id;
	private String type;
	private String title;
	private String preTitle;
	private String subtitle;
	/**
	 * The trailing underscore keeps the name clear of the Java keyword abstract, and the accessors
	 * carry it as getAbstract_ and setAbstract_.
	 */
	private String abstract_;
	private String body;
	private String author;
	private String tags;
	private String json;
	private String link;
	private String url;
	private String section;
	private String sectionLink;
	private String icon;
	private String prettyName;
	private String prettyNameMore;
	private String tab_name;
	private String tab_icon;
	private String trackKey;
	private String nativeMiniLogoUrl;
	private int position;
	private int jumpToWeb;
	/**
	 * timeStamp is an int here, while Opinion keeps its ts as a long.
	 */
	private int timeStamp;
	private boolean nativeAds;
	/**
	 * Both lists start empty rather than null. If setPhotos or setVideos passes null, addPhoto or
	 * addVideo will throw NullPointerException, while getPhoto checks for null and returns null.
	 */
	private ArrayList<ItemMedia> photos = new ArrayList<ItemMedia>();
	private ArrayList<ItemMedia> videos = new ArrayList<ItemMedia>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPreTitle() {
		return preTitle;
	}

	public void setPreTitle(String preTitle) {
		this.preTitle = preTitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getAbstract_() {
		return abstract_;
	}

	public void setAbstract_(String abstract_) {
		this.abstract_ = abstract_;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSectionLink() {
		return sectionLink;
	}

	public void setSectionLink(String sectionLink) {
		this.sectionLink = sectionLink;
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

	public String getTab_name() {
		return tab_name;
	}

	public void setTab_name(String tab_name) {
		this.tab_name = tab_name;
	}

	public String getTab_icon() {
		return tab_icon;
	}

	public void setTab_icon(String tab_icon) {
		this.tab_icon = tab_icon;
	}

	public String getTrackKey() {
		return trackKey;
	}

	public void setTrackKey(String trackKey) {
		this.trackKey = trackKey;
	}

	public String getNativeMiniLogoUrl() {
		return nativeMiniLogoUrl;
	}

	public void setNativeMiniLogoUrl(String nativeMiniLogoUrl) {
		this.nativeMiniLogoUrl = nativeMiniLogoUrl;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getJumpToWeb() {
		return jumpToWeb;
	}

	public void setJumpToWeb(int jumpToWeb) {
		this.jumpToWeb = jumpToWeb;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public boolean isNativeAds() {
		return nativeAds;
	}

	public void setNativeAds(boolean nativeAds) {
		this.nativeAds = nativeAds;
	}

	public ArrayList<ItemMedia> getPhotos() {
		return photos;
	}

	/**
	 * The given list is stored as is, not copied, so later changes the caller makes to it show
	 * through getPhotos and the photo getters.
	 */
	public void setPhotos(ArrayList<ItemMedia> photos) {
		this.photos = photos;
	}

	public ArrayList<ItemMedia> getVideos() {
		return videos;
	}

	public void setVideos(ArrayList<ItemMedia> videos) {
		this.videos = videos;
	}

	public void addPhoto(ItemMedia photo) {
		photos.add(photo);
	}

	/**
	 * Videos are only stored and returned here; nothing in this class searches them by category.
	 */
	public void addVideo(ItemMedia video) {
		videos.add(video);
	}

	/** @return la primera foto de la categoría (sin distinguir mayúsculas), o null */
	private ItemMedia getPhoto(String category) {
		// A null photo list yields null instead of throwing, and null entries inside the list are
		// skipped one by one.
		if (photos != null) {
			for (ItemMedia photo : photos) {
				// category is always one of the literals passed by the getters below, so this call
				// never runs on null. A photo whose own category is null simply fails to match.
				// For example, a photo with category "BIG" is found by getBigPhoto.
				if (photo != null && category.equalsIgnoreCase(photo.getCategory())) {
					return photo;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first photo whose category equals "thumbnail" in any case, or null if there is
	 * none. The next three getters work the same way with "big", "news" and "video".
	 */
	public ItemMedia getThumbnailPhoto() {
		return getPhoto("thumbnail");
	}

	public ItemMedia getBigPhoto() {
		return getPhoto("big");
	}

	public ItemMedia getNewsPhoto() {
		return getPhoto("news");
	}

	/**
	 * The "video" category is looked up among the photos, not in the videos list, so this returns
	 * a photo entry.
	 */
	public ItemMedia getVideoPhoto() {
		return getPhoto("video");
	}
}
