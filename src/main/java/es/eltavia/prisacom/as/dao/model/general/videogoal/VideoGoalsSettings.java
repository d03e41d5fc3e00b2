/*
 * Holds the video-goal feature settings: purchase and display texts, a base URL and extension, and
 * a list of named hosts mapped to paths. The free flag is derived from the in-app identifier when
 * that is set, and hosts are looked up or replaced by case-insensitive name.
 */
package es.eltavia.prisacom.as.dao.model.general.videogoal;

import java.util.ArrayList;

public class VideoGoalsSettings {

	private boolean videoGoalsFree;
	private String inAppIdentifier;
	private boolean geoLocationAvailable;
	private String videoGoalsUrl;
	private ArrayList<VideoGoalHost> videoGoalsHosts;
	private String extension;
	private String eulaWV;
	private String promoTXT;
	private String compraTXT;
	private String inAppTitle;
	private String inAppPrice;
	private int videoAvailableViews = 5;

	public boolean isVideoGoalsFree() {
		return videoGoalsFree;
	}

	public void setVideoGoalsFree(boolean videoGoalsFree) {
		this.videoGoalsFree = videoGoalsFree;
	}

	public String getInAppIdentifier() {
		return inAppIdentifier;
	}

	/**
	 * Also overwrites videoGoalsFree: "videogolesfree" in any case gives true and anything else
	 * gives false, so whichever of this and setVideoGoalsFree runs last decides the flag. A null
	 * value throws from equalsIgnoreCase.
	 */
	public void setInAppIdentifier(String inAppIdentifier) {
		this.inAppIdentifier = inAppIdentifier;
		if (this.inAppIdentifier.equalsIgnoreCase("videogolesfree")) {
			videoGoalsFree = true;
		}
		else {
			videoGoalsFree = false;
		}
	}

	public int getVideoAvailableViews() {
		return videoAvailableViews;
	}

	public void setVideoAvailableViews(int videoAvailableViews) {
		this.videoAvailableViews = videoAvailableViews;
	}

	public boolean isGeoLocationAvailable() {
		return geoLocationAvailable;
	}

	public void setGeoLocationAvailable(boolean geoLocationAvailable) {
		this.geoLocationAvailable = geoLocationAvailable;
	}

	public String getVideoGoalsUrl() {
		return videoGoalsUrl;
	}

	public void setVideoGoalsUrl(String videoGoalsUrl) {
		this.videoGoalsUrl = videoGoalsUrl;
	}

	public ArrayList<VideoGoalHost> getVideoGoalsHosts() {
		return videoGoalsHosts;
	}

	public void setVideoGoalsHosts(ArrayList<VideoGoalHost> videoGoalsHosts) {
		this.videoGoalsHosts = videoGoalsHosts;
	}

	/**
	 * Replaces the path of the first host whose name matches the identifier ignoring case, or
	 * appends a new host when none matches, so names stay unique ignoring case as long as hosts
	 * are added only here. The host list must have been set first.
	 */
	public void addVideGoalHost(String identifier, String path) {
		int index = -1;
		for (int i=0; i<videoGoalsHosts.size(); i++) {
			if (videoGoalsHosts.get(i).getName().equalsIgnoreCase(identifier)) {
				index = i;
				break;
			}
		}
		if (index >= 0){
			videoGoalsHosts.get(index).setPath(path);
		}
		else {
			videoGoalsHosts.add(new VideoGoalHost(identifier, path));
		}
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getEulaWV() {
		return eulaWV;
	}

	public void setEulaWV(String eulaWV) {
		this.eulaWV = eulaWV;
	}

	public String getPromoTXT() {
		return promoTXT;
	}

	public void setPromoTXT(String promoTXT) {
		this.promoTXT = promoTXT;
	}

	public String getCompraTXT() {
		return compraTXT;
	}

	public void setCompraTXT(String compraTXT) {
		this.compraTXT = compraTXT;
	}

	public String getInAppTitle() {
		return inAppTitle;
	}

	public void setInAppTitle(String inAppTitle) {
		this.inAppTitle = inAppTitle;
	}

	public String getInAppPrice() {
		return inAppPrice;
	}

	public void setInAppPrice(String inAppPrice) {
		this.inAppPrice = inAppPrice;
	}

	/**
	 * Returns the path of the first host whose name equals hostId ignoring case; a null hostId, an
	 * unset host list or no match each give an empty string.
	 */
	public String getPathForHostIdentifier(String hostId){

		if (hostId != null){
			if (videoGoalsHosts != null){
				for (VideoGoalHost host : videoGoalsHosts){
					if (host.getName().equalsIgnoreCase(hostId)){
						return host.getPath();
					}
				}
			}
		}
		return "";
	}
}
