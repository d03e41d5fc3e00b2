/*
 * Carries the text, host id, video-goal id and validity of a video-goal notification, filled
 * either from an Android Bundle or directly from four strings.
 */
package es.eltavia.prisacom.as.dao.model.general.videogoal;

import android.os.Bundle;

public class VideoGoalNotification {

	private String videoGoalText = "";
	private String videoGoalHostId = "";
	private String videoGoalId = "";
	private String validity = "";

	public VideoGoalNotification(Bundle bundle) {

		// A null bundle keeps the empty-string defaults. With a bundle, any missing key sets its
		// field to null, since Bundle.getString returns null for absent keys.
		if (bundle != null) {
			this.videoGoalText = bundle.getString("videoGoalText");
			this.videoGoalHostId = bundle.getString("videoGoalHostId");
			this.videoGoalId = bundle.getString("videoGoalId");
			this.validity = bundle.getString("validity");
		}
	}

	public VideoGoalNotification(String videoGoalText, String videoGoalHostId, String videoGoalId, String validity) {

		// Values are stored as given, nulls included.
		this.videoGoalText = videoGoalText;
		this.videoGoalHostId = videoGoalHostId;
		this.videoGoalId = videoGoalId;
		this.validity = validity;
	}

	public String getVideoGoalText() {
		return videoGoalText;
	}

	public void setVideoGoalText(String videoGoalText) {
		this.videoGoalText = videoGoalText;
	}

	public String getVideoGoalHostId() {
		return videoGoalHostId;
	}

	public void setVideoGoalHostId(String videoGoalHostId) {
		this.videoGoalHostId = videoGoalHostId;
	}

	public String getVideoGoalId() {
		return videoGoalId;
	}

	public void setVideoGoalId(String videoGoalId) {
		this.videoGoalId = videoGoalId;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

}
