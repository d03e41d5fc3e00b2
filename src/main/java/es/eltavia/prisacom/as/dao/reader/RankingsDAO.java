/*
 * Holds one shared pair of team and player ranking lists, loaded as JSON by async loaders and
 * reported to UI listeners through callbacks. A load method checks connectivity and adds the
 * configured data prefix to relative URLs. It then starts a loader with this object as its
 * callback. On success the loader's list is stored and every registered listener is told; a
 * failure or no connection sends the matching failure callback instead. The team and player paths
 * run in parallel and share only the context.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.rankings.Ranking;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadRankingsPlayerJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadRankingsTeamJSON;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;

public class RankingsDAO implements AsyncLoadRankingsPlayerJSON.AsyncLoadRankingsPlayerJSONListener, AsyncLoadRankingsTeamJSON.AsyncLoadRankingsTeamJSONListener {

	// singleton
	private static RankingsDAO sInstance = null;
	/**
	 * Context from the first getInstance call; later calls with another context do not replace it.
	 */
	private Context mContext;
		
	// data
	private ArrayList<Ranking> rankingPlayersArray = null;
	/**
	 * Null until the first successful team load, then replaced by each loader's list and emptied
	 * by cancelCallRankingTeam.
	 */
	private ArrayList<Ranking> rankingTeamArray = null;

	// async load
	private AsyncLoadRankingsPlayerJSON asyncLoadRankingsPlayerJSON = null;
	/**
	 * Loader most recently started by loadTeamRankings, kept so cancelCallRankingTeam can stop it.
	 */
	private AsyncLoadRankingsTeamJSON asyncLoadRankingsTeamJSON = null;
	
	// listeners
	private ArrayList<RankingsTeamDAOListener> teamsListeners = null;
	/**
	 * Both listener lists are created in getInstance; the null checks below cover an instance
	 * built any other way.
	 */
	private ArrayList<RankingsPlayerDAOListener> playerslisteners = null;
	
	/**
	 * get singleton instance
	 * 
	 * @param ctx
	 * @return
	 */
	public static RankingsDAO getInstance(Context ctx) {
		// The first call creates the instance and fixes its context; every later call returns that
		// same object.
		if (sInstance == null) {
			sInstance = new RankingsDAO();
			sInstance.mContext = ctx;

			sInstance.teamsListeners = new ArrayList<RankingsTeamDAOListener>();
			sInstance.playerslisteners = new ArrayList<RankingsPlayerDAOListener>();

		}
		return sInstance;
	}
	
	public ArrayList<Ranking> getRankingPlayersArray() {
		return rankingPlayersArray;
	}

	public void setRankingPlayersArray(ArrayList<Ranking> rankingPlayersArray) {
		this.rankingPlayersArray = rankingPlayersArray;
	}

	public ArrayList<Ranking> getRankingTeamArray() {
		return rankingTeamArray;
	}

	public void setRankingTeamArray(ArrayList<Ranking> rankingTeamArray) {
		this.rankingTeamArray = rankingTeamArray;
	}
	
	/**
	 * Register Listener
	 * 
	 * @param listener
	 */
	public void addListenerRankingsTeam(RankingsTeamDAOListener listener) {
		// The contains check makes a second registration of the same listener a no-op, so each
		// listener gets one callback per event.
		if (teamsListeners != null && !teamsListeners.contains(listener)) {
			teamsListeners.add(listener);
		}
	}

	public void removeListenerRankingsTeam(RankingsTeamDAOListener listener) {
		if (teamsListeners != null && teamsListeners.contains(listener)) {
			teamsListeners.remove(listener);
		}
	}


	private void responseSuccesfulRankingsTeam() {
		if (teamsListeners != null) {
			// Listeners are notified in registration order.
			for (int i = 0; i < teamsListeners.size(); i++) {
				teamsListeners.get(i).onSuccessRankingsTeamAction();
			}
		}
	}
	
	private void responseFailureRankingsTeam() {
		if (teamsListeners != null) {
			for (int i = 0; i < teamsListeners.size(); i++) {
				teamsListeners.get(i).onFailureRankingTeamAction();
			}
		}
	}

	private void responseNotConnectionRankingTeam() {
		if (teamsListeners != null) {
			for (int i = 0; i < teamsListeners.size(); i++) {
				teamsListeners.get(i).onFailureNotConnectionRankignsTeamNotification();
			}
		}
	}

	/**
	 * Load team rankings from the api
	 * 
	 */
	public void loadTeamRankings(String url) {
		if (Reachability.isOnline(mContext)) {
			// The url must not be null. A relative path such as "teams.json" becomes the
			// "dataURLPrefix" value plus "teams.json", which needs RemoteDataDAO's general
			// settings to be loaded already.
			if(!(url.startsWith("http://")||url.startsWith("https://"))){
				url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + url;
			}
			Log.v("AS Ranking", "AS Ranking URL: " + url);
			asyncLoadRankingsTeamJSON = new AsyncLoadRankingsTeamJSON(this,mContext);
			asyncLoadRankingsTeamJSON.execute(url);
		} else {
			// Offline, no loader starts and listeners get the no-connection callback at once, on
			// the caller's thread.
			responseNotConnectionRankingTeam();
		}
	}
	
	// cancelamos la llamada de cargar rankings
	public void cancelCallRankingTeam() {
		// This does nothing unless a loader was started. It empties the stored list in place,
		// which also empties any reference a caller got from getRankingTeamArray.
		if (asyncLoadRankingsTeamJSON != null) {
			if(rankingTeamArray!=null){
				rankingTeamArray.clear();
			}
			asyncLoadRankingsTeamJSON.cancel(true);
			asyncLoadRankingsTeamJSON = null;
		}
	}
	
	@Override
	public void onSuccessfulRankingTeamExecute(ArrayList<Ranking> rankings) {
		// The reference is replaced, not copied, so a list returned earlier by the getter keeps
		// its old contents.
		rankingTeamArray = rankings;
		responseSuccesfulRankingsTeam();
	}

	@Override
	public void onFailureRankingTeamExecute() {
		// A failed load leaves the previous team list as it was.
		responseFailureRankingsTeam();
	}


	///////////////////////////////////////////////////////////////////////////
	//player
	/**
	 * Register Listener
	 * 
	 * @param listener
	 */
	public void addListenerRankingsPlayer(RankingsPlayerDAOListener listener) {
		if (playerslisteners != null && !playerslisteners.contains(listener)) {
			playerslisteners.add(listener);
		}
	}

	public void removeListenerRankingsPlayer(RankingsPlayerDAOListener listener) {
		if (playerslisteners != null && playerslisteners.contains(listener)) {
			playerslisteners.remove(listener);
		}
	}


	private void responseSuccesfulRankingsPlayer() {
		if (playerslisteners != null) {
			for (int i = 0; i < playerslisteners.size(); i++) {
				playerslisteners.get(i).onSuccessRankingsPlayerAction();
			}
		}
	}

	private void responseFailureRankingsPlayer() {
		if (playerslisteners != null) {
			for (int i = 0; i < playerslisteners.size(); i++) {
				playerslisteners.get(i).onFailureRankingPlayerAction();
			}
		}
	}

	private void responseNotConnectionRankingPlayer() {
		if (playerslisteners != null) {
			for (int i = 0; i < playerslisteners.size(); i++) {
				playerslisteners.get(i).onFailureNotConnectionRankignsPlayerNotification();
			}
		}
	}

	/**
	 * Load player rankings from the api
	 * 
	 */
	public void loadPlayerRankings(String url) {
		// Mirrors loadTeamRankings for players, with the same non-null url and loaded-settings
		// preconditions for relative paths.
		if (Reachability.isOnline(mContext)) {
			if(!(url.startsWith("http://")||url.startsWith("https://"))){
				url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + url;
			}
			Log.v("AS Ranking", "AS Ranking URL Players: " + url);
			asyncLoadRankingsPlayerJSON = new AsyncLoadRankingsPlayerJSON(this,mContext);
			asyncLoadRankingsPlayerJSON.execute(url);
		} else {
			responseNotConnectionRankingPlayer();
		}
	}

	// cancelamos la llamada de cargar rankings
	public void cancelCallRankingPlayers() {
		// As with teams, the stored player list is emptied in place before the loader is
		// cancelled.
		if (asyncLoadRankingsPlayerJSON != null) {
			if(rankingPlayersArray!=null){
				rankingPlayersArray.clear();
			}
			asyncLoadRankingsPlayerJSON.cancel(true);
			asyncLoadRankingsPlayerJSON = null;
		}
	}

	@Override
	public void onSuccessfulRankingPlayerExecute(ArrayList<Ranking> rankings) {
		// Replaces the player list by reference; on failure the previous list is kept.
		rankingPlayersArray = rankings;
		responseSuccesfulRankingsPlayer();
	}

	@Override
	public void onFailureRankingPlayerExecute() {
		responseFailureRankingsPlayer();
	}

	
	//////////////////////////////////////////////////////////////////////////
	//teams
	
	/**
	 * Interface UI Listener
	 * 
	 * Implement this listener to receive the team rankings callbacks in the UI.
	 */
	public interface RankingsTeamDAOListener {

		public void onSuccessRankingsTeamAction();

		public void onFailureRankingTeamAction();
		
		/**
		 * Sent instead of starting a load when the device is offline.
		 */
		public void onFailureNotConnectionRankignsTeamNotification();

	}
	
	
	//players
	
	/**
	 * Interface UI Listener
	 * 
	 * Implement this listener to receive the player rankings callbacks in the UI.
	 */
	public interface RankingsPlayerDAOListener {

		public void onSuccessRankingsPlayerAction();

		public void onFailureRankingPlayerAction();
		
		public void onFailureNotConnectionRankignsPlayerNotification();

	}
	

}
