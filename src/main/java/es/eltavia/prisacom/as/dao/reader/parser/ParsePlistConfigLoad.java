/*
 * Turns plist XML text into a ConfigSettings object. parsePlistGeneralSettings builds a new one
 * from the generalSettings, group_positions, menu and menu_bottom keys. parsePlistUpdateSettings
 * applies remove_ids/add/modify blocks to an existing one. Both paths parse through normalizeText
 * and Plist.objectFromXml. Section entries go through readSection, and readSections recurses into
 * subsections and picks each list's default section. In the full load the ConfigSettings is
 * created only inside the generalSettings branch, and the menu and menu_bottom branches then write
 * into that same object.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.general.ConfigSettings;
import es.eltavia.prisacom.as.dao.model.general.Group;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.model.general.videogoal.VideoGoalHost;
import es.eltavia.prisacom.as.dao.model.general.videogoal.VideoGoalsSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import xmlwise.Plist;
import xmlwise.XmlParseException;

/**
 * Clase que lee el fichero Plist principal de la aplicacion y crea el objeto
 * (ConfigSettings) con todos los datos necesarios.
 */
public class ParsePlistConfigLoad {

	/**
	 * Lee el fichero Plist principal: generalSettings (videogoles, urlprefixes,
	 * status, system, spades, clasificationLabels, cookies), group_positions,
	 * menu y menu_bottom.
	 * 
	 * @param strFileContents
	 * @return
	 */
	public ConfigSettings parsePlistGeneralSettings(String strFileContents) {
		HashMap<?, ?> hashMap = null;
		HashMap<String, ?> generalData;
		VideoGoalsSettings videoGoalsSettings;
		HashMap<String, String> prefix;
		ConfigSettings configSettings = null;
		try {
			// The plist root is cast to a map of top-level keys. Only XmlParseException is caught
			// below, so a cast failure on malformed content propagates to the caller.
			hashMap = (HashMap<?, ?>) Plist.objectFromXml(normalizeText(strFileContents));
			if (hashMap.containsKey("generalSettings")) {
				generalData = (HashMap<String, ?>) hashMap.get("generalSettings"); // general
				// This is the only place the full load creates the result, so the menu and
				// menu_bottom steps further down depend on generalSettings having been present.
				configSettings = new ConfigSettings();
				// readVideoGoalSettings reads from the map with get, so generalSettings is
				// expected to contain a videogoles dictionary that itself holds a hosts
				// dictionary.
				videoGoalsSettings = this.readVideoGoalSettings((HashMap<String, ?>) generalData.get("videogoles")); // videogoles
				configSettings.setVideoGoalsSettings(videoGoalsSettings);
				// readPrefix copies every entry into a new map, so ConfigSettings keeps its own
				// map rather than the parser's.
				prefix = this.readPrefix((HashMap<String, String>) generalData.get("urlprefixes")); // prefijos
				configSettings.setPrefixUrls(prefix);
				configSettings.setStatus((HashMap<String, String>) generalData.get("status"));
				configSettings.setStatus_basket((HashMap<String, String>) generalData.get("status_basket"));
				configSettings.setGameSystem((HashMap<String, String>) generalData.get("system"));
				configSettings.setSpades((HashMap<String, String>) generalData.get("spades"));
				configSettings.setClasificationLabels((HashMap<String, String>) generalData.get("clasificationLabels"));
				if (generalData.containsKey("cookies")) {
					ArrayList<HashMap<String, String>> cookies = (ArrayList<HashMap<String, String>>) generalData.get("cookies");

					if (cookies != null) {
						// Flattens the cookie list of {name, value} dictionaries into one
						// name-to-value map. Entries missing either key are skipped, and a
						// repeated name keeps the last value. Example:
						// [{name:a,value:1},{name:a,value:2},{name:b}] gives {a=2}.
						HashMap<String, String> currentCookieParsed = new HashMap<String, String>();
						int numCookies = cookies.size();
						for (int i = 0; i < numCookies; i++) {
							HashMap<String, String> cookie = cookies.get(i);

							if (cookie.containsKey("name") && cookie.containsKey("value")) {
								currentCookieParsed.put(cookie.get("name"), cookie.get("value"));
							}

						}

						// Cookies are set only when the list itself is non-null, so an empty list
						// still yields an empty map.
						configSettings.setCookies(currentCookieParsed);

					}
				}

			}
			// Stays null when the file has no group_positions, and readGroups iterates it
			// directly.
			ArrayList<String> groupPosition = null;
			if (hashMap.containsKey("group_positions")) { // group_positions
				groupPosition = (ArrayList<String>) hashMap.get("group_positions");
			}
			if (hashMap.containsKey("menu")) {
				// Group order follows group_positions, not the iteration order of the menu
				// dictionary.
				configSettings.setGroups(this.readGroups(groupPosition, (HashMap<String, ?>) hashMap.get("menu"))); // menu
			}

			if (hashMap.containsKey("menu_bottom")) {
				ArrayList<?> menuBottom = (ArrayList<?>) hashMap.get("menu_bottom");
				this.readBottomSections(menuBottom, configSettings);
			}

		} catch (XmlParseException e) {
			Log.e("PARSEPLISTCONFIGLOAD", "Error al leer el fichero: " + e.getMessage());
		}

		// Null when parsing failed or the file had no generalSettings and none of the later
		// branches needed the object.
		return configSettings;
	}

