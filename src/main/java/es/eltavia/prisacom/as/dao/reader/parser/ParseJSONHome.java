package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.home.Block;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.home.SectionBlock;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.SectionNewsHome;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.utils.comparator.SectionBlockItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSONHome {

	private static final String TAG = "PARSEJSONHOME";

	public ParseJSONHome() {

	}

	/**
	 * Parser del mapa de secciones que se recibe de manera remota
	 */
	public SectionBlock parseFirstLevel(String strFileContents) {
		SectionBlock data = null;
		try {
			if (strFileContents != null) {
				JSONObject json = new JSONObject(strFileContents);
				
				data = new SectionBlock();
				if (json.has("section")
						&& !json.isNull("section")) {
					data.setSection(json
							.getString("section"));
				}
				if (json.has("open_by_tab")
						&& !json.isNull("open_by_tab")) {
					data.setOpenByTab(json
							.getInt("open_by_tab"));
				}
				if (json.has("newsWS")
						&& !json.isNull("newsWS")) {
					data.setUrl(json.getString("newsWS"));
				}
				if (json.has("tabs")
						&& !json.isNull("tabs")) {
					ArrayList<TabPageSection> items = new ArrayList<>();
					JSONArray jsonTabs = json
							.getJSONArray("tabs");
					int numTabs = jsonTabs.length();
					for (int i = 0; i < numTabs; i++) {
						// A tab that is not an object throws ClassCastException, which is caught
						// by the generic handler below and keeps whatever was set before it.
						JSONObject jsonBlock = (JSONObject) jsonTabs.get(i);
						// parseTab may return null, and that null is added to the list as is.
						TabPageSection block = parseTab(jsonBlock);
						items.add(block);
					}
					data.setTabs(items);
				}
			} else {
				// Error al leer información. El fichero es null
				Log.e(TAG,
						"Error al leer la información: El fichero remoto es null");
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error al crear el JSON general: " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "Error al parsear el datacontainer: " + e.getMessage());
		}
		return data;
	}

	/**
	 * Parser del objeto Tab de la sección que se recibe de manera remota
	 */
	public TabPageSection parseTab(JSONObject json) {
		try {
			if (json != null) {
				TabPageSection tab = new TabPageSection();
				if (json.has("id")
						&& !json.isNull("id")) {
					tab.setId(json.getString("id"));
				}
				if (json.has("type")
						&& !json.isNull("type")) {
					tab.setType(json.getString("type"));
				}
				if (json.has("tab_name")
						&& !json.isNull("tab_name")) {
					tab.setTab_name(json
							.getString("tab_name"));
				}
				if (json.has("tab_icon")
						&& !json.isNull("tab_icon")) {
					tab.setTab_icon(json
							.getString("tab_icon"));
				}
				if (json.has("blocks")
						&& !json.isNull("blocks")) {
					ArrayList<SectionBlockItem> blocks = new ArrayList<>();
					JSONArray jsonBlocks = json
							.getJSONArray("blocks");
					for (int j = 0; j < jsonBlocks.length(); j++) {
						JSONObject jsonBlock = (JSONObject) jsonBlocks.get(j);

						SectionBlockItem block = new SectionBlockItem();
						if (jsonBlock.has("title")
								&& !jsonBlock
										.isNull("title")) {
							block.setTitle(jsonBlock
									.getString("title"));
						}
						if (jsonBlock.has("type")
								&& !jsonBlock.isNull("type")) {
							block.setType(jsonBlock
									.getString("type"));
						}
						if (jsonBlock.has("pretty_name")
								&& !jsonBlock
										.isNull("pretty_name")) {
							block.setPrettyName(jsonBlock
									.getString("pretty_name"));
						}
						if (jsonBlock.has("pretty_name_more")
								&& !jsonBlock
										.isNull("pretty_name_more")) {
							block.setPrettyNameMore(jsonBlock
									.getString("pretty_name_more"));
						}
						if (jsonBlock.has("icon")
								&& !jsonBlock.isNull("icon")) {
							block.setIcon(jsonBlock
									.getString("icon"));
						}
						if (jsonBlock.has("ws")
								&& !jsonBlock.isNull("ws")) {
							block.setUrl(jsonBlock
									.getString("ws"));
						}
						if (jsonBlock.has("section_link")
								&& !jsonBlock
										.isNull("section_link")) {
							block.setSectionLink(jsonBlock
									.getString("section_link"));
						}
						// Blocks without a position keep the default value of SectionBlockItem.
						if (jsonBlock.has("position")
								&& !jsonBlock
										.isNull("position")) {
							block.setPosition(jsonBlock
									.getInt("position"));
						}

						blocks.add(block);
					}
					// Blocks are ordered by SectionBlockItemComparator, not by their order in the
					// JSON.
					Collections.sort(blocks, new SectionBlockItemComparator());

					tab.setBlocks(blocks);
				}
				return tab;
			}
		} catch (JSONException e) {
			return null;
		}
		return null;
	}

	/**
	 * Parser de la lista de noticias de una determinada sección de Home que se
	 * recibe de manera remota
	 * 
	 * @throws Exception
	 */
	public SectionNewsHome parse(String strFileContents) throws Exception {
		SectionNewsHome data = null;
		try {
			if (strFileContents != null) {
				JSONObject json = new JSONObject(strFileContents);
				data = readBloques(json);
			} else {
				// Error al leer información. El fichero es null
				Log.e(TAG,
						"Error al leer la información: El fichero remoto es null");
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error al crear el JSON general: " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "Error al parsear el datacontainer: " + e.getMessage());
		}
		return data;
	}

	/**
	 * Método de parseo para la obtención de SectionNewsHome
	 * 
	 * @param feedJSON
	 *            objeto JSON con información remota de SectionNewsHome
	 * @return objeto SectionNewsHome con la información remota la sección
	 *         solicitada
	 * @throws Exception
	 */
	private SectionNewsHome readBloques(JSONObject feedJSON)
			throws Exception {
		SectionNewsHome sectionHome = new SectionNewsHome();
		if (feedJSON.has("link")
				&& !feedJSON.isNull("link")) {
			sectionHome.setLink(feedJSON.getString("link"));
		}
		if (feedJSON.has("TSBuildDate")
				&& !feedJSON.isNull("TSBuildDate")) {
			// TSBuildDate is read as an int, so a value outside the int range raises
			// JSONException.
			sectionHome.settSBuildDate(feedJSON
					.getInt("TSBuildDate"));
		}
		if (feedJSON.has("numBlocks")
				&& !feedJSON.isNull("numBlocks")) {
			sectionHome.setNumBlocks(feedJSON
					.getInt("numBlocks"));
		}
		if (feedJSON.has("blocks")
				&& !feedJSON.isNull("blocks")) {
			// Parseamos cada uno de los bloques
			sectionHome.setBlocks(readBlocks(feedJSON
					.getJSONArray("blocks")));
		}
		return sectionHome;
	}

	/**
	 * Método de parseo para la obtención de ArrayList<Block>
	 * 
	 * @param blocksJSONARRAY
	 *            array JSON con información remota de Block
	 * @return ArrayList<Block> con la información remota de los bloques
	 *         asociados a la sección solicitada
	 * @throws JSONException
	 */

	private ArrayList<Block> readBlocks(JSONArray blocksJSONARRAY)
			throws JSONException {
		ArrayList<Block> blocks = new ArrayList<>();
		for (int i = 0; i < blocksJSONARRAY.length(); i++) {
			JSONObject blockJSON = (JSONObject) blocksJSONARRAY.get(i);
			Block block = new BlockNews();
			block.setTitle(blockJSON.getString("title"));
			if (blockJSON.has("items")
					&& !blockJSON.isNull("items")) {
				// Caso News (Por defecto es el único soportado)
				((BlockNews) block).setItems(readItems(blockJSON
						.getJSONArray("items")));
			}

			blocks.add(block);
		}
		return blocks;
	}

	/**
	 * Método de parseo para la obtención de ArrayList<Item>
	 * 
	 * @param itemsJSONARRAY
	 *            array JSON con información remota de Item
	 * @return ArrayList<Item> con la información remota de cada uno de los
	 *         items asociados a los bloques
	 * @throws JSONException
	 */
	private ArrayList<Item> readItems(JSONArray itemsJSONARRAY)
			throws JSONException {
		ArrayList<Item> items = new ArrayList<>();
		for (int j = 0; j < itemsJSONARRAY.length(); j++) {
			JSONObject itemJSON = (JSONObject) itemsJSONARRAY.get(j);
			Item item = new Item();

			if (itemJSON.has("photos")
					&& !itemJSON.isNull("photos")) {
				item.setPhotos(readPhotos((JSONObject) itemJSON
						.get("photos")));
			}
			if (itemJSON.has("videos")
					&& !itemJSON.isNull("videos")) {
				item.setVideos(readVideos((JSONObject) itemJSON
						.get("videos")));
			}
			// The value is read as a string and converted, so a non-numeric value throws and
			// parse returns null.
			if (itemJSON.has("jumpToWeb")
					&& !itemJSON.isNull("jumpToWeb")) {
				item.setJumpToWeb(Integer.valueOf(itemJSON
						.getString("jumpToWeb")));
			}
			if (itemJSON.has("link")
					&& !itemJSON.isNull("link")) {
				item.setLink(itemJSON.getString("link"));
			}
			if (itemJSON.has("section")
					&& !itemJSON.isNull("section")) {
				item.setSection(itemJSON
						.getString("section"));
			}
			if (itemJSON.has("ts")
					&& !itemJSON.isNull("ts")) {
				item.setTimeStamp(itemJSON.getInt("ts"));
			}
			if (itemJSON.has("preTitle")
					&& !itemJSON.isNull("preTitle")) {
				item.setPreTitle(itemJSON
						.getString("preTitle"));
			}
			// Title precedence: titleFront, then titleSection, then titleNews, then title. Only
			// the first key present is used, and a JSON null there fails the String cast.
			if (itemJSON.has("titleFront")) {
				item.setTitle((String) itemJSON
						.get("titleFront"));
			} else if (itemJSON.has("titleSection")) {
				item.setTitle((String) itemJSON
						.get("titleSection"));
			} else if (itemJSON.has("titleNews")) {
				item.setTitle((String) itemJSON
						.get("titleNews"));
			} else if (itemJSON.has("title")) {
				item.setTitle((String) itemJSON
						.get("title"));
			}
			if (itemJSON.has("abstract")
					&& !itemJSON.isNull("abstract")) {
				item.setAbstract_(itemJSON
						.getString("abstract"));
			}
			if (itemJSON.has("tags")
					&& !itemJSON.isNull("tags")) {
				item.setTags(itemJSON.getString("tags"));
			}

			// The raw item JSON is kept next to the parsed fields.
			item.setJson(itemJSON.toString());
			items.add(item);
		}
		return items;
	}

	/**
	 * Método de parseo para la obtención de ArrayList<ItemMedia>
	 * 
	 * @param photosJSON
	 *            objeto JSON con información remota de las fotos
	 * @return ArrayList<ItemMedia> con la información remota de cada una de las
	 *         fotos asociadas a los items
	 * @throws JSONException
	 */
	private ArrayList<ItemMedia> readPhotos(JSONObject photosJSON)
			throws JSONException {
		ArrayList<ItemMedia> photos = new ArrayList<>();
		Iterator<String> iCategory = photosJSON.keys();
		while (iCategory.hasNext()) {
			String category = iCategory.next();
			JSONObject photosNameJSON = (JSONObject) photosJSON.get(category);
			if (category.equalsIgnoreCase("thumbnail")) {
				// La categoría 'thumbnail' contiene directamente una única foto
				photos.add(readPhoto(photosNameJSON, category, null, null));
			} else {
				Iterator<String> iNames = photosNameJSON.keys();
				while (iNames.hasNext()) {
					String name = iNames.next();
					JSONObject photosSizeJSON = (JSONObject) photosNameJSON
							.get(name);
					Iterator<String> iSizes = photosSizeJSON.keys();
					while (iSizes.hasNext()) {
						String size = iSizes.next();
						// Each size becomes its own ItemMedia, and the size key is passed as its
						// category.
						photos.add(readPhoto(
								(JSONObject) photosSizeJSON.get(size),
								size, name, size));
					}
				}
			}
		}
		return photos;
	}

	/**
	 * Método de parseo para la obtención del objeto ItemMedia de una foto
	 * 
	 * @param photoJSON
	 *            objeto JSON con información remota de la foto
	 * @return objeto ItemMedia con la información remota de la foto asociada al
	 *         item
	 * @throws JSONException
	 */
	private ItemMedia readPhoto(JSONObject photoJSON, String category,
			String name, String size) throws JSONException {
		ItemMedia photo = new ItemMedia();
		photo.setCategory(category);
		if (photoJSON.has("caption")
				&& !photoJSON.isNull("caption")) {
			photo.setCaption(photoJSON
					.getString("caption"));
		}
		if (photoJSON.has("url")
				&& !photoJSON.isNull("url")) {
			photo.setUrl(photoJSON.getString("url"));
		}
		if (photoJSON.has("author")
				&& !photoJSON.isNull("author")) {
			photo.setAuthor(photoJSON.getString("author"));
		}
		if (photoJSON.has("width")
				&& !photoJSON.isNull("width")) {
			photo.setWidth(photoJSON.getInt("width"));
		}
		if (photoJSON.has("height")
				&& !photoJSON.isNull("height")) {
			photo.setHeight(photoJSON.getInt("height"));
		}
		return photo;
	}

	/**
	 * Método de parseo para la obtención de ArrayList<ItemMedia>
	 * 
	 * @param videosJSON
	 *            objeto JSON con información remota de los vídeos
	 * @return ArrayList<ItemMedia> con la información remota de cada uno de los
	 *         vídeos asociados a los items
	 * @throws JSONException
	 */
	private ArrayList<ItemMedia> readVideos(JSONObject videosJSON)
			throws JSONException {
		ArrayList<ItemMedia> videos = new ArrayList<>();
		Iterator<String> iCategory = videosJSON.keys();
		while (iCategory.hasNext()) {
			String category = iCategory.next();
			JSONObject videosNameJSON = (JSONObject) videosJSON.get(category);
			Iterator<String> iNames = videosNameJSON.keys();
			while (iNames.hasNext()) {
				String name = iNames.next();
				videos.add(readVideo((JSONObject) videosNameJSON.get(name),
						category, name, null));
			}

		}
		return videos;
	}

	/**
	 * Método de parseo para la obtención del objeto ItemMedia de un vídeo
	 * 
	 * @param videoJSON
	 *            objeto JSON con información remota del vídeo
	 * @return objeto ItemMedia con la información remota del vídeo asociado al
	 *         item
	 * @throws JSONException
	 */
	private ItemMedia readVideo(JSONObject videoJSON, String category,
			String name, String size) throws JSONException {
		ItemMedia video = new ItemMedia();
		video.setCategory(category);
		if (videoJSON.has("url")
				&& !videoJSON.isNull("url")) {
			video.setUrl(videoJSON.getString("url"));
		}
		if (videoJSON.has("width")
				&& !videoJSON.isNull("width")) {
			video.setWidth(videoJSON.getInt("width"));
		}
		if (videoJSON.has("height")
				&& !videoJSON.isNull("height")) {
			video.setHeight(videoJSON.getInt("height"));
		}
		if (videoJSON.has("idBC")
				&& !videoJSON.isNull("idBC")) {
			video.setIdBC(videoJSON.getString("idBC"));
		}
		// Only the preview photo's URL is kept, stored as urlPhoto next to the video's own url.
		if (videoJSON.has("photo")
				&& !videoJSON.isNull("photo")) {
			JSONObject photoJSON = videoJSON
					.getJSONObject("photo");
			if (photoJSON.has("url")
					&& !photoJSON.isNull("url")) {
				video.setUrlPhoto(photoJSON.getString("url"));
			}
		}
		return video;

	}

}
