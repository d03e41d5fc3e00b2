/*
 * Builds a fixed summary screen for one tennis match from the Match in the fragment arguments. The
 * screen shows the competition and phase, the start time, the venue, the results drawn by
 * paintTVs, and up to four player rows. The first local and first away player fill rows 1 and 2. A
 * second local or away player makes rows 3 or 4 visible and fills them, for doubles. loadPlayer
 * sets each row's texts and fonts and loads its shield image, adding the configured prefix to
 * relative image addresses.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.MatchPlayer;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MatchTennisResumenFragment extends MatchResumenFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// The application context is used for fonts and DAO lookups, so they do not hold on to the
		// activity.
		mContext = getActivity().getApplicationContext();
		// The arguments must hold a Serializable Match under "match"; without it getStateCode
		// throws NullPointerException.
		match = (Match) getArguments().getSerializable("match");
		stateCode = match.getStateCode();
        generalView = inflater.inflate(R.layout.fragment_match_resumen_tennis, container, false);
        // Runs only after match, stateCode and generalView are set, since configureView reads all
        // of them.
        configureView();
        return generalView;
    }

	@Override
	protected void configureView() {
		// Competition name
		TextView nameCompetitionText = (TextView) generalView.findViewById(R.id.nameCompetitionText);
		FontUtils.setCustomfont(mContext, nameCompetitionText, "Roboto-Bold");
		nameCompetitionText.setText(getArguments().getString("competitionName") + " - " + match.getFase());
		// Date competition
		TextView dateCompetitionText = (TextView) generalView.findViewById(R.id.dateCompetitionText);
		FontUtils.setCustomfont(mContext, dateCompetitionText, "Roboto-Regular");
		// Pattern gives the full weekday, then day / month / year, then 24-hour time, with " h"
		// appended below.
		SimpleDateFormat format = new SimpleDateFormat("EEEE, dd / MM / yyyy - HH:mm", Locale.getDefault());
		if (match.getDate() != null && match.getDate().length() > 0) {
			// The match date is a string of epoch seconds, multiplied to milliseconds, so "1000"
			// becomes 1000000 ms. A non-numeric string throws NumberFormatException, and a null or
			// empty date leaves the text as the layout set it.
			Long timestamp = Long.valueOf(match.getDate())*1000;
			dateCompetitionText.setText(format.format(new Date(timestamp)) + " h");
		}
		// Place
		TextView placeCompetitionText = (TextView) generalView.findViewById(R.id.placeCompetitionText);
		FontUtils.setCustomfont(mContext, placeCompetitionText, "Roboto-Regular");
		placeCompetitionText.setText(match.getPlace());

		// Result players
		paintTVs(match, (LinearLayout)generalView.findViewById(R.id.resultadosContainer));
		
		// Players
		TextView labelPlayers = (TextView) generalView.findViewById(R.id.labelPlayers);
		FontUtils.setCustomfont(mContext, labelPlayers, "Roboto-Bold");
		// Player 1
		MatchPlayer mPlayer;
		// Slots fill in the order local 0, away 0, local 1, away 1; in singles only rows 1 and 2
		// are filled.
		if (match.getLocalPlayers().size() > 0){
			mPlayer = match.getLocalPlayers().get(0);
			loadPlayer(	(TextView) generalView.findViewById(R.id.textPlayer1),
						(TextView) generalView.findViewById(R.id.textShieldPlayer1),
						(ImageView) generalView.findViewById(R.id.imageShieldPlayer1),
						mPlayer.getTeamName(),
						mPlayer.getTeamShieldName(),
						mPlayer.getTeamShieldUrl());
		}
		// Player 2
		if (match.getAwayPlayers().size() > 0){
			mPlayer = match.getAwayPlayers().get(0);
			loadPlayer(	(TextView) generalView.findViewById(R.id.textPlayer2),
						(TextView) generalView.findViewById(R.id.textShieldPlayer2),
						(ImageView) generalView.findViewById(R.id.imageShieldPlayer2),
						mPlayer.getTeamName(),
						mPlayer.getTeamShieldName(),
						mPlayer.getTeamShieldUrl());
		}
		// Player 3
		if (match.getLocalPlayers().size() > 1){
			mPlayer = match.getLocalPlayers().get(1);
			// Rows 3 and 4 are made visible here only when a second player exists on that side.
			generalView.findViewById(R.id.playerInfo3).setVisibility(View.VISIBLE);
			generalView.findViewById(R.id.countryInfo3).setVisibility(View.VISIBLE);
			loadPlayer(	(TextView) generalView.findViewById(R.id.textPlayer3),
						(TextView) generalView.findViewById(R.id.textShieldPlayer3),
						(ImageView) generalView.findViewById(R.id.imageShieldPlayer3),
						mPlayer.getTeamName(),
						mPlayer.getTeamShieldName(),
						mPlayer.getTeamShieldUrl());
		}
		// Player 4
		if (match.getAwayPlayers().size() > 1){
			mPlayer = match.getAwayPlayers().get(1);
			generalView.findViewById(R.id.playerInfo4).setVisibility(View.VISIBLE);
			generalView.findViewById(R.id.countryInfo4).setVisibility(View.VISIBLE);
			loadPlayer(	(TextView) generalView.findViewById(R.id.textPlayer4),
						(TextView) generalView.findViewById(R.id.textShieldPlayer4),
						(ImageView) generalView.findViewById(R.id.imageShieldPlayer4),
						mPlayer.getTeamName(),
						mPlayer.getTeamShieldName(),
						mPlayer.getTeamShieldUrl());
		}
	}
	
	/**
	 * Sets the name and shield text with their fonts, then loads the shield image. url must not be
	 * null, since startsWith is called on it.
	 */
	private void loadPlayer(TextView textPlayer, TextView textShieldPlayer, ImageView imageShieldPlayer, String playerName, String playerShield, String url) {
		textPlayer.setText(playerName);
		FontUtils.setCustomfont(mContext, textPlayer, "Roboto-Regular");
		textShieldPlayer.setText(playerShield);
		FontUtils.setCustomfont(mContext, textShieldPlayer, "Roboto-Regular");
		// Download shield image
		String imageUrl = url;
		if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
			imageUrl = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("imageURLPrefix")+imageUrl;
		}
		// The image goes into the ImageView without resizing; ImageDAO is fetched with the
		// activity rather than mContext.
		ImageDAO.getInstance(getActivity()).loadImageNoResize(imageUrl, imageShieldPlayer);
	}

}
