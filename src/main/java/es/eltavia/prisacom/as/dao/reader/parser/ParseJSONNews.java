package es.eltavia.prisacom.as.dao.reader.parser;

import android.content.Context;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.news.PhotoMediaItem;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase para el parseo de ficheros JSON de tipo noticia.
 */
public class ParseJSONNews {

    private static final String TAG = "PARSEJSONNEWS";

    /**
     * Método para parsear ficheros JSON. Parsea la sección de Noticias de cabecera de la
     * aplicación.
     *
     * @return Objeto {@link SectionNewsSections}, o null si el fichero no se ha podido parsear.
     */
    public SectionNewsSections parsePlistTagNews(Context context, String strFileContents) {
        // Any JSONException throws away the partly filled object, so callers get null, never a
        // half-read section.
        SectionNewsSections sectionNews = null;
        try {
            sectionNews = new SectionNewsSections();
            JSONObject parent = new JSONObject(strFileContents);
            // Each key is read only when it is present and not JSON null; otherwise its setter is
            // not called and the field keeps its default.
            if (parent.has("link") && !parent.isNull("link")) {
                sectionNews.setLink(parent.getString("link"));
            }
            if (parent.has("TSBuildDate") && !parent.isNull("TSBuildDate")) {
                // getInt throws JSONException for a value that cannot be read as an int, and that
                // ends the whole parse with a null result.
                sectionNews.settSBuildDate(parent.getInt("TSBuildDate"));
            }
            if (parent.has("numItems") && !parent.isNull("numItems")) {
                sectionNews.setNumItems(parent.getInt("numItems"));
            }
            if (parent.has("items") && !parent.isNull("items")) {
                // Errors raised while reading items also reach the catch below, so one bad item
                // makes the whole section null.
                sectionNews.setItems(readItems(parent.getJSONArray("items")));
            }

        } catch (JSONException e) {
            Log.e(TAG, "parsePlistTagNews No se ha parseado bien el fichero: " + e.getMessage());
            sectionNews = null;
        } catch (ClassCastException e) {
            Log.e(TAG, "parsePlistTagNews No se ha parseado bien el fichero: " + e.getMessage());
            sectionNews = null;
        }
        return sectionNews;
    }


    /**
     * Método para parsear ficheros JSON.
     *
     * @return Objeto {@link SectionNewsSections}, o null si el fichero no se ha podido parsear.
     */
    public SectionNewsSections parsePlistNews(Context context, String strFileContents) {
        // Reads the same keys in the same way as parsePlistTagNews; only the log text differs.
        SectionNewsSections sectionNews = null;
        try {
            sectionNews = new SectionNewsSections();
            JSONObject parent = new JSONObject(strFileContents);
            if (parent.has("link") && !parent.isNull("link")) {
                sectionNews.setLink(parent.getString("link"));
            }
            if (parent.has("TSBuildDate") && !parent.isNull("TSBuildDate")) {
                sectionNews.settSBuildDate(parent.getInt("TSBuildDate"));
            }
            if (parent.has("numItems") && !parent.isNull("numItems")) {
                sectionNews.setNumItems(parent.getInt("numItems"));
            }
            if (parent.has("items") && !parent.isNull("items")) {
                sectionNews.setItems(readItems(parent.getJSONArray("items")));
            }

        } catch (JSONException e) {
            Log.e(TAG, "parsePlistNews No se ha parseado bien el fichero: " + e.getMessage());
            sectionNews = null;
        } catch (ClassCastException e) {
            Log.e(TAG, "parsePlistNews No se ha parseado bien el fichero: " + e.getMessage());
            sectionNews = null;
        }
        return sectionNews;
    }


