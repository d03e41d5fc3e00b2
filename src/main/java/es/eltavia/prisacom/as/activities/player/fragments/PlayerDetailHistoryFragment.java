/*
 * Shows a player's career history as a vertical list of rows, one per team in each season.
 * onCreate reads the serialized Player from the "player" argument, and onCreateView inflates the
 * container layout. onViewCreated then calls configureView, which needs both the player and the
 * inflated view to be in place. configureView sorts the seasons newest first with
 * TrayectoriaComparator, inflates one item row for each team of each season, appends it to
 * content_layout, and styles the very last row differently. When the player or its season list is
 * missing or empty, only the title font is set and no rows are added.
 */
package es.eltavia.prisacom.as.activities.player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.player.ItemTrayectoria;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.model.player.Trayectoria;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayerDetailHistoryFragment extends Fragment {
	
	/**
	 * Kept from onCreateView so that configureView can inflate the item rows later with the same
	 * inflater.
	 */
	protected LayoutInflater inflater;
	/** Contexto de los datos */
	private Context mContext;
	private View generalView;
	private Player currentPlayer = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Application context, used here only to apply fonts; onDestroy clears it again.
		mContext=this.getActivity().getApplicationContext();
		
		// currentPlayer stays null when no "player" argument was passed, and configureView then
		// adds no rows.
		if (getArguments().containsKey("player")) {
			currentPlayer = (Player)getArguments().getSerializable("player");
		}
	}

	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
		inflater = mInflater;
		
		generalView = mInflater.inflate(R.layout.fragment_player_history, container, false);
		
		return generalView;
	}
	
	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Runs after onCreateView has set generalView and inflater, both of which configureView
		// reads.
		configureView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mContext = null;
		generalView = null;
	}
	
	// *********************************************************************
	// Utils
	// *********************************************************************
	
	private void configureView() {
		// Title
		TextView history_title = (TextView) generalView.findViewById(R.id.history_title);
		FontUtils.setCustomfont(mContext, history_title, "Roboto-Bold");
		
		// Layout where history info items are going to be added
		LinearLayout content_layout = (LinearLayout) generalView.findViewById(R.id.content_layout);
		
		// All three checks guard the sort and the loops below. With no player, a null list or an
		// empty list, only the title font is applied.
		if((currentPlayer != null) &&(currentPlayer.getTrayectoria() != null) && (currentPlayer.getTrayectoria().size() > 0)) { // History info available
			// Collections.sort reorders this list object in place, so the loops below walk the
			// seasons in descending year, e.g. 2016, 2015, 2014.
			ArrayList<Trayectoria> historyYearsArray = currentPlayer.getTrayectoria();
			
			// We order years history info in descending order
			Collections.sort(historyYearsArray, new TrayectoriaComparator());
			
			int numHistory = historyYearsArray.size();
			for(int i=0; i<numHistory; i++) {
				Trayectoria currentHistory = historyYearsArray.get(i);
				
				// A season with a null team list adds no rows. The i and j counters still follow
				// the seasons and teams exactly as given.
				if (currentHistory.getEquipos() != null) {
					int numTeams = currentHistory.getEquipos().size();
					for(int j=0; j<numTeams; j++) {
						ItemTrayectoria currentItemHistory = currentHistory.getEquipos().get(j);
						
						// Inflate the view
						RelativeLayout fragment_player_history_item = (RelativeLayout) inflater.inflate(R.layout.fragment_player_history_item, null);
						
						// We check if we are displaying the last item of history. In case it is we handle style differently
						if(i+1 >= numHistory && j+1 >= numTeams) {
							// Reached only for the final team of the final season. For example,
							// with 3 seasons and 2 teams in the last one, only i=2, j=1 gets here.
							// Its separator is hidden but keeps its space, and the closing message
							// is shown.
							RelativeLayout separator_history = (RelativeLayout) fragment_player_history_item.findViewById(R.id.separator_history);
							separator_history.setVisibility(View.INVISIBLE);
							TextView history_message = (TextView) fragment_player_history_item.findViewById(R.id.history_message);
							history_message.setVisibility(View.VISIBLE);
						}
						
						// Year
						TextView history_year = (TextView) fragment_player_history_item.findViewById(R.id.history_year);
						FontUtils.setCustomfont(mContext, history_year, "Roboto-Bold");
						// The row label uses the season's description, while the sort uses
						// getYear, so this text has no effect on row order.
						history_year.setText(String.valueOf(currentHistory.getDescripcion()));
						
						// Team
						TextView history_team = (TextView) fragment_player_history_item.findViewById(R.id.history_team);
						FontUtils.setCustomfont(mContext, history_team, "Roboto-Regular");
						history_team.setText(currentItemHistory.getNombre());
						
						// Goals info
						TextView history_goals = (TextView) fragment_player_history_item.findViewById(R.id.history_goals);
						FontUtils.setCustomfont(mContext, history_goals, "Roboto-Bold");
						// Converted to a String so that setText shows the value itself and does
						// not look it up as a string resource id.
						history_goals.setText(String.valueOf(currentItemHistory.getGoles()));
						
						TextView history_goals_label = (TextView) fragment_player_history_item.findViewById(R.id.history_goals_label);
						FontUtils.setCustomfont(mContext, history_goals_label, "Roboto-Regular");
						
						// Matches info
						TextView history_match = (TextView) fragment_player_history_item.findViewById(R.id.history_match);
						FontUtils.setCustomfont(mContext, history_match, "Roboto-Bold");
						history_match.setText(String.valueOf(currentItemHistory.getPartidos()));
						
						// Matches label
						TextView history_match_label = (TextView) fragment_player_history_item.findViewById(R.id.history_match_label);
						FontUtils.setCustomfont(mContext, history_match_label, "Roboto-Regular");
						
						// Rows are appended in loop order, so the list reads newest season first,
						// with teams in their stored order within each season.
						content_layout.addView(fragment_player_history_item);
					}
				}
			}
		}
	}
	
	// *********************************************************************
	// History descending order comparator subclass
	// *********************************************************************
	
	/**
	 * Clase para poder ordenar los años de la trayectoria descendentemente
	 */
	public class TrayectoriaComparator implements Comparator<Object> {
		/**
		 * Sorts by year, highest first. For arg0 = 2014 and arg1 = 2016 it returns 2016 - 2014 =
		 * 2, which is positive, so 2016 is placed first.
		 */
		public int compare(Object arg0, Object arg1) {
			int x = ((Trayectoria)arg0).getYear();
			int y = ((Trayectoria)arg1).getYear();
			
			return y - x;
		}
	}
}