	/**
	 * Metodo que lee los grupos de secciones, para crear los distintos objetos
	 * (Group) desde el fichero.
	 * 
	 * @param groupPosition
	 * @param groupsData
	 * @return
	 */
	private ArrayList<Group> readGroups(ArrayList<String> groupPosition, HashMap<String, ?> groupsData) {

		// Builds one Group per name in groupPosition that has a matching menu entry. Names without
		// an entry are skipped, and menu keys not listed are ignored. Example: positions [a,b,c]
		// with menu keys a and c gives groups a then c.
		ArrayList<Group> groups = new ArrayList<Group>();
		ArrayList<Object> sectionsData;
		Group group;
		for (int i = 0; i < groupPosition.size(); i++) {
			String key = groupPosition.get(i);
			group = new Group();
			group.setName(key);
			sectionsData = (ArrayList<Object>) groupsData.get(key);
			if (sectionsData != null) {
				// Top-level sections get no parent id and no openBy, so readSection never sets the
				// default flag on them, and readSections marks the group's first section as
				// default.
				group.setSections(this.readSections(sectionsData, null, null));
				groups.add(group);
			}
		}

		return groups;
	}

	/**
	 * Metodo que lee las distintas secciones.
	 * 
	 * @param sectionsData
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<Section> readSections(ArrayList<Object> sectionsData, String parentId, String openBy) {
		ArrayList<Section> sections;
		Section section;
		// Tracks whether readSection already marked a section as default through the openBy match.
		boolean defaultFound = false;

		sections = new ArrayList<Section>();
		for (int i = 0; i < sectionsData.size(); i++) {
			section = this.readSection((HashMap<String, Object>) sectionsData.get(i), parentId, openBy);
			sections.add(section);
			if (section.isDefaultSection()) {
				defaultFound = true;
			}
		}

		// Guarantees a non-empty list has at least one default section. Example: openBy "news"
		// with ids [home, NEWS] marks NEWS. With no match, home becomes the default. Several
		// case-insensitive id matches can leave more than one default.
		if (!defaultFound && sections.size() > 0) {
			sections.get(0).setDefaultSection(true);
		}

		return sections;
	}

	/**
	 * Metodo para leer una seccion.
	 * 
	 * @param sectionData
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Section readSection(HashMap<String, Object> sectionData, String parentId, String openBy) {
		Section section = null;
		section = new Section();
		if (sectionData.containsKey("name")) {
			section.setName((String) sectionData.get("name"));
		}
		// A present key with a null value leaves the url unset instead of overwriting it.
		if (sectionData.containsKey("url") && sectionData.get("url") != null) {
			section.setUrl((String) sectionData.get("url"));
		}
		if (sectionData.containsKey("id")) {
			section.setId((String) sectionData.get("id"));
			if (openBy != null) {
				// The comparison ignores case, so the open_by value of the parent and the child's
				// id may differ in case.
				if (section.getId().equalsIgnoreCase(openBy)) {
					section.setDefaultSection(true);
				}
			}
		}
		if (sectionData.containsKey("viewType")) {
			section.setType((String) sectionData.get("viewType"));
		}
		if (sectionData.containsKey("available")) {
			// Plist booleans arrive as Boolean objects, which is what this cast expects.
			section.setAvailable((Boolean) sectionData.get("available"));
		}
		if (sectionData.containsKey("icon")) {
			section.setIcon((String) sectionData.get("icon"));
		}
		if (sectionData.containsKey("omniture")) {
			HashMap<String, String> omniture = (HashMap<String, String>) sectionData.get("omniture");
			if (omniture.containsKey("section")) {
				section.setOmSection(omniture.get("section"));
			}
			// theme_home takes precedence over subsection, and theme_detail over subsubsection.
			// Example: {subsection:x, theme_home:y} sets the sub-section to y.
			if (omniture.containsKey("theme_home")) {
				section.setOmSubSection(omniture.get("theme_home"));
			}
			else if (omniture.containsKey("subsection")) {
				section.setOmSubSection(omniture.get("subsection"));
			}
			if (omniture.containsKey("theme_detail")) {
				section.setOmSubSubSection(omniture.get("theme_detail"));
			}
			else if (omniture.containsKey("subsubsection")) {
				section.setOmSubSubSection(omniture.get("subsubsection"));
			}
			if (omniture.containsKey("pagename")) {
				section.setOmPageName(omniture.get("pagename"));
			}
		}

		if (sectionData.containsKey("publicidad")) {
			// Either advertising key may be absent, in which case its setter receives null.
			HashMap<String, String> publicidad = (HashMap<String, String>) sectionData.get("publicidad");
			section.setPubliSectionHome(publicidad.get("seccionHomepage"));
			section.setPubliSectionDetail(publicidad.get("seccionDetail"));
		}

		if (sectionData.containsKey("patrocinio")) {

			HashMap<String, Object> sponsor = (HashMap<String, Object>) sectionData.get("patrocinio");
			// The instanceof check ignores a non-boolean available value instead of failing on the
			// cast.
			if (sponsor.containsKey("available") && sponsor.get("available") instanceof Boolean) {
				section.setAvailableSponsor((Boolean) sponsor.get("available"));
			}
			if (sponsor.containsKey("imageURL")) {
				section.setUrlImageSponsor((String) sponsor.get("imageURL"));
			}
			if (sponsor.containsKey("linkURL")) {
				section.setUrlSponsor((String) sponsor.get("linkURL"));
			}
			if (sponsor.containsKey("sponsorshipExpires")) {
				String sponsorExpirationDate = (String) sponsor.get("sponsorshipExpires");

				// 'Z' is a quoted literal, so the formatter is set to UTC explicitly.
				// Keep the formatter local: SimpleDateFormat is not thread-safe.
				SimpleDateFormat formatterSponsor = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
				formatterSponsor.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date dateExpiration;
				try {
					// If the text does not match the pattern, the ParseException is swallowed and
					// the expiration date stays unset.
					dateExpiration = formatterSponsor.parse(sponsorExpirationDate);
					section.setSponsorExpirationDate(dateExpiration);
				} catch (ParseException e) {
					// fecha no valida: se ignora la caducidad del patrocinio
				}

			}
		}
		if (sectionData.containsKey("open_by")) {
			section.setOpenBy((String) sectionData.get("open_by"));
		}
		// A section's own open_by chooses the default among its subsections, not among its
		// siblings.
		if (sectionData.containsKey("subsections")) {
			String open_by = null;

			if (sectionData.containsKey("open_by")) {
				open_by = (String) sectionData.get("open_by");
			}
			// Children receive this section's id as parentId, and nesting depth follows the file
			// with no limit.
			section.setSubSections(this.readSections((ArrayList<Object>) sectionData.get("subsections"), section.getId(), open_by));
		}
		if (sectionData.containsKey("remove")) {
			section.setPendingRemove((Boolean) sectionData.get("remove"));
		}
		// Only nested sections get a parent id; top-level and update-path sections pass null.
		if (parentId != null) {
			section.setParentId(parentId);
		}
		return section;
	}

	/**
	 * Leemos los datos de videogoles.
	 * 
	 * @param videoData
	 * @return
	 */
	private VideoGoalsSettings readVideoGoalSettings(HashMap<String, ?> videoData) {
		// Keys missing from videoData make the matching setter receive null.
		VideoGoalsSettings videoGoalsSettings = new VideoGoalsSettings();
		videoGoalsSettings.setVideoGoalsUrl((String) videoData.get("dataURL"));
		videoGoalsSettings.setGeoLocationAvailable((Boolean) videoData.get("geobloqueo"));
		videoGoalsSettings.setInAppIdentifier((String) videoData.get("token"));
		videoGoalsSettings.setVideoGoalsHosts(this.readVideoGoalHosts((HashMap<String, String>) videoData.get("hosts")));
		videoGoalsSettings.setExtension((String) videoData.get("extension"));
		videoGoalsSettings.setEulaWV((String) videoData.get("eulaWV"));
		videoGoalsSettings.setPromoTXT((String) videoData.get("promoTXT"));
		videoGoalsSettings.setCompraTXT((String) videoData.get("compraTXT"));
		return videoGoalsSettings;
	}

