package es.eltavia.prisacom.as.dao.model.news;

/**
 * Foto de una noticia.
 */
public class PhotoMediaItem extends MediaItem {
}
