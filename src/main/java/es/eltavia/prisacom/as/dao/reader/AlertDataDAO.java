/*
 * Builds a fixed list of twenty team alert entries, reads from the ASPreferences shared
 * preferences which of four alert kinds each team has on, and reports the list to registered
 * listeners. getTeamAlerts fills the teams field and delivers it synchronously through
 * onSuccessAlertTeams. sendAlerts then uses positions in that same list to switch all four kinds
 * on for selected teams and off for the rest. Preference keys are the team's display name plus a
 * suffix, such as "Real Madrid_goles". getInstance must be called first to set up the context,
 * listener list and preferences.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.alert.TeamAlert;

import java.util.ArrayList;

public class AlertDataDAO {

	/**
	 * Created by the first getInstance call; the context passed then is kept, and contexts passed
	 * on later calls are ignored.
	 */
	private static AlertDataDAO sInstance = null;

	private Context mContext = null;

	/**
	 * Filled by getTeamAlerts and read by index in sendAlerts, so getTeamAlerts must run before
	 * sendAlerts.
	 */
	private ArrayList<TeamAlert> teams;

	private SharedPreferences sp;

	public interface AlertDataDAOListener {
		public void onSuccessAlertTeams(ArrayList<TeamAlert> teams);

		public void onFailureAlertTeams();

		public void onFailureAlertTeamsNotConnection();
	}

	private ArrayList<AlertDataDAOListener> listeners;

	/**
	 * Singleton pattern to get the unique instance
	 * 
	 * @param ctx
	 *            <code>Application context</code>
	 * @return AlertDataDAO <code>singleton instance</code>
	 */
	public static AlertDataDAO getInstance(final Context ctx) {
		if (sInstance == null) {
			sInstance = new AlertDataDAO();
			sInstance.mContext = ctx;
			sInstance.listeners = new ArrayList<AlertDataDAOListener>();
			sInstance.sp = ctx.getSharedPreferences("ASPreferences", Context.MODE_PRIVATE);
		}
		return sInstance;
	}

	/**
	 * Add a listener to the DAO
	 * 
	 * @param listener
	 */
	public void addListener(AlertDataDAOListener listener) {
		if (listeners != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Remove a listener to the DAO
	 * 
	 * @param listener
	 */
	public void removeListener(AlertDataDAOListener listener) {
		if (listeners != null) {
			if (sInstance.listeners.contains(listener)) {
				sInstance.listeners.remove(listener);
			}
		}
	}

	/**
	 * Informs listeners about the failure to get the alert teams
	 */
	private void responseFailureRemoteConfig() {
		if (listeners != null) {
			// Listeners are called in the order they were added, on the caller's thread.
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureAlertTeams();
			}
		}
	}

	private void responseNotConnection() {
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureAlertTeamsNotConnection();
			}
		}
	}

	private void responseSuccess(ArrayList<TeamAlert> teams) {
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onSuccessAlertTeams(teams);
			}
		}
	}

	public void getTeamAlerts() {
		// Rebuilds the list from preferences on each call, replacing the teams field, and notifies
		// listeners before returning; no failure callback is raised on this path.
		responseSuccess(getFakeTeamAlerts());
	}

	/**
	 * The order of these adds fixes the indexes that sendAlerts expects: Almería is 0, Barcelona 3
	 * and Villareal 19.
	 */
	private ArrayList<TeamAlert> getFakeTeamAlerts() {
		teams = new ArrayList<TeamAlert>();
		teams.add(getTeam("Almería", "almeria"));
		teams.add(getTeam("Athletic"));
		teams.add(getTeam("Atlético", "atletico"));
		teams.add(getTeam("Barcelona"));
		teams.add(getTeam("Betis"));
		teams.add(getTeam("Celta"));
		teams.add(getTeam("Elche"));
		teams.add(getTeam("Español", "espanyol"));
		teams.add(getTeam("Getafe"));
		teams.add(getTeam("Granada"));
		teams.add(getTeam("Levante"));
		teams.add(getTeam("Malaga"));
		teams.add(getTeam("Osasuna"));
		teams.add(getTeam("Rayo"));
		teams.add(getTeam("Real Madrid", "realmadrid"));
		teams.add(getTeam("Real Sociedad", "realsociedad"));
		teams.add(getTeam("Sevilla"));
		teams.add(getTeam("Valencia"));
		teams.add(getTeam("Valladolid"));
		teams.add(getTeam("Villareal"));

		return teams;
	}

	private TeamAlert getTeam(String name) {
		// Uses the lowercased name as the shield, so "Betis" gives the resource name
		// elementos_comunes_btn_betis_small. Names with accents or spaces go through the
		// two-argument form instead.
		return getTeam(name, name.toLowerCase());
	}

	private TeamAlert getTeam(String name, String shield) {
		TeamAlert teamAlert = new TeamAlert(name, "elementos_comunes_btn_"
				+ shield + "_small");
		teamAlert.setAlerts(checkAlerts(teamAlert));
		return teamAlert;
	}

	/**
	 * Collects the suffixes of the enabled kinds in a fixed order: goals, expulsions, start/end,
	 * video goal. A team with none enabled gets an empty list.
	 */
	private ArrayList<String> checkAlerts(TeamAlert teamAlert) {
		ArrayList<String> alerts = new ArrayList<String>();
		if (isGoalEnabled(teamAlert.getName()))
			alerts.add("_goles");

		if (isCardtEnabled(teamAlert.getName()))
			alerts.add("_expulsiones");

		if (isInitEnabled(teamAlert.getName()))
			alerts.add("_iniciofin");

		if (isVideoGoalEnabled(teamAlert.getName()))
			alerts.add("_videogol");

		return alerts;
	}

	private boolean isVideoGoalEnabled(String team) {
		return isAlertEnabled(team + "_videogol");
	}

	private boolean isInitEnabled(String team) {
		return isAlertEnabled(team + "_iniciofin");
	}

	private boolean isCardtEnabled(String team) {
		return isAlertEnabled(team + "_expulsiones");
	}

	private boolean isGoalEnabled(String team) {
		return isAlertEnabled(team + "_goles");
	}

	private boolean isAlertEnabled(String alertName) {
		// A key that was never written reads as false; only true values are logged.
		boolean enabled = sp.getBoolean(alertName, false);
		if (enabled)
			Log.d("ALERTS", "Alerta: " + alertName + " esta " + enabled);
		return enabled;
	}

	public void sendAlerts(ArrayList<Integer> selectedTeams) {
		// selectedTeams holds list positions, and contains(i) boxes i so it matches Integer
		// values. For [0, 3], Almería and Barcelona get all four keys set true and the other
		// eighteen teams get them set false.
		for (int i = 0; i < teams.size(); i++) {
			TeamAlert teamAlert = teams.get(i);
			if (selectedTeams.contains(i))
				updateTeam(teamAlert);
			else
				removeTeam(teamAlert);
		}
	}

	private void removeTeam(TeamAlert teamAlert) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(teamAlert.getName() + "_goles", false);
		editor.putBoolean(teamAlert.getName() + "_iniciofin", false);
		editor.putBoolean(teamAlert.getName() + "_expulsiones", false);
		editor.putBoolean(teamAlert.getName() + "_videogol", false);
		// commit writes synchronously, so the re-read in checkAlerts sees the false values and
		// leaves the team with an empty alert list.
		editor.commit();
		teamAlert.setAlerts(checkAlerts(teamAlert));
	}

	private void updateTeam(TeamAlert teamAlert) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(teamAlert.getName() + "_goles", true);
		editor.putBoolean(teamAlert.getName() + "_iniciofin", true);
		editor.putBoolean(teamAlert.getName() + "_expulsiones", true);
		editor.putBoolean(teamAlert.getName() + "_videogol", true);
		editor.commit();
	}

}