	/**
	 * Leemos los datos del hosts.
	 * 
	 * @param hostsData
	 * @return
	 */
	private ArrayList<VideoGoalHost> readVideoGoalHosts(HashMap<String, String> hostsData) {

		ArrayList<VideoGoalHost> hosts = new ArrayList<VideoGoalHost>();
		VideoGoalHost host;
		// One host is created per key/value pair, in HashMap iteration order rather than file
		// order.
		for (String key : hostsData.keySet()) {
			host = new VideoGoalHost(key, hostsData.get(key));
			hosts.add(host);
		}
		return hosts;
	}

	/**
	 * Copies the prefix dictionary entry by entry into a new HashMap, with keys and values
	 * unchanged.
	 */
	private HashMap<String, String> readPrefix(HashMap<String, String> prefixData) {
		HashMap<String, String> prefix = new HashMap<String, String>();
		for (String key : prefixData.keySet()) {
			prefix.put(key, prefixData.get(key));
		}
		return prefix;
	}

	/**
	 * Metodo para leer los datos del menu inferior.
	 * 
	 * @param menuBottom
	 *            , menu inferior con la lista de secciones.
	 * @param configSettings
	 *            , objeto donde se guardan todos los datos leidos.
	 */
	private void readBottomSections(ArrayList<?> menuBottom, ConfigSettings configSettings) {
		// Each list entry adds its id and name in file order. A missing key passes null.
		for (int i = 0; i < menuBottom.size(); i++) {
			HashMap<String, String> sectionBottom = (HashMap<String, String>) menuBottom.get(i);
			configSettings.addBottomSections(sectionBottom.get("id"), sectionBottom.get("name"));
		}
	}

