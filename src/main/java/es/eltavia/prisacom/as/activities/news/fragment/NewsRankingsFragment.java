/*
 * Shows either player rankings or team rankings, loaded through the RankingsDAO singleton, with
 * the choice made by the "isRankingPlayer" argument. loadInformation reads that flag and calls
 * updateInformation, which registers this fragment as a listener and asks the DAO to load from
 * url; the swipe-to-refresh gesture calls the same method. On success the listener is removed and
 * the container is rebuilt from the DAO's ranking array: a sticky header per ranking, then
 * numbered rows, then a spacer. Failures hide the list and show the error container, and tapping a
 * row opens the player or team detail screen.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.player.PlayerDetailActivity;
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.rankings.Ranking;
import es.eltavia.prisacom.as.dao.model.rankings.RankingPlayer;
import es.eltavia.prisacom.as.dao.model.rankings.RankingTeam;
import es.eltavia.prisacom.as.dao.reader.RankingsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;

public class NewsRankingsFragment extends NewsFragment implements RankingsDAO.RankingsPlayerDAOListener,RankingsDAO.RankingsTeamDAOListener{
	
	private StickyScrollView pullToRefresh = null;
	private SwipeRefreshLayout swipeRefreshLayout = null;
	/**
	 * Defaults to false, so team rankings are loaded unless the argument says otherwise; it must
	 * be set before updateInformation runs, because it picks both the DAO call and the array that
	 * is read back.
	 */
	private boolean isRankingPlayer = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in the field because the header and row builders inflate their layouts with it long
		// after this call returns.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_news_rankings, container, false);
	    
		return generalView;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Both listeners are removed and both calls cancelled whatever the flag is, so no DAO
		// callback touches the views once the fragment has stopped.
		RankingsDAO.getInstance(mContext).removeListenerRankingsPlayer(this);
		RankingsDAO.getInstance(mContext).cancelCallRankingTeam();
		RankingsDAO.getInstance(mContext).removeListenerRankingsTeam(this);
		RankingsDAO.getInstance(mContext).cancelCallRankingPlayers();
	}
	
	
	@Override
	protected void configureView(){
		super.configureView();
		// Needed by fillInformationAction and noInformationToFill, which toggle it against the
		// scroll view.
		errorContainer = getErrorContainer();
		
		configureStickyScroll();
		configureSwipeLoader();
	}
	
	private void configureStickyScroll(){
		pullToRefresh = (StickyScrollView) generalView.findViewById(R.id.rankingPullScroll);
		pullToRefresh.setClickable(false);
	}
	
	private void configureSwipeLoader(){
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {  
                // Each refresh registers the listener again, since every success or failure
                // callback removes it; the registration therefore lasts for one request.
                updateInformation();
            }
            
        });		
		
		//Los colores tienen que ser colores de Resources.Color
		swipeRefreshLayout.setColorSchemeResources( R.color.black, R.color.red, R.color.white);
	}
	
	@Override
	public void loadInformation(){
		super.loadInformation();
		
		startAnimation();
		// Read before updateInformation, which branches on it.
		isRankingPlayer = getArguments().getBoolean("isRankingPlayer", false); 

		updateInformation();
	}
	
	private void updateInformation(){
		if (isRankingPlayer){
			RankingsDAO.getInstance(mContext).addListenerRankingsPlayer(this);
			RankingsDAO.getInstance(mContext).loadPlayerRankings(url);
		}else{
			RankingsDAO.getInstance(mContext).addListenerRankingsTeam(this);
			RankingsDAO.getInstance(mContext).loadTeamRankings(url);
		}
	}
	
	
	/*
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 * 													 *
	 * Show Information									 *
	 * 													 *
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 */	
	
	
	private void loadDataOnScroll(){
		LinearLayout container = (LinearLayout) generalView.findViewById(R.id.container);
		// Clearing first makes a refresh replace the previous rows instead of appending a second
		// copy.
		container.removeAllViews();
		
		if (isRankingPlayer){
			loadDataRanking(container, RankingsDAO.getInstance(mContext).getRankingPlayersArray());
		}else{
			loadDataRanking(container, RankingsDAO.getInstance(mContext).getRankingTeamArray());
		}
		
		// Added after every ranking, so it is always the last child: a blank view whose minimum
		// height is footer_height.
		container.addView(getFooter());
	}
	
	private View getFooter(){
		View view = new View(mContext);
		view.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));
		return view;
	}
	
	private void loadDataRanking(LinearLayout container, ArrayList<Ranking> rankings){
		Ranking currentRanking;
		
		int numRankings = rankings.size();
		// Each ranking adds its header and then its rows. A ranking that has both players and
		// teams shows both lists, players first.
		for (int i=0; i< numRankings; i++ ){
			currentRanking = rankings.get(i);
			
			//HEADER
			container.addView(getHeaderRanking(currentRanking.getName()));
			
			//ROW FOR PLAYER RANKING
			if (currentRanking.getPlayers() != null && currentRanking.getPlayers().size()>0){
				final int numPlayers = currentRanking.getPlayers().size();
				for (int y=0; y< numPlayers; y++ ){
					// Null entries are skipped, but the position passed is still y+1, so a null at
					// index 1 gives rows numbered 1 and 3.
					if (currentRanking.getPlayers().get(y)!=null)
						container.addView(getRowRankingPlayer(currentRanking.getPlayers().get(y),y+1));
				}
			}

			
			//ROW FOR TEAM RANKING
			if (currentRanking.getTeams() != null && currentRanking.getTeams().size()>0){
				final int numTeams = currentRanking.getTeams().size();
				for (int y=0; y< numTeams; y++ ){
					if (currentRanking.getTeams().get(y)!=null)
						container.addView(getRowRankingTeam(currentRanking.getTeams().get(y),y+1));
				}
			}
		}
		
	}
	
	/**
	 * Metodo que crea la cabecera del ranking
	 */
	private RelativeLayout getHeaderRanking(String name){
        RelativeLayout headerLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_news_rankings_header, null);
        // StickyScrollView pins children tagged "sticky", so this header stays at the top while
        // its rows scroll under it.
        headerLayout.setTag("sticky");
        final TextView title_header_text = (TextView) headerLayout.findViewById(R.id.title_header_text);
        FontUtils.setCustomfont(mContext, title_header_text, "Roboto-Light");
        // Only the first letter stays upper case, so "TOP SCORERS" becomes "Top scorers". An empty
        // name is passed through unchanged, because substring(0,1) would throw on it.
        title_header_text.setText(( name.length() > 0 ) ? name.substring(0,1).toUpperCase() + name.substring(1).toLowerCase() : name );
        
		return headerLayout;
	}
	
	/**
	 * Metodo que crea las filas con los datos del jugador
	 */
	private RelativeLayout getRowRankingPlayer(final RankingPlayer rankingPlayer, int position){
		
        // Uses the same row layout as team rows; the click handler captures this player so each
        // row opens its own detail screen.
        RelativeLayout headerRow = (RelativeLayout) inflater.inflate(R.layout.fragment_news_rankings_row, null);
        headerRow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectPlayerAction(rankingPlayer.getPlayerId());
            };
		});
        
        final TextView value_ranking_text = (TextView) headerRow.findViewById(R.id.value_ranking_text);
        FontUtils.setCustomfont(mContext, value_ranking_text, "Roboto-Light");
        // Set even when the name or team fields are missing, so the value column is always filled.
        value_ranking_text.setText(rankingPlayer.getValue());
        
        if (rankingPlayer.getPlayerName() != null){
        	final TextView name_text = (TextView) headerRow.findViewById(R.id.name_text);
	        FontUtils.setCustomfont(mContext, name_text, "Roboto-Bold");
	        // Position 3 and name "Ana" show as "3.ANA"; without a name the layout's default text
	        // remains.
	        name_text.setText(position+ "." + rankingPlayer.getPlayerName().toUpperCase());
        }
        
        if (rankingPlayer.getTeamName() != null){
        	final TextView subtitle_text = (TextView) headerRow.findViewById(R.id.subtitle_text);
        	FontUtils.setCustomfont(mContext, subtitle_text, "Roboto-Light");
        	// Made visible only when a team name exists; otherwise the subtitle keeps whatever
        	// visibility the layout gives it.
        	subtitle_text.setVisibility(View.VISIBLE);
        	subtitle_text.setText(rankingPlayer.getTeamName().toUpperCase());
        }
       
		return headerRow;
	}
	
	private RelativeLayout getRowRankingTeam(final RankingTeam rankingTeam, int position){
		
        RelativeLayout headerRow = (RelativeLayout) inflater.inflate(R.layout.fragment_news_rankings_row, null);
        headerRow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectTeamAction(rankingTeam.getTeamId());
            };
		});
        
        final TextView value_ranking_text = (TextView) headerRow.findViewById(R.id.value_ranking_text);
        FontUtils.setCustomfont(mContext, value_ranking_text, "Roboto-Light");
        value_ranking_text.setText(rankingTeam.getValue());
        
        final TextView name_text = (TextView) headerRow.findViewById(R.id.name_text);
        if (rankingTeam.getTeamName() != null){
        	FontUtils.setCustomfont(mContext, name_text, "Roboto-Bold");
        	name_text.setText(position+ "." + rankingTeam.getTeamName().toUpperCase());
        	// Centred vertically because team rows hide the subtitle below and have only one line
        	// of text.
        	name_text.setGravity(Gravity.CENTER_VERTICAL);
        }
       
        final TextView subtitle_text = (TextView) headerRow.findViewById(R.id.subtitle_text);
        // Always hidden for teams, whether or not a name was set.
        subtitle_text.setVisibility(View.GONE);
		return headerRow;
	}
	
	/*
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 * 													 *
	 * Listeners: Selector team and player				 *
	 * 													 *
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 */	
	private void selectTeamAction(String currentTeamId){		
		Intent intent = new Intent(mContext,TeamDetailActivity.class);
		intent.putExtra("teamId", currentTeamId);
		startActivity(intent);
		// Called right after startActivity so the slide animations replace the default transition
		// for this launch.
		getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void selectPlayerAction(String currentPlayerId){
		Intent intent = new Intent (mContext, PlayerDetailActivity.class);
		// The detail screen receives the id under the "playerId" extra, as teams use "teamId".
		intent.putExtra("playerId", String.valueOf(currentPlayerId));
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	
	/*
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 * 													 *
	 * DAO RanksTeam									 *
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 */
	@Override
	public void onSuccessRankingsTeamAction() {
		// Removed first so this listener handles only the one request; the next refresh adds it
		// back.
		RankingsDAO.getInstance(mContext).removeListenerRankingsTeam(this);
		fillInformationAction();
		// Runs after the rows are built, so the loading animation covers the whole rebuild.
		stopAnimation();
	}
	
	private void fillInformationAction(){
		// The scroll view is shown and the error hidden before the rows are built, and the spinner
		// is stopped so a pull-to-refresh ends here too.
		pullToRefresh.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		swipeRefreshLayout.setRefreshing(false);
		loadDataOnScroll();
	}
	
	private void noInformationToFill(){
		// Old rows are not removed here, only hidden with the scroll view; the next success clears
		// and rebuilds them.
		pullToRefresh.setVisibility(View.GONE);
		errorContainer.setVisibility(View.VISIBLE);
		swipeRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onFailureRankingTeamAction() {
		RankingsDAO.getInstance(mContext).removeListenerRankingsTeam(this);
		
		noInformationToFill();
		stopAnimation();
	}

	@Override
	public void onFailureNotConnectionRankignsTeamNotification() {
		// A missing connection is handled exactly as a failure: the error container is shown and
		// the spinner stops.
		RankingsDAO.getInstance(mContext).removeListenerRankingsTeam(this);
		
		noInformationToFill();
		stopAnimation();
	}

	/*
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 * 													 *
	 * DAO RankingPlayer								 *
	 * 													 *
	 * * * * * * * * * * * * * * * * * * * * * * * * * * *
	 */
	@Override
	public void onSuccessRankingsPlayerAction() {
		// Mirrors the team success path; the player array is read because isRankingPlayer is true
		// for this request.
		RankingsDAO.getInstance(mContext).removeListenerRankingsPlayer(this);
		fillInformationAction();
		stopAnimation();		
	}

	@Override
	public void onFailureRankingPlayerAction() {
		RankingsDAO.getInstance(mContext).removeListenerRankingsPlayer(this);
		
		noInformationToFill();
		stopAnimation();
		
	}
	
	@Override
	public void onFailureNotConnectionRankignsPlayerNotification() {
		// Same handling as onFailureRankingPlayerAction, so loss of connection and load failure
		// look the same to the user.
		RankingsDAO.getInstance(mContext).removeListenerRankingsPlayer(this);
		
		noInformationToFill();
		stopAnimation();		
	}
}
