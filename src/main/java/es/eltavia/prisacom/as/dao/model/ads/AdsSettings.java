/*
 * Holds one set of advertising settings: a path prefix, a list of sponsor settings, and on/off
 * flags and positions for the atrappo and taptap features. Nearly every member is a plain
 * accessor. getPrefix is the exception, as it normalises the stored value to start with a slash.
 * addSponsorSettings appends only while the list reference is non-null.
 */
package es.eltavia.prisacom.as.dao.model.ads;

import java.util.ArrayList;

public class AdsSettings
{

	private String                     prefix;
	/**
	 * Starts as an empty list, so addSponsorSettings works until setSponsorArray replaces it with
	 * null.
	 */
	private ArrayList<SponsorSettings> sponsorArray       = new ArrayList<SponsorSettings>();
	private String                     atrappo_url        = null;
	private Boolean                    atrappo_enable     = false;
	private Boolean                    atrappo_slider_available=false;
	/**
	 * Starts at -1, while the taptap position starts at 0 in the constructor.
	 */
	private int                        atrappo_position   = -1;
	/**
	 * The three taptap fields have no initialiser; the constructor sets them to false, 0 and
	 * false, so the Boolean getters return null only if a setter is given null.
	 */
	private Boolean                    taptap_native_ads_enable;
	private int                        taptap_native_ads_position;
	private Boolean                    taptap_nativeAds_available;

	public AdsSettings()
	{
		this.atrappo_url = null;
		taptap_native_ads_enable=false;
		taptap_native_ads_position=0;
		taptap_nativeAds_available=false;
	}

	public Boolean getAtrappo_enable()
	{
		return atrappo_enable;
	}

	public void setAtrappo_enable(Boolean atrappo_enable)
	{
		this.atrappo_enable = atrappo_enable;
	}

	public int getAtrappo_position()
	{
		return atrappo_position;
	}

	public void setAtrappo_position(int atrappo_position)
	{
		this.atrappo_position = atrappo_position;
	}

	public String getAtrappo_url()
	{
		return atrappo_url;
	}

	public void setAtrappo_url(String atrappo_url)
	{
		this.atrappo_url = atrappo_url;
	}

	public Boolean getAtrappo_slider_available()
	{
		return atrappo_slider_available;
	}

	public void setAtrappo_slider_available(Boolean atrappo_slider_available)
	{
		this.atrappo_slider_available = atrappo_slider_available;
	}

	public Boolean getTaptap_native_ads_enable() {
		return taptap_native_ads_enable;
	}

	public void setTaptap_native_ads_enable(Boolean taptap_native_ads_enable) {
		this.taptap_native_ads_enable = taptap_native_ads_enable;
	}

	public int getTaptap_native_ads_position() {
		return taptap_native_ads_position;
	}

	public void setTaptap_native_ads_position(int taptap_native_ads_position) {
		this.taptap_native_ads_position = taptap_native_ads_position;
	}

	public Boolean getTaptap_nativeAds_available() {
		return taptap_nativeAds_available;
	}

	public void setTaptap_nativeAds_available(Boolean taptap_nativeAds_available) {
		this.taptap_nativeAds_available = taptap_nativeAds_available;
	}

	public String getPrefix()
	{
		// Null stays null, a value starting with "/" is returned as stored, and anything else gets
		// a slash prepended: "news" becomes "/news" and an empty prefix becomes "/".
		return prefix != null && prefix.startsWith("/") ? prefix : prefix != null ? "/" + prefix : null;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public ArrayList<SponsorSettings> getSponsorArray()
	{
		// Returns the stored list itself, so callers that change it change this object.
		return sponsorArray;
	}

	public void addSponsorSettings(SponsorSettings sponsorSettings)
	{
		// When the list has been set to null the sponsor is silently dropped.
		if (sponsorArray != null) sponsorArray.add(sponsorSettings);
	}

	public void setSponsorArray(ArrayList<SponsorSettings> sponsorArray)
	{
		this.sponsorArray = sponsorArray;
	}
}