	/**
	 * Actualizamos todos los datos.
	 * 
	 * @param strFileContents
	 * @param configSettings
	 * @return
	 */
	public ConfigSettings parsePlistUpdateSettings(String strFileContents, ConfigSettings configSettings) {

		HashMap<?, ?> hashMap = null;

		try {
			// Uses the same parsing path as the full load. The steps below run in a fixed order:
			// general settings first, then group reordering, then menu edits, then bottom-menu
			// edits.
			hashMap = (HashMap<?, ?>) Plist.objectFromXml(normalizeText(strFileContents));
			if (hashMap.containsKey("generalSettings")) {
				this.updateGeneralSettings(configSettings, (HashMap<String, ?>) hashMap.get("generalSettings")); // actualizamos
																													// datos
																													// generales.
			}

			if (hashMap.containsKey("group_positions")) {
				configSettings = this.updatingGroupSections(configSettings, (ArrayList<String>) hashMap.get("group_positions"));
			}

			if (hashMap.containsKey("menu")) {
				configSettings = this.updatingMenu(configSettings, (HashMap<?, ?>) hashMap.get("menu"));
			}

			if (hashMap.containsKey("menu_bottom")) {

				// In the update file menu_bottom is a dictionary of remove_ids/add/modify blocks,
				// whereas the full load reads it as a list.
				configSettings = this.updatingBottomMenu(configSettings, (HashMap<?, ?>) hashMap.get("menu_bottom"));
			}

		} catch (XmlParseException e) {
			Log.e("PARSEPLISTLOAD", "Error al leer el fichero: " + e.getMessage());
		}

		// Returns the caller's object, which is left unchanged if the XML failed to parse.
		return configSettings;
	}

	/**
	 * Returns its input as is; both parse methods still route their text through this point.
	 */
	private String normalizeText(String strFileContents) {
		return strFileContents;
	}

