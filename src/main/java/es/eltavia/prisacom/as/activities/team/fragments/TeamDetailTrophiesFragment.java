/*
 * Shows a team's trophy list. onCreate reads a serialized Team from the fragment arguments under
 * "team", onCreateView inflates the layout and keeps the inflater, and onViewCreated builds one
 * inflated row per trophy into the content layout. With no team or an empty trophy list, a
 * no-information panel is shown instead. Each trophy's years are sorted as strings and joined with
 * commas.
 */
package es.eltavia.prisacom.as.activities.team.fragments;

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
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.dao.model.team.TituloTeam;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TeamDetailTrophiesFragment extends Fragment{

	private View generalView;
	
	/** Context for loading resources */
	private Context mContext;
	
	/** Inflater */
	protected LayoutInflater inflater;
	
	/** Team whose trophies are shown */
	private Team currentTeam = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is used for every font lookup in configureView and is set to
		// null again in onDestroy.
		mContext = getActivity().getApplicationContext();
		// Load team
		if(getArguments().containsKey("team")) {
			// Without a "team" argument, currentTeam stays null, which configureView treats the
			// same as having no trophies.
			currentTeam = (Team)getArguments().getSerializable("team");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		generalView = inflater.inflate( R.layout.fragment_team_trophies, container, false );
		return generalView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// configureView runs here because it looks up views in generalView, which is only set once
		// onCreateView has returned.
		configureView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mContext = null;
		generalView = null;
	}
	
	/**
	 * Configurar la vista para generar todos los trofeos
	 */
	private void configureView() {
		TextView trophies_title = (TextView) generalView.findViewById(R.id.trophies_title);
		FontUtils.setCustomfont(mContext, trophies_title, "Roboto-Bold");
		// Trophies area
		LinearLayout content_layout = (LinearLayout) generalView.findViewById(R.id.content_layout);
		// A null team, a null trophy list or an empty one all show the no-information panel and
		// return early, so no rows are added.
		if(currentTeam==null || currentTeam.getPalmares()==null || currentTeam.getPalmares().size()<=0){
			LinearLayout no_information = (LinearLayout) generalView.findViewById(R.id.no_information);
			no_information.setVisibility(View.VISIBLE);
			TextView year_competition = (TextView) generalView.findViewById(R.id.no_information_text);
			FontUtils.setCustomfont(mContext, year_competition, "Roboto-Bold");
			return;
		}
		// Add trophies
		int numTrophies = currentTeam.getPalmares().size();
		for (int i = 0; i < numTrophies; i++) {
			TituloTeam currentTrophie = currentTeam.getPalmares().get(i);
			RelativeLayout fragment_player_trophies_item = (RelativeLayout) inflater.inflate(R.layout.fragment_player_trophies_item, null);
			// Hide separator on the last item
			if((i+1)>=numTrophies){
				RelativeLayout separator_trophies = (RelativeLayout) fragment_player_trophies_item.findViewById(R.id.separator_trophies);
				separator_trophies.setVisibility(View.INVISIBLE);
				FrameLayout extra_space = (FrameLayout) fragment_player_trophies_item.findViewById(R.id.extra_space);
				extra_space.setVisibility(View.VISIBLE);
			}
			// Num trophies
			TextView num_trophies = (TextView) fragment_player_trophies_item.findViewById(R.id.num_trophies);
			FontUtils.setCustomfont(mContext, num_trophies, "Roboto-Light");
			num_trophies.setText(String.valueOf(currentTrophie.getNumTitle()));
			// Name of the competition
			TextView name_competition = (TextView)fragment_player_trophies_item.findViewById(R.id.name_competition);
			FontUtils.setCustomfont(mContext, name_competition, "Roboto-Bold");
			name_competition.setText(currentTrophie.getName());
			// Year of the competition
			TextView year_competition = (TextView)fragment_player_trophies_item.findViewById(R.id.year_competition);
			FontUtils.setCustomfont(mContext, year_competition, "Roboto-Regular");
			ArrayList<String> yearsArray = currentTrophie.getYear();
			
			// When a trophy has no year list, the year text keeps whatever the layout gives it.
			if(yearsArray!=null){
				// The list is sorted in place in string order, so "2014", "1998", "2003" become
				// "1998, 2003, 2014"; years of different lengths would not sort numerically.
				Collections.sort(yearsArray, new StringComparator());
				String currentTrophieInfo = "";
				int numYears = yearsArray.size();
				for (int j = 0; j < numYears; j++) {
					String currentYear = yearsArray.get(j);
					// The first year goes in bare and each later one is prefixed with ", ", so the
					// text has no leading or trailing separator.
					if(j==0){
						currentTrophieInfo += currentYear;
					} else {
						currentTrophieInfo += ", "+currentYear;
					}
				}
				year_competition.setText(currentTrophieInfo);
			}
			// Add trophy to the content layout
			content_layout.addView(fragment_player_trophies_item);
		}
	}
	
	/**
	 * Compara cadenas para ordenar los años de una competicion
	 */
	public class StringComparator implements Comparator{
	    public int compare(Object obj1, Object obj2)
	    {
	        // Both arguments are cast to String, so a list element of any other type throws
	        // ClassCastException during the sort.
	        return ((String)obj1).compareTo((String)obj2);
	    }
	}
	
}
