/*
 * Builds a basketball match summary as rows appended to the inherited eventsList. For each team it
 * adds a header with a ball icon and the team name plus its marker string. When cached statistics
 * exist, the header is followed by one line per player with the name in bold and the points in
 * parentheses, and a separator sits between the two teams. Header and player rows share one
 * layout: an ImageView with id idImageBall aligned left, and the content placed to its right. In
 * player rows the ball is invisible, so the names line up under the header text.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.MatchPlayer;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.model.match.StatsPlayer;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;

public class MatchBasketResumenFragment extends MatchResumenFragment {

	// IDs
	private static final int  idImageBall = 700;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		mContext = getActivity().getApplicationContext();
		match = (Match) getArguments().getSerializable("match");
		stateCode = match.getStateCode();
		generalView = inflater.inflate(R.layout.fragment_match_resumen_basket,container, false);
		
		// configureView reads match and mContext, so both are assigned above before it runs.
		configureView();
		
		return generalView;
	}
	
	/**
	 * Generate and add new views to generalView to present information
	 */
	@Override
	protected void configureView() {
		// Runs the parent's setup before any rows are appended to eventsList.
		super.configureView();
		
		// GET STATS
		StatsFromMatch stats = 
				(StatsFromMatch)RemoteResultsDetailDAO.getInstance(mContext)
				.getDetailCached(RemoteResultsDetailDAO.getUrlMap().get("Estadísticas"));
		
		
		// LOCAL PLAYERS AND TOTAL POINTS
		MatchPlayer player = match.getLocalPlayers().get(0);
		// The team name comes from the first player, so each player list must be non-empty or
		// get(0) throws. A marker is joined with a space: "Lakers" and "98" give "Lakers 98".
		if(match.getLocalTeamMarkerString() != null){
			addTeamPointsView(eventsList, player.getTeamName() + " " 
					+ match.getLocalTeamMarkerString(), true);
		}else{
			addTeamPointsView(eventsList, player.getTeamName(), true);
		}
		
		// Stats are null when nothing is cached under the "Estadísticas" url; then only the
		// headers and the separator appear.
		if(stats != null){
			addTeamPlayers(eventsList, stats.getStatsPlayersLocal(), true);
		}
		addSeparator(eventsList);
		
		// AWAY PLAYERS AND TOTAL POINTS
		player = match.getAwayPlayers().get(0);
		if(match.getAwayTeamMarkerString() != null){
			addTeamPointsView(eventsList, player.getTeamName() + " " 
					+ match.getAwayTeamMarkerString(), false);
		}else{
			addTeamPointsView(eventsList, player.getTeamName(), false);
		}
		
		if(stats != null){
			addTeamPlayers(eventsList, stats.getStatsPlayersAway(), false);
		}
		
	}
	
	private void addTeamPointsView(LinearLayout parentView,String info,boolean islocal){
		// RELATIVE VIEW TO POSITION BALL AND TEXT
		RelativeLayout relative = new RelativeLayout(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if(islocal){
			// Only the local header gets a top margin, as the first row of the block.
			params.setMargins(0, (int)getResources().getDimension(R.dimen.margin_results_detail), 0, 0);
		}
		relative.setLayoutParams(params);
		
		// add BALL
		ImageView imageBall = new ImageView(mContext);
		imageBall.setId(idImageBall);
		if(islocal){
			imageBall.setImageResource(R.drawable.detalle_basket_icn_pelota);
		}else{
			// The away team gets the second ball drawable, which tells the two headers apart.
			imageBall.setImageResource(R.drawable.detalle_basket_icn_pelota2);
		}
		
		RelativeLayout.LayoutParams paramsRelative = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsRelative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageBall.setLayoutParams(paramsRelative);
		relative.addView(imageBall);
		
		// TEAM AND POINT
		TextView	teamAndPoint = new TextView(mContext);
		// getDimension returns pixels, so the size is set in raw px units to avoid scaling it
		// twice.
		teamAndPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_8));
		FontUtils.setCustomfont(mContext, teamAndPoint, "Roboto-Bold");
		teamAndPoint.setTextColor(getResources().getColor(R.color.black));
		teamAndPoint.setText(info);
		
		// set position text to image
				RelativeLayout.LayoutParams paramsRelativeText = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				paramsRelativeText.addRule(RelativeLayout.CENTER_VERTICAL);
				paramsRelativeText.setMargins((int) getResources().getDimension(R.dimen.margin_15), 0, 0, 0);
				// The text is centered vertically beside the ball and offset by margin_15 from its
				// right edge.
				paramsRelativeText.addRule(RelativeLayout.RIGHT_OF,idImageBall);
				teamAndPoint.setLayoutParams(paramsRelativeText);
				
		relative.addView(teamAndPoint);
				
		parentView.addView(relative);
	}
	
	
	private void addSeparator(LinearLayout parentView){
		ImageView separator = new ImageView(mContext);
		separator.setBackgroundResource(R.drawable.detalles_resultados_separador_detalle);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
		params.setMargins(0, (int)getResources().getDimension(R.dimen.margin_results_detail), 
				0, (int)getResources().getDimension(R.dimen.margin_results_detail));
		separator.setLayoutParams(params);
		parentView.addView(separator);
	}
	
	private void addTeamPlayers(LinearLayout parentView,ArrayList<StatsPlayer> players, boolean islocal){
		
		// RELATIVE VIEW TO POSITION PLAYERS NAMES
		RelativeLayout relative = new RelativeLayout(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, (int)getResources().getDimension(R.dimen.margin_15), 
				0, (int)getResources().getDimension(R.dimen.margin_15));
		relative.setLayoutParams(params);
		
		// BALL SHOW ALWAYS IN INVISIBLE
		ImageView imageBall = new ImageView(mContext);
		imageBall.setId(idImageBall);
		// INVISIBLE, unlike GONE, still takes the ball's width, so the player names indent exactly
		// as far as the header text.
		imageBall.setVisibility(View.INVISIBLE);
		imageBall.setImageResource(R.drawable.detalle_basket_icn_pelota);
				
		RelativeLayout.LayoutParams paramsRelative = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsRelative.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageBall.setLayoutParams(paramsRelative);
		relative.addView(imageBall);
		
		// LINEAR LAYOUT FOR PLAYERS NAMES
		LinearLayout playersLayout = new LinearLayout(mContext);
		playersLayout.setOrientation(LinearLayout.VERTICAL);
		// set position playersLayout to image and with margin left
		RelativeLayout.LayoutParams paramsRelativePlayers = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsRelativePlayers.setMargins((int) getResources().getDimension(R.dimen.margin_15), 0, 0, 0);
		paramsRelativePlayers.addRule(RelativeLayout.RIGHT_OF,idImageBall);
		playersLayout.setLayoutParams(paramsRelativePlayers);
		
		// An empty list still adds an empty column inside its own margined row.
		int numPlayers = players.size();
		for(int i=0; i< numPlayers; i++){
			StatsPlayer currentPlayer = players.get(i);
			
			// TEXT VIEW FOR EVERY PLAYER FOR BETTER TEXT STYLING
			TextView currentPlayerTextView = new TextView(mContext);
			currentPlayerTextView.setTextColor(getResources().getColor(R.color.black));
			currentPlayerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_basket_name));
			// Missing or empty points show as "(-)"; otherwise "12" becomes "(12)".
			String points = "(-)";
			if(currentPlayer.getPuntos() != null && currentPlayer.getPuntos().length() >0){
				points = "("+currentPlayer.getPuntos()+")";
			}
			// The name is placed inside Html markup, so any tags in it are rendered rather than
			// shown.
			currentPlayerTextView.setText(Html.fromHtml("<b>" + currentPlayer.getNombre() + "</b> "
					+ points));
			LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			currentPlayerTextView.setLayoutParams(paramsText);
			playersLayout.addView(currentPlayerTextView);
		}
		
		relative.addView(playersLayout);
		
		parentView.addView(relative);
		
		
	}
}