	/**
	 * Parse para el tag generalSettings
	 * 
	 * @param configSettings
	 * @param generalSettings
	 */
	@SuppressWarnings("unchecked")
	private void updateGeneralSettings(ConfigSettings configSettings, HashMap<String, ?> generalSettings) {

		// Only the modify block under generalSettings is read here. Cookies and status_basket are
		// not among the keys it handles.
		if (generalSettings.containsKey("modify")) {
			HashMap<String, ?> modifyTagHash = (HashMap<String, ?>) generalSettings.get("modify");
			if (modifyTagHash.containsKey("videogoles")) {
				configSettings.updateVideogoles((HashMap<String, ?>) modifyTagHash.get("videogoles"));
			}
			if (modifyTagHash.containsKey("urlprefixes")) {
				configSettings.updatePrefixUrls((HashMap<String, String>) modifyTagHash.get("urlprefixes"));
			}
			if (modifyTagHash.containsKey("status")) {
				configSettings.updateStatus((HashMap<String, ?>) modifyTagHash.get("status"));
			}
			if (modifyTagHash.containsKey("system")) {
				configSettings.updateGameSystem((HashMap<String, ?>) modifyTagHash.get("system"));
			}
			if (modifyTagHash.containsKey("spades")) {
				configSettings.updateSpades((HashMap<String, ?>) modifyTagHash.get("spades"));
			}

			if (modifyTagHash.containsKey("clasificationLabels")) {
				configSettings.updateClasificationLabels((HashMap<String, ?>) modifyTagHash.get("clasificationLabels"));
			}

		}

	}

	/**
	 * Actualizamos la posicion de los grupos.
	 * 
	 * @param configSettings
	 * @param groupPosition
	 * @return
	 */
	private ConfigSettings updatingGroupSections(ConfigSettings configSettings, ArrayList<String> groupPosition) {
		// The reordering itself is done by ConfigSettings using the new group_positions list.
		configSettings.reorderGroups(groupPosition);
		return configSettings;
	}

