/*
 * Plain holder for sponsorship settings: availability flag, image and link urls, the sections
 * where it applies and an expiry date, with a getter and setter for each.
 */
package es.eltavia.prisacom.as.dao.model.ads;

import java.util.ArrayList;
import java.util.Date;

/**
 * Patrocinio: imagen, enlace, secciones (competiciones) donde se pinta y fecha de caducidad.
 */
public class SponsorSettings {

	private boolean available;
	private String imageUrl;
	private String linkUrl;
	/**
	 * Element type is left open. The holder stores and returns whatever list it is given.
	 */
	private ArrayList<?> sections;
	/**
	 * A plain Date. No check against the current time is made here.
	 */
	private Date sponsorshipExpires;

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public ArrayList<?> getSections() {
		return sections;
	}

	public void setSections(ArrayList<?> sections) {
		this.sections = sections;
	}

	public Date getSponsorshipExpires() {
		return sponsorshipExpires;
	}

	public void setSponsorshipExpires(Date sponsorshipExpires) {
		this.sponsorshipExpires = sponsorshipExpires;
	}
}
