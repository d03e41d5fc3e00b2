/*
 * Shows a player's trophies as one row per competition: the number of titles, the competition
 * name, and a line of teams with their winning years. onCreate reads the Player from the "player"
 * argument, and onViewCreated runs configureView once the layout is inflated. configureView walks
 * the trophy list in its stored order and builds the team-and-years text from each entry's map of
 * teams to years. Each row is appended to content_layout, and the final row hides its separator
 * and shows extra space. With no player, or no trophies, the no_information panel is shown
 * instead.
 */
package es.eltavia.prisacom.as.activities.player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.model.player.TituloPlayer;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class PlayerDetailTrophiesFragment extends Fragment {
	
	/**
	 * Kept from onCreateView so that configureView can inflate one row per trophy.
	 */
	protected LayoutInflater inflater;
	/** Contexto de los datos */
	private Context mContext;
	private View generalView;
	private Player currentPlayer = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext=this.getActivity().getApplicationContext();
		
		if (getArguments().containsKey("player")) {
			currentPlayer = (Player)getArguments().getSerializable("player");
		}
	}

	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
		inflater = mInflater;
		
		generalView = mInflater.inflate(R.layout.fragment_player_trophies, container, false);
		
		return generalView;
	}
	
	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// configureView reads generalView and inflater, so it must wait until onCreateView has set
		// both.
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
		TextView trophies_title = (TextView) generalView.findViewById(R.id.trophies_title);
		FontUtils.setCustomfont(mContext, trophies_title, "Roboto-Bold");
		
		// Layout where trophies info items are going to be added
		LinearLayout content_layout = (LinearLayout) generalView.findViewById(R.id.content_layout);
		
		// When the player is missing or the list is null or empty, the else branch shows the
		// placeholder and no rows are added.
		if((currentPlayer != null) &&(currentPlayer.getPalmares() != null) && (currentPlayer.getPalmares().size() > 0)) { // Trophies info available
			// Loop for displaying all trophies
			int numTrophies = currentPlayer.getPalmares().size();
			for(int i=0; i<numTrophies; i++) {
				TituloPlayer currentTrophie = currentPlayer.getPalmares().get(i);
				
				// Inflate the view
				RelativeLayout fragment_player_trophies_item = (RelativeLayout) inflater.inflate(R.layout.fragment_player_trophies_item, null);
				
				// We check if we are displaying the last trophy. In case it is we handle style differently
				if(i+1 >= numTrophies) {
					// Only the last row, where i = numTrophies - 1, gets here. It hides its
					// separator while keeping its space and reveals the extra_space block below.
					RelativeLayout separator_trophies = (RelativeLayout) fragment_player_trophies_item.findViewById(R.id.separator_trophies);
					separator_trophies.setVisibility(View.INVISIBLE);
					
					FrameLayout extra_space = (FrameLayout) fragment_player_trophies_item.findViewById(R.id.extra_space);
					extra_space.setVisibility(View.VISIBLE);
				}
				
				// Trophies number
				TextView num_trophies = (TextView) fragment_player_trophies_item.findViewById(R.id.num_trophies);
				FontUtils.setCustomfont(mContext, num_trophies, "Roboto-Light");
				// Converted to a String so the count is shown as text and not read as a resource
				// id.
				num_trophies.setText(String.valueOf(currentTrophie.getNumTitle()));
				
				// Trophies name
				TextView name_competition = (TextView) fragment_player_trophies_item.findViewById(R.id.name_competition);
				FontUtils.setCustomfont(mContext, name_competition, "Roboto-Bold");
				name_competition.setText(currentTrophie.getName());
				
				// Trophies years and teams info
				TextView year_competition = (TextView) fragment_player_trophies_item.findViewById(R.id.year_competition);
				FontUtils.setCustomfont(mContext, year_competition, "Roboto-Regular");
				
				// The teams are the keys of the years map. They are copied into a list so they can
				// be sorted alphabetically, and the map's own order is not used.
				ArrayList<String> yearsArray =  new ArrayList<String>(currentTrophie.getYears().keySet());
				// Ordenamos los equipos
				Collections.sort(yearsArray,new StringComparator());
				
				String currentTrophieInfo = "";
				Iterator<String> iterator = yearsArray.iterator();
				while (iterator.hasNext()) {
					String team = iterator.next();
					
					// That team's years are printed in list order and are not sorted.
					ArrayList<String> currentYears = currentTrophie.getYears(team);
					int numYears = currentYears.size();
					for(int j=0; j<numYears; j++) {
						// Builds "Team (y1,...,yn)". For years 2010, 2012, 2014, j=0 adds "
						// (2010", j=1 adds ",2012" and j=2 adds ",2014)". For a single year 2010,
						// both branches fire at j=0 and give " (2010)".
						if(j==0 || j+1 >= numYears) {
							if(j==0) {
								team += " ("+currentYears.get(j);
							} 
							if(j+1 >= numYears) {
								
								if(numYears>1){
									team +=","+currentYears.get(j)+")";
								}else{
									team +=")";
								}
							}
							
						} else {
							team += ","+currentYears.get(j);
						}
					}
					
					// Entries are joined by a single space, which leaves a trailing space after
					// the last team. A team with an empty year list skips the loop and is printed
					// bare, without brackets.
					currentTrophieInfo += team+" ";
				}
				year_competition.setText(currentTrophieInfo);
				
				content_layout.addView(fragment_player_trophies_item);
			}
		} else { // Trophies info unavailable
			// The placeholder is made visible only in this branch, when there is nothing to list.
			LinearLayout no_information = (LinearLayout) generalView.findViewById(R.id.no_information);
			no_information.setVisibility(View.VISIBLE);
			
			TextView no_information_text = (TextView) generalView.findViewById(R.id.no_information_text);
			FontUtils.setCustomfont(mContext, no_information_text, "Roboto-Bold");
		}
	}
	
	public class StringComparator implements Comparator<Object> {
		public int compare(Object arg0, Object arg1) {
			String x = (String)arg0;
			String y = (String)arg1;
			
			// Plain String.compareTo, so the order is case-sensitive and capitals sort before
			// lower case, e.g. "B" comes before "a".
			return x.compareTo(y);
		}
	}
}
