/*
 * Plays the video at the "url" extra in a VideoView with the standard media controls, and shows
 * "section" as the title. It then reports the page to StatisticsDAO. The interstitial and banner
 * come from the parent class, which uses the "publiKey" extra as the ad section. Every extra is
 * read from a non-null extras bundle.
 */
package es.eltavia.prisacom.as.activities.general.videos;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralPBSGoogleInterstitialAndBanner;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;

/**
 * Plays a video of the older generation full screen: the extras "url" (the file), "section" (the
 * title shown) and the statistics keys of the page.
 */
public class VideoActivity extends GeneralPBSGoogleInterstitialAndBanner {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.title)).setText(extras.getString("section"));
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// The MediaController gives the user play, pause and seek controls over the VideoView.
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(network.ServerRedirect.rewrite(extras.getString("url"))));
		videoView.start();
		// Reports the page with the three "om" section extras, the page name and the literal
		// "video".
		StatisticsDAO.getInstance(getApplicationContext()).sendStatisticsState(getApplication(),
				extras.getString("omSection"), extras.getString("omSubSection"), extras.getString("omSubSubSection"),
				null, "video", extras.getString("omPageName"), null);
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed() finishes the activity, or the caller
		// would not receive RESULT_OK.
		setResult(RESULT_OK);
		super.onBackPressed();
		// Called after finishing, so the closing uses the slide transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public String getAdSection() {
		// The parent's ad code uses this as the section for the screen's banner and interstitial.
		return getIntent().getExtras().getString("publiKey");
	}
}
