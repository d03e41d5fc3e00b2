package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.general.GeneralSection;
import es.eltavia.prisacom.as.dao.model.general.GeneralSettings;
import es.eltavia.prisacom.as.dao.model.general.VersionSettings;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import xmlwise.Plist;
import xmlwise.XmlParseException;

/**
 * Parses once in the constructor; every other method reads the stored map.
 */
public class ParsePlistLoad {

	private HashMap<?, ?> hashMap;

	public ParsePlistLoad(String strFileContents) {
		try {
			// Drops every character outside printable ASCII 0x20-0x7E, including newlines, tabs
			// and accented letters: "café\n" becomes "caf".
			strFileContents = strFileContents.replaceAll("[^\\x20-\\x7e]", "");
			this.hashMap = (HashMap<?, ?>) Plist.objectFromXml(strFileContents);
		} catch (XmlParseException e) {
			// After a parse error hashMap stays null: parsePlistGeneral then throws ParseException,
			// and isUpdated still dereferences it (its caller takes that as a failure).
			Log.e( "PARSEPLISTLOAD", "Error al leer el fichero: " + e.getMessage());
		}
	}

	/*
	 * Comprobamos si el plist general se encuentra actualizado o no.
	 */
	public boolean isUpdated(Date oldDate){
		// generalSettings must hold a plist date under timestamp. The comparison is strict, so an
		// equal timestamp counts as not updated.
		HashMap<String, ?> generalSettings = (HashMap<String, ?>) this.hashMap.get("generalSettings");
		Date newDate = (Date) generalSettings.get("timestamp");
		return newDate.after(oldDate);
	}
	
	
	/**
	 * Leer el plist y obtenemos los datos de configuracion.
	 * 
	 * @return
	 * @throws ParseException
	 */
	public GeneralSettings parsePlistGeneral() throws ParseException {

		GeneralSettings generalSettings = new GeneralSettings();
		if (this.hashMap == null) {
			throw new ParseException("Plist no leido", 0);
		}
		HashMap<String, ?> generalData = (HashMap<String, ?>) this.hashMap.get("generalSettings");

		generalSettings.setVersionSettings(readVersionSettings((HashMap<String, String>) generalData.get("version")));
		generalSettings.setGeneralConfig(readGeneralSection((HashMap<String, ?>) generalData.get("config")));
		generalSettings.setUpdateConfig(readGeneralSection((HashMap<String, ?>) generalData.get("configOverride")));
		generalSettings.setPubliConfig(readGeneralSection((HashMap<String, ?>) generalData.get("configPubli")));
		generalSettings.setAlertConfig(readGeneralSection((HashMap<String, ?>) generalData.get("configAlertas")));
		generalSettings.setTemplatesConfig(readGeneralSection((HashMap<String, ?>) generalData.get("templates")));

		return generalSettings;
	}

	/**
	 * Leemos los datos de la version.
	 * 
	 * @param versionData
	 * @return
	 */
	private VersionSettings readVersionSettings(HashMap<String, String> versionData) {
		// All three values must be numeric strings; a missing or non-numeric one throws
		// NumberFormatException.
		int versionNumber = Integer.valueOf(versionData.get("vesionCode"));
		int minVersionAskUpdate = Integer.valueOf(versionData.get("minVersionAskUpdate"));
		int minVersionForceUpdate = Integer.valueOf(versionData.get("minVersionForceUpdate"));
		String tagAlertas = versionData.get("tagAlertas");

		return new VersionSettings(versionNumber, minVersionAskUpdate, minVersionForceUpdate, tagAlertas);
	}

	/**
	 * Leemos una seccion general (url y timestamp).
	 * 
	 * @param cssData
	 * @return
	 * @throws ParseException
	 */
	private GeneralSection readGeneralSection(HashMap<String, ?> cssData) throws ParseException {

		// The map itself must be present; a missing url or timestamp is simply left unset.
		GeneralSection cssType = new GeneralSection();
		if (cssData.containsKey("url")) {
			cssType.setUrl((String) cssData.get("url"));
		}
		if (cssData.containsKey("timestamp")) {
			Date timestamp = (Date) cssData.get("timestamp");
			cssType.setTimestamp(timestamp);

		}

		return cssType;
	}

}
