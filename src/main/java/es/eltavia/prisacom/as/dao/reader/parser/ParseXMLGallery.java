package es.eltavia.prisacom.as.dao.reader.parser;

import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.photo.GalleryMediaItem;
import es.eltavia.prisacom.as.dao.model.video.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;

import xmlwise.Plist;
import xmlwise.XmlParseException;

/**
 * Parseo, en formato PList, de las galerías de fotos y de las listas de vídeos: cada fichero es un
 * array de diccionarios, uno por galería, foto o vídeo.
 */
public class ParseXMLGallery {

	/** @return las galerías (title, link, photo con su width y height), o null si el fichero no se ha podido leer */
	public ArrayList<GalleryMediaItem> parsePlistGalleries(String strFileContents) throws XmlParseException {
		ArrayList<GalleryMediaItem> galleries = new ArrayList<GalleryMediaItem>();
		for (HashMap<String, ?> data : entries(strFileContents)) {
			GalleryMediaItem gallery = new GalleryMediaItem();
			gallery.setTitle((String) data.get("title"));
			gallery.setLink((String) data.get("link"));
			ItemMedia cover = new ItemMedia();
			cover.setUrl((String) data.get("photo"));
			cover.setWidth((Integer) data.get("width"));
			cover.setHeight((Integer) data.get("height"));
			gallery.setCoverPhoto(cover);
			galleries.add(gallery);
		}
		return galleries;
	}

	/** @return las fotos de una galería (url, caption, description, author, pubDate) */
	public ArrayList<ItemMedia> parsePlistDetailGallery(String strFileContents) throws XmlParseException {
		ArrayList<ItemMedia> photos = new ArrayList<ItemMedia>();
		for (HashMap<String, ?> data : entries(strFileContents)) {
			ItemMedia photo = new ItemMedia();
			photo.setUrl((String) data.get("url"));
			photo.setCaption((String) data.get("caption"));
			photo.setDescription((String) data.get("description"));
			photo.setAuthor((String) data.get("author"));
			photo.setPubDate((String) data.get("pubDate"));
			photos.add(photo);
		}
		return photos;
	}

	/** @return los vídeos de una lista (title, url, thumbnail, idBC) */
	public ArrayList<VideoItem> parsePlistVideos(String strFileContents) throws XmlParseException {
		ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
		for (HashMap<String, ?> data : entries(strFileContents)) {
			VideoItem video = new VideoItem();
			video.setTitle((String) data.get("title"));
			video.setUrlEnclosure((String) data.get("url"));
			video.setUrlThumbnail((String) data.get("thumbnail"));
			video.setIdBC((String) data.get("idBC"));
			videos.add(video);
		}
		return videos;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<HashMap<String, ?>> entries(String strFileContents) throws XmlParseException {
		ArrayList<HashMap<String, ?>> entries = new ArrayList<HashMap<String, ?>>();
		if (strFileContents == null) {
			return entries;
		}
		Object root = Plist.objectFromXml(strFileContents);
		if (root instanceof ArrayList) {
			for (Object item : (ArrayList<?>) root) {
				if (item instanceof HashMap) {
					entries.add((HashMap<String, ?>) item);
				}
			}
		}
		return entries;
	}
}
