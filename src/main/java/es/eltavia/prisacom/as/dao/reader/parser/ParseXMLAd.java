/*
 * Reads the advertising settings plist into an AdsSettings: the slot prefix, the Atrappo block,
 * the native ads block and a list of sponsorships. Each sponsorship has its image, link, sections
 * and an optional expiry. Blocks that are absent or of another type are skipped. Flags count as
 * true only when the plist holds a boolean true. A null text or an unreadable plist gives null
 * instead of settings.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.ads.AdsSettings;
import es.eltavia.prisacom.as.dao.model.ads.SponsorSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import xmlwise.Plist;
import xmlwise.XmlParseException;

/**
 * Parseo, en formato PList, de la configuración de publicidad: prefijo de los espacios, Atrappo,
 * anuncios nativos y patrocinios.
 */
public class ParseXMLAd {

	/**
	 * @return la configuración de publicidad, o null si el fichero no se ha podido leer
	 */
	@SuppressWarnings("unchecked")
	public AdsSettings parsePlistPubli(String strFileContents) {
		if (strFileContents == null) {
			return null;
		}
		try {
			// The root is cast to a dictionary; the checks below expect plist dicts as HashMap,
			// arrays as ArrayList and integers as Integer.
			HashMap<String, ?> data = (HashMap<String, ?>) Plist.objectFromXml(strFileContents);
			AdsSettings settings = new AdsSettings();
			settings.setPrefix((String) data.get("prefix"));
			if (data.get("atrappo") instanceof HashMap) {
				HashMap<String, ?> atrappo = (HashMap<String, ?>) data.get("atrappo");
				settings.setAtrappo_url((String) atrappo.get("url"));
				// Boolean.TRUE.equals gives false for a missing key, a string or any other type.
				settings.setAtrappo_enable(Boolean.TRUE.equals(atrappo.get("enable")));
				settings.setAtrappo_slider_available(Boolean.TRUE.equals(atrappo.get("slider")));
				// A position that is not an integer is ignored, and the setting keeps its default.
				if (atrappo.get("position") instanceof Integer) {
					settings.setAtrappo_position((Integer) atrappo.get("position"));
				}
			}
			if (data.get("nativeAds") instanceof HashMap) {
				HashMap<String, ?> nativeAds = (HashMap<String, ?>) data.get("nativeAds");
				settings.setTaptap_nativeAds_available(Boolean.TRUE.equals(nativeAds.get("available")));
				settings.setTaptap_native_ads_enable(Boolean.TRUE.equals(nativeAds.get("enable")));
				if (nativeAds.get("position") instanceof Integer) {
					settings.setTaptap_native_ads_position((Integer) nativeAds.get("position"));
				}
			}
			if (data.get("patrocinios") instanceof ArrayList) {
				for (Object item : (ArrayList<?>) data.get("patrocinios")) {
					HashMap<String, ?> sponsor = (HashMap<String, ?>) item;
					SponsorSettings sponsorSettings = new SponsorSettings();
					sponsorSettings.setAvailable(Boolean.TRUE.equals(sponsor.get("available")));
					sponsorSettings.setImageUrl((String) sponsor.get("imageURL"));
					sponsorSettings.setLinkUrl((String) sponsor.get("linkURL"));
					sponsorSettings.setSections((ArrayList<?>) sponsor.get("sections"));
					// The time zone is set to UTC because the pattern reads the trailing Z as a
					// literal letter, not as a zone.
					if (sponsor.get("sponsorshipExpires") instanceof String) {
						try {
							SimpleDateFormat expiresFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
							expiresFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
							sponsorSettings.setSponsorshipExpires(expiresFormat
									.parse((String) sponsor.get("sponsorshipExpires")));
						} catch (ParseException e) {
							// An unparsable expiry is only logged; the sponsor is still added,
							// without an expiry.
							Log.e("PARSEXMLAD", "Fecha de caducidad no válida: " + sponsor.get("sponsorshipExpires"));
						}
					}
					settings.addSponsorSettings(sponsorSettings);
				}
			}
			return settings;
		} catch (XmlParseException e) {
			// Only XmlParseException is caught here, and it turns into a null result.
			Log.e("PARSEXMLAD", "Error al leer el fichero: " + e.getMessage());
			return null;
		}
	}
}