    /**
     * Método para parsear ficheros JSON de la sección de noticias.
     *
     * @param jsonArray JSONArray con las noticias de cada sección.
     * @return Lista de objetos {@link es.eltavia.prisacom.as.dao.model.home.Item}
     * @throws JSONException
     */
    private ArrayList<Item> readItems(JSONArray jsonArray)
            throws JSONException {

        // One Item per array element, in array order; an empty array gives an empty list, not
        // null.
        ArrayList<Item> newsArray = new ArrayList<Item>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every element must be a JSON object. Any other value throws ClassCastException,
            // which the callers also turn into a null result.
            JSONObject json = (JSONObject) jsonArray.get(i);
            // Only one title key is used, in the order titleSection, titleNews, title; an item
            // with none of them gets no title.
            Item item = new Item();
            // título
            if (json.has("titleSection")) {
                item.setTitle((String) json.get("titleSection"));
            } else if (json.has("titleNews")) {
                item.setTitle((String) json.get("titleNews"));
            } else if (json.has("title")) {
                item.setTitle((String) json.get("title"));
            }

            // pretitulo
            if (json.has("preTitle")) {
                // The text fields below are cast, not converted. When present they must hold JSON
                // strings; a number or an explicit null throws ClassCastException.
                item.setPreTitle((String) json.get("preTitle"));
            }
            // autor
            if (json.has("author")) {
                item.setAuthor((String) json.get("author"));
            }
            // sección
            if (json.has("section")) {
                item.setSection((String) json.get("section"));
            }
            if (json.has("jumpToWeb")) {
                // Read as a string, then parsed, so both 1 and "1" give 1; text that is not a
                // number throws NumberFormatException.
                item.setJumpToWeb(Integer.valueOf(json.getString("jumpToWeb")));
            }
            // abstract
            if (json.has("abstract")) {
                item.setAbstract_((String) json.get("abstract"));
            }
            // link
            if (json.has("link")) {
                item.setLink((String) json.get("link"));
            }
            // timestamp
            if (json.has("ts")) {
                item.setTimeStamp(json.getInt("ts"));
            }
            // fotos
            if (json.has("photos") && !json.isNull("photos")) {
                // photos and videos must be JSON objects keyed by category, not arrays; both are
                // skipped when null.
                item.setPhotos(readPhotos((JSONObject) json.get("photos")));
            }
            // vídeos
            if (json.has("videos") && !json.isNull("videos")) {
                item.setVideos(readVideos((JSONObject) json.get("videos")));
            }
            // tags
            if (json.has("tags") && !json.isNull("tags")) {
                // campo tags para la búsqueda
                item.setTags(json.getString("tags"));
            }
            // json del ítem
            item.setJson(json.toString());

            newsArray.add(item);

        }
        return newsArray;
    }

    /**
     * Método para parsear las fotografías del JSON.
     *
     * @param photosJSON JSONObject que contiene la información de las fotos.
     * @return Lista de objetos {@link es.eltavia.prisacom.as.dao.model.home.ItemMedia}
     * @throws JSONException
     */
    private ArrayList<ItemMedia> readPhotos(JSONObject photosJSON)
            throws JSONException {

        // Flattens the photo tree into one list. Example:
        // {"thumbnail":{...},"gallery":{"p1":{"big":{...},"small":{...}}}} gives three entries
        // with categories thumbnail, big and small.
        ArrayList<ItemMedia> photos = new ArrayList<ItemMedia>();

        // Entry order at each level follows JSONObject.keys().
        Iterator<String> keys = photosJSON.keys();
        while (keys.hasNext()) {
            String photosCategoryKey = keys.next();
            JSONObject photosNameJSON = (JSONObject) photosJSON.get(photosCategoryKey);

            // Matched without regard to case. A thumbnail holds the photo directly, while every
            // other category nests name, then size, then photo.
            if (photosCategoryKey.equalsIgnoreCase("thumbnail")) {
                photos.add(readPhoto(photosNameJSON, photosCategoryKey, null, null));

            } else {
                Iterator<String> photoNamekeys = photosNameJSON.keys();
                while (photoNamekeys.hasNext()) {
                    String photoNameKey = photoNamekeys.next();
                    JSONObject photosSizeJSON = (JSONObject) photosNameJSON.get(photoNameKey);

                    Iterator<String> photosSizeJSONKeys = photosSizeJSON.keys();
                    while (photosSizeJSONKeys.hasNext()) {
                        String photoSize = photosSizeJSONKeys.next();
                        JSONObject photoJSON = (JSONObject) photosSizeJSON.get(photoSize);

                        // For nested photos the stored category is the size key; the outer
                        // category key is not kept on the ItemMedia.
                        photos.add(readPhoto(photoJSON, photoSize, photoNameKey, photoSize));
                    }
                }
            }
        }

        return photos;
    }

    /**
     * Método para parsear una fotografía.
     *
     * @param photoJSON JSONObject que contiene la información de la photo.
     * @param category categoria de la fotogragía.
     * @param name      nombre de la fotografía.
     * @param size      tamaño de la fotografía.
     * @return Objetos de tipo {@link es.eltavia.prisacom.as.dao.model.home.ItemMedia}
     * @throws JSONException
     */
    private ItemMedia readPhoto(JSONObject photoJSON, String category, String name, String size)
            throws JSONException {

        // Of the arguments, only category is stored. Missing or null fields leave the ItemMedia
        // defaults.
        ItemMedia photo = new ItemMedia();
        photo.setCategory(category);
        if (photoJSON.has("caption")
                && !photoJSON.isNull("caption")) {
            photo.setCaption(photoJSON.getString("caption"));
        }
        if (photoJSON.has("url") && !photoJSON.isNull("url")) {
            photo.setUrl(photoJSON.getString("url"));
        }

        if (photoJSON.has("author") && !photoJSON.isNull("author")) {
            photo.setAuthor(photoJSON.getString("author"));
        }

        if (photoJSON.has("width") && !photoJSON.isNull("width")) {
            photo.setWidth(photoJSON.getInt("width"));
        }

        if (photoJSON.has("height") && !photoJSON.isNull("height")) {
            photo.setHeight(photoJSON.getInt("height"));
        }

        return photo;
    }

    /**
     * Método para parsear vídeos.
     *
     * @param videosJSON JSONObject que contiene los vídeos.
     * @return Lita de objetos de tipo {@link es.eltavia.prisacom.as.dao.model.home.ItemMedia}.
     * @throws JSONException
     */
    private ArrayList<ItemMedia> readVideos(JSONObject videosJSON)
            throws JSONException {

        // Videos nest two levels, category then name then video, with no thumbnail case; unlike
        // photos, each entry keeps the outer category key.
        ArrayList<ItemMedia> videos = new ArrayList<ItemMedia>();

        Iterator<String> keys = videosJSON.keys();

        while (keys.hasNext()) {
            String videosCategoryKey = keys.next();
            JSONObject videosNameJSON = (JSONObject) videosJSON.get(videosCategoryKey);

            Iterator<String> videosNameKeys = videosNameJSON.keys();
            while (videosNameKeys.hasNext()) {
                String videosNameKey = videosNameKeys.next();
                JSONObject videoJSON = (JSONObject) videosNameJSON.get(videosNameKey);

                videos.add(readVideo(videoJSON, videosCategoryKey, videosNameKey, null));
            }
        }

        return videos;
    }

    /**
     * Método para parsear un vídeo.
     *
     * @param videoJSON Objeto JSONObject con la información del vídeo.
     * @param category  categoria del vídeo.
     * @param name      nombre del vídeo.
     * @param size      tamaño del vídeo.
     * @return Objetos de tipo {@link es.eltavia.prisacom.as.dao.model.home.ItemMedia}
     * @throws JSONException
     */
    private ItemMedia readVideo(JSONObject videoJSON, String category, String name, String size)
            throws JSONException {

        ItemMedia video = new ItemMedia();
        video.setCategory(category);

        if (videoJSON.has("url") && !videoJSON.isNull("url")) {
            video.setUrl(videoJSON.getString("url"));
        }

        if (videoJSON.has("width") && !videoJSON.isNull("width")) {
            video.setWidth(videoJSON.getInt("width"));
        }

        if (videoJSON.has("height") && !videoJSON.isNull("height")) {
            video.setHeight(videoJSON.getInt("height"));
        }

        // Only the url of the nested photo is kept, as urlPhoto. A photo value that is present but
        // not an object throws JSONException.
        if (videoJSON.has("photo") && !videoJSON.isNull("photo")) {
            JSONObject photoJSON = videoJSON.getJSONObject("photo");

            if (photoJSON.has("url")
                    && !photoJSON.isNull("url")) {
                video.setUrlPhoto(photoJSON.getString("url"));
            }
        }

        return video;
    }

    /**
     * Método para parsear una foto.
     *
     * @param jsonObject JSONObject con la información del la foto.
     * @return Objeto de tipo {@link PhotoMediaItem}
     * @throws JSONException
     */
    private PhotoMediaItem getMediaItem(JSONObject jsonObject) throws JSONException {
        // Each field is set only when its key is present; absent keys leave the PhotoMediaItem
        // defaults.
        PhotoMediaItem mediaItem = new PhotoMediaItem();

        if (jsonObject.has("width")) {
            mediaItem.setWidth(jsonObject.getInt("width"));
        }

        if (jsonObject.has("height")) {
            mediaItem.setHeight(jsonObject.getInt("height"));
        }

        if (jsonObject.has("url")) {
            mediaItem.setUrl(jsonObject.getString("url"));
        }

        if (jsonObject.has("caption")) {
            mediaItem.setCaption(jsonObject.getString("caption"));
        }

        if (jsonObject.has("author")) {
            mediaItem.setAuthor(jsonObject.getString("author"));
        }

        return mediaItem;
    }
}