	/**
	 * Se actualizan los datos del menu inferior.
	 * 
	 * @param configSettings
	 *            , datos del menu.
	 * @param menuBottom
	 *            , datos leidos del fichero.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private ConfigSettings updatingBottomMenu(ConfigSettings configSettings, HashMap<?, ?> menuBottom) {
		// Removals run first, so any add or modify for the same id in this update is applied after
		// the removal.
		if (menuBottom.containsKey("remove_ids")) {
			ArrayList<String> removeIds = (ArrayList<String>) menuBottom.get("remove_ids");
			for (String id : removeIds) {
				configSettings.removeBottomSection(id);
			}
		}

		if (menuBottom.containsKey("add")) {
			HashMap<String, ?> addTagHash;
			Iterator<String> iterator;
			String bottomSectionId, name, positionId, position;
			String key;
			HashMap<String, String> positionHash;
			addTagHash = (HashMap<String, ?>) menuBottom.get("add");
			// Each key of the add dictionary is the id of the new bottom section. Its data
			// dictionary supplies the name, and its position dictionary supplies position and
			// position_id.
			iterator = addTagHash.keySet().iterator();
			while (iterator.hasNext()) {
				key = iterator.next();
				name = null;
				positionHash = null;
				HashMap<String, Object> addTagSection = (HashMap<String, Object>) addTagHash.get(key);
				if (addTagSection.containsKey("data")) {
					HashMap<String, String> dataTagHash = (HashMap<String, String>) addTagSection.get("data");
					name = dataTagHash.get("name");
				}
				if (addTagSection.containsKey("position")) {
					positionHash = (HashMap<String, String>) addTagSection.get("position");
				}
				bottomSectionId = key;
				// positionHash is read without a null check, so each added entry is expected to
				// carry a position block.
				position = positionHash.get("position");
				positionId = positionHash.get("position_id");
				configSettings.addBottomSection(bottomSectionId, name, position, positionId);
			}

		}

		if (menuBottom.containsKey("modify")) {
			HashMap<String, ?> modifyTagHash;
			Iterator<String> iterator;
			String bottomSectionId;
			modifyTagHash = (HashMap<String, ?>) menuBottom.get("modify");
			iterator = modifyTagHash.keySet().iterator();
			String name, positionId, position;
			String key;
			HashMap<String, String> positionHash;
			while (iterator.hasNext()) {
				// Reset on every pass so a name or position from the previous entry is not carried
				// over.
				name = null;
				positionHash = null;
				key = iterator.next();
				HashMap<String, Object> addTagSection = (HashMap<String, Object>) modifyTagHash.get(key);
				if (addTagSection.containsKey("data")) {
					HashMap<String, String> dataTagHash = (HashMap<String, String>) addTagSection.get("data");
					name = dataTagHash.get("name");

				}
				if (addTagSection.containsKey("position")) {
					positionHash = (HashMap<String, String>) addTagSection.get("position");
				}

				// An entry with a position block is moved and renamed, one with only a name is
				// just renamed, and one with neither is ignored.
				if (positionHash != null) // si hay posicion la actualizamos y
											// el resto.
				{
					bottomSectionId = key;
					position = positionHash.get("position");
					positionId = positionHash.get("position_id");
					configSettings.modifyBottomSection(bottomSectionId, name, position, positionId);
				}
				else // si solo cambio el nombre
				{
					if (name != null)
					{
						configSettings.modifyBottomSection(key, name);
					}

				}
			}

		}
		return configSettings;
	}

	/**
	 * Actualizamos los grupos de secciones.
	 * 
	 * @param configSettings
	 * @param menu
	 */
	@SuppressWarnings("unchecked")
	private ConfigSettings updatingMenu(ConfigSettings configSettings, HashMap<?, ?> menu) {
		// Menu removals also run before adds and modifies, matching the bottom-menu order.
		if (menu.containsKey("remove_ids")) {
			ArrayList<String> removeIds = (ArrayList<String>) menu.get("remove_ids");
			for (String id : removeIds) {
				configSettings.removeSection(id);
			}
		}

		if (menu.containsKey("add")) {
			HashMap<String, ?> addTagHash;
			Iterator<String> iterator;
			Section currentSection;
			String key;
			HashMap<String, ?> addTagSection;
			String group_id, position, position_id;
			addTagHash = (HashMap<String, ?>) menu.get("add");
			iterator = addTagHash.keySet().iterator();
			while (iterator.hasNext()) {
				key = iterator.next();
				addTagSection = (HashMap<String, ?>) addTagHash.get(key);
				// The data block is parsed like any section but without a parent or openBy. The
				// dictionary key then replaces any id it contained. Example: key s1 with data id x
				// gives a section with id s1.
				currentSection = this.readSection((HashMap<String, Object>) addTagSection.get("data"), null, null);
				currentSection.setId(key);
				// Every added section is expected to carry a position block giving group_id,
				// position and position_id.
				HashMap<String, ?> positionTagHash = (HashMap<String, ?>) addTagSection.get("position");
				group_id = (String) positionTagHash.get("group_id");
				position = (String) positionTagHash.get("position");
				position_id = (String) positionTagHash.get("position_id");

				configSettings.addSection(currentSection, group_id, position, position_id);
			}

		}

		if (menu.containsKey("modify")) {
			HashMap<String, ?> modifyTagHash;
			Iterator<String> iterator;
			Section currentSection = null;
			modifyTagHash = (HashMap<String, ?>) menu.get("modify");
			iterator = modifyTagHash.keySet().iterator();

			HashMap<String, ?> modifyItem;
			String group_id, position, position_id;
			HashMap<String, ?> positionTagHash = null;
			String key = null;
			while (iterator.hasNext()) {
				// Both variables are cleared each pass so one entry's data or position cannot leak
				// into the next.
				currentSection = null;
				positionTagHash = null;
				key = iterator.next();
				modifyItem = (HashMap<String, ?>) modifyTagHash.get(key);
				if (modifyItem.containsKey("data")) {
					currentSection = this.readSection((HashMap<String, Object>) modifyItem.get("data"), null, null);
					currentSection.setId(key);
				}
				if (modifyItem.containsKey("position")) {
					positionTagHash = (HashMap<String, ?>) modifyItem.get("position");
				}
				// Data plus position replaces the section and moves it. Position alone moves the
				// existing section by key. Otherwise the one-argument overload receives whatever
				// readSection built, if anything.
				if (currentSection != null && positionTagHash != null) {
					group_id = (String) positionTagHash.get("group_id");
					position = (String) positionTagHash.get("position");
					position_id = (String) positionTagHash.get("position_id");
					configSettings.modifySection(currentSection, group_id, position, position_id);
				}
				else if (positionTagHash != null) {
					group_id = (String) positionTagHash.get("group_id");
					position = (String) positionTagHash.get("position");
					position_id = (String) positionTagHash.get("position_id");
					configSettings.modifySection(key, group_id, position, position_id);
				}
				else {
					configSettings.modifySection(currentSection);
				}

			}

		}

		return configSettings;
	}
}
