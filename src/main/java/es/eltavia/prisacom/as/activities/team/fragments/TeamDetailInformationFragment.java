/*
 * Builds a team detail screen: a header with the team's name, foundation, stadium address and
 * buttons that open its website or stadium location, followed by a stats section browsed by year
 * and competition. onCreate reads the team from the arguments, and onViewCreated calls
 * configureView, which fills the header and then the stats. The year tabs are built once from the
 * sorted keys of the team's stats map. Picking a year rebuilds the strip of full-width competition
 * pages for that year and selects its first page. The arrows and the competition tabs move through
 * those pages, with currentCompetition tracking the page shown.
 */
package es.eltavia.prisacom.as.activities.team.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.team.Team;
import es.eltavia.prisacom.as.dao.model.team.TeamStats;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.TeamPalmaresComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TeamDetailInformationFragment extends Fragment {
	/**
	 * Application context taken in onCreate and used for fonts and dp conversion; onDestroy sets
	 * it to null.
	 */
	private Context 	mContext;
	/**
	 * Stays null when the arguments have no "team" entry; the header then leaves its texts unset
	 * and hides both buttons, and the stats section is hidden.
	 */
	private Team		currentTeam = null;

	//----------------------------------------------------------------------------------------------------------------
	// STATS
	//----------------------------------------------------------------------------------------------------------------
	private static final int			NUMYEARSINVIEW = 3;
	/**
	 * The year tabs are width / 3 wide, so three fit across the screen; each competition page is
	 * width / 1, a full screen. These divisors are also the scroll step per index.
	 */
	private static final int			NUMCOMPETITIONSINVIEW = 1;
	
	private View generalView;
	protected LayoutInflater 			inflater;
	
	/**
	 * Screen width in pixels, set in configureStats before any tab is built; every tab width and
	 * scroll offset derives from it, e.g. 1080 gives 360-pixel year tabs.
	 */
	private int 						width;
	
	/**
	 * Year keys in ascending string order; index i is the tab whose view id is 700 + i.
	 */
	private ArrayList<String> 			yearsArray;
	private LinearLayout 				yearLinear;
	private HorizontalScrollView 		yearViewPager;
	
	/**
	 * Competition keys of the selected year, rebuilt by configureSubHeader each time a year is
	 * chosen.
	 */
	private ArrayList<String> 			competitionsArray;
	private TeamStats 					currentStats;
	private LinearLayout 				competitionLinear;
	private HorizontalScrollView 		competitionHScroll;
	
	/**
	 * Index into competitionsArray of the page shown; setPrevCompetition and setNextCompetition
	 * keep it within 0 .. size - 1.
	 */
	private int currentCompetition;
	private RelativeLayout relContentStats;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
		// getArguments() is dereferenced directly, so the fragment must be created with an
		// arguments bundle, even one without "team".
		if(getArguments().containsKey("team"))
			currentTeam = (Team) getArguments().getSerializable("team");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept because the year tabs, competition headers and stat pages are inflated later,
		// outside this callback.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_team_information, container, false);
		return generalView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		configureView();
	}

	@Override 
	public void onDestroy(){ 
		super.onDestroy(); 
		mContext = null;
		generalView = null;

		if(yearViewPager!=null){
			yearViewPager.removeAllViews();
			yearViewPager = null;
		}
		if(yearLinear!=null){
			yearLinear.removeAllViews();
			yearLinear = null;
		}
		if(yearsArray!=null){
			yearsArray.clear();
			yearsArray=null;
		}

		currentStats = null;

		if(competitionsArray!=null){
			competitionsArray.clear();
			competitionsArray=null;
		}

		if(competitionLinear!=null){
			competitionLinear.removeAllViews();
			competitionLinear=null;
		}

		if(competitionHScroll!=null){
			competitionHScroll.removeAllViews();
			competitionHScroll=null;
		}

		if(relContentStats!=null){
			relContentStats.removeAllViews();
			relContentStats=null;
		}
	}
	
	/**
	 * The header comes first; the stats step then measures the screen and builds the tabs, which
	 * need generalView to be inflated already.
	 */
	private void configureView() {
		// Configure Header
		configureHeader();
		// Configure Stats
		configureStats();
	}

	private void configureHeader() {
		// DESCRIPTION
		if(currentTeam!=null){
			// Title
			TextView title_team = (TextView)generalView.findViewById(R.id.title_team);
			title_team.setText(currentTeam.getName());
			// Foundation
			RelativeLayout foundation = (RelativeLayout)generalView.findViewById(R.id.foundation);
			// Each description row is shown only when its value exists; a missing foundation or
			// stadium address collapses the row with GONE.
			if(currentTeam.getFundation()!=null){
				foundation.setVisibility(View.VISIBLE);
				TextView foundation_description = (TextView)foundation.findViewById(R.id.foundation_description);
				foundation_description.setText(currentTeam.getFundation());
			}else{
				foundation.setVisibility(View.GONE);
			}
			// Stadium
			RelativeLayout stadium = (RelativeLayout)generalView.findViewById(R.id.stadium);
			if(currentTeam.getEstadio()!=null && currentTeam.getEstadio().getAddress()!=null){
				stadium.setVisibility(View.VISIBLE);
				TextView stadium_description = (TextView)stadium.findViewById(R.id.stadium_description);
				stadium_description.setText(currentTeam.getEstadio().getAddress());
			}else{
				stadium.setVisibility(View.GONE);
			}
		}
		
		
		// BUTTONS
		LinearLayout web_button = (LinearLayout)generalView.findViewById(R.id.web_button);
		// The web button stays visible only for a non-empty web string; otherwise it is removed
		// from the layout rather than left without a listener.
		if(currentTeam != null && currentTeam.getWeb() != null && currentTeam.getWeb().length() > 0) {
			web_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					webAction();
				}
			});
		} else
			web_button.setVisibility(View.GONE);
		
		LinearLayout map_button = (LinearLayout)generalView.findViewById(R.id.map_button);
		// The map button depends only on a stadium being present, not on its address, so it can
		// show while the stadium row is hidden.
		if(currentTeam == null || currentTeam.getEstadio() == null)
			map_button.setVisibility(View.GONE);
		else {
			map_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mapAction();
						
				}
			});
		}
	}
	
	private void webAction() {
		// This opens getWeb(), the same field the button's visibility depends on.
		if(currentTeam.getWeb() != null && currentTeam.getWeb().length() > 0) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentTeam.getWeb()));
		startActivity(browserIntent);
		}
	}
	
	private void mapAction() {
		// Builds a geo URI from the stadium's coordinates as they print, e.g. lat 40.45 and lon
		// -3.69 give "geo:40.45,-3.69", which ACTION_VIEW hands to a maps application.
		String uri = "geo:" + currentTeam.getEstadio().getLat() + "," + currentTeam.getEstadio().getLon();
		
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
		        Uri.parse(uri));
		startActivity(intent);
	}
	
	/**
	 * Configure Stats section
	 */
	private void configureStats() {
		// Device width
		Point size = DimenUtils.getSize(getActivity().getWindowManager());
		// Must be set before loadStatsInformation, which divides it for tab widths.
		width = size.x;
		
		// STATS
		// Title
		TextView statsText = (TextView)generalView.findViewById(R.id.statsText);
		if(statsText!=null) FontUtils.setCustomfont(mContext, statsText, "Roboto-Bold");
		
		// TOP PAGE CONTROL
		ImageView buttonLeft = (ImageView)generalView.findViewById(R.id.buttonLeft);
		// The arrows only request a step; setPrevCompetition and setNextCompetition check the
		// bounds.
		buttonLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setPrevCompetition();
						
			}
		});
		ImageView buttonRight = (ImageView)generalView.findViewById(R.id.buttonRight);
		buttonRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setNextCompetition();
						
			}
		});
		
		// STATS YEAR VIEW
		yearLinear = (LinearLayout)generalView.findViewById(R.id.linear_tabs_years);
		yearViewPager = (HorizontalScrollView)generalView.findViewById(R.id.yearsTeamSroll);

		
		// STATS CONTENT
		competitionLinear = (LinearLayout)generalView.findViewById(R.id.linear_tabs_competition);
		competitionHScroll = (HorizontalScrollView)generalView.findViewById(R.id.competitionTeamSroll);
		// Competitions can only be changed through the buttons, not by swiping
		competitionLinear.setOnTouchListener(new View.OnTouchListener()
        {
          public boolean onTouch(View v, MotionEvent event) {
            return true;
          }
        });
		// Scrolling through smoothScrollTo in setCompetition still works, because it does not pass
		// through touch handling.
		competitionHScroll.setOnTouchListener(new View.OnTouchListener()
        {
          public boolean onTouch(View v, MotionEvent event) {
            return true;
          }
        });
		
		// Runs last because it needs width and the four container and scroll references found
		// above.
		loadStatsInformation();
		
	}
	
	/**
	 * Creates stats information
	 */
	private void loadStatsInformation() {
		// Stats are shown only when the team has at least one year key; otherwise the whole
		// linearStats block is hidden.
		if((currentTeam != null) && (currentTeam.getStats() !=null) && (currentTeam.getStats().keySet().size() > 0)){
			// Show stats
			setVisivility(View.VISIBLE);
			// TABS PREPARATION
			// ... Years
			LinearLayout.LayoutParams paramsGeneralTab = new LinearLayout.LayoutParams(width / NUMYEARSINVIEW, LinearLayout.LayoutParams.MATCH_PARENT);
			LinearLayout parent;
			RelativeLayout generalTab;
			// Years sort as strings, so "2012" comes before "2013", and the last index is taken as
			// the most recent. This ordering holds while all keys have the same number of digits.
			yearsArray = new ArrayList<String>(currentTeam.getStats().keySet());
			Collections.sort(yearsArray, new StringComparator());
  			// All tabs share one LayoutParams instance of width / 3. Each tab gets id 700 + i so
  			// resetYearTabs can find it again through generalView.
  			for(int i = 0; i < yearsArray.size(); i++) {
  				parent = yearLinear;
	  			generalTab = (RelativeLayout) inflater.inflate(R.layout.item_year, null);
				generalTab.setId(700+i);
				
				generalTab.setLayoutParams(paramsGeneralTab);
				
				parent.addView(generalTab);
				setUpYearButton(generalTab, yearsArray.get(i), i);
			}
			// Select the most recent year
			selectFirstYear(yearsArray.size() - 1);		
			
		} else {
			// Hide stats
			setVisivility(View.GONE);
		}
	}
	
	/**
	 * Control visivility of the stats section
	 * @param visibility
	 */
	private void setVisivility(int visibility) {
		// Toggles the whole stats block, including its title, arrows and both strips.
		generalView.findViewById(R.id.linearStats).setVisibility(visibility);		
	}

	/**
	 * The click listener captures the tab's index, so setYear later maps it back to yearsArray.
	 */
	private void setUpYearButton(RelativeLayout generalTab,String tabText, final int position) {
		Button button1 = (Button) generalTab.findViewById(R.id.button);
		button1.setText(tabText);
		FontUtils.setCustomfont(mContext, generalTab.findViewById(R.id.button), "Roboto-Light");
		button1.setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View v) { 
				setYear(position);
			}
		});
	}	
	
	/**
	 * Highlights the tab at position in red and turns every other year tab gray, so exactly one
	 * looks selected.
	 */
	private void resetYearTabs(int position) {
		RelativeLayout generalTab;
		
		for(int i = 0; i < yearsArray.size(); i++) {
			generalTab = (RelativeLayout)generalView.findViewById(700+i);
			if(position != i) {
				// Reset tab
				((TextView)generalTab.findViewById(R.id.button)).setTextColor(getResources().getColor(R.color.medium_gray));
			} else 
				// Highlight selected tab
				((TextView)generalTab.findViewById(R.id.button)).setTextColor(getResources().getColor(R.color.red));
		}
	}
	
	/**
	 * Scrolls so the chosen tab sits in the middle of the three visible ones. With width 1080 and
	 * 5 years, position 2 scrolls to 360 × 1 = 360 and position 0 scrolls to 0. Position 4 asks
	 * for 1440, which the scroll view clamps to its maximum of 1800 − 1080 = 720.
	 */
	private void setYear(int position) {
		if (position >= 0) {
			// Reset Tabs
			resetYearTabs(position);
			
			// Position tab
			if ((position == 0) || (position == (yearsArray.size() - 1)))
				yearViewPager.smoothScrollTo((width / NUMYEARSINVIEW) * position, yearViewPager.getScrollY());
			else
				yearViewPager.smoothScrollTo((width / NUMYEARSINVIEW) * (position - 1), yearViewPager.getScrollY());
			
			// The old competition pages are removed before the new year's pages are added;
			// otherwise they would be appended after them.
			resetSubHeader();
			configureSubHeader(yearsArray.get(position));
			// A new year always starts on its first competition, which also resets the arrows and
			// the page scroll.
			setCompetition(0);				
		}
	}
	
	/**
	 * Same as setYear, but the scroll waits for the first global layout, because before layout the
	 * scroll view has no size and the scroll would have no effect. The listener removes itself, so
	 * it scrolls only once. The API 16 check picks the removal method available on the running
	 * platform.
	 */
	private void selectFirstYear(final int position) {
		if (position >= 0) {
			// Highlight selected tab
			resetYearTabs(position);
			
			final ViewTreeObserver vto1 = yearViewPager.getViewTreeObserver();
			vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
				@SuppressLint("NewApi")
				@Override 
				public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT >= 16)
						yearViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					else
						yearViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					
					// Position tab
					if ((position == 0) || (position == (yearsArray.size() - 1))) 
						yearViewPager.smoothScrollTo(position * (width / NUMYEARSINVIEW), yearViewPager.getScrollY());
					else 
						yearViewPager.smoothScrollTo((position - 1) * (width / NUMYEARSINVIEW), yearViewPager.getScrollY());						
				}
			});
			
			resetSubHeader();
			configureSubHeader(yearsArray.get(position));
			setCompetition(0);			
		}
	}
	
	/**
	 * Empties only the competition container; the year tabs are kept.
	 */
	private void resetSubHeader() {
		competitionLinear.removeAllViews();			
	}
	
	/**
	 * For each competition, builds one full-width page: a header tab on top and the stats view
	 * below it, with 10 dp margins above and below. It also sets currentStats, which
	 * getContentView reads, so the year's stats must be loaded before the pages are built. The
	 * order of the pages comes from TeamPalmaresComparator.
	 */
	private void configureSubHeader(String currentYear) {
		LinearLayout parent;
		
		// TABS PREPARATION
		LinearLayout.LayoutParams paramsGeneralTab = new LinearLayout.LayoutParams(width / NUMCOMPETITIONSINVIEW, LinearLayout.LayoutParams.MATCH_PARENT);
		paramsGeneralTab.topMargin = DimenUtils.getRegularPixelFromDp(mContext, 10);
		paramsGeneralTab.bottomMargin = DimenUtils.getRegularPixelFromDp(mContext, 10);
		currentStats = currentTeam.getStatYear(currentYear);
		competitionsArray = new ArrayList<String>(currentStats.getStats().keySet());
		Collections.sort(competitionsArray, new TeamPalmaresComparator());
		for(int i = 0; i < competitionsArray.size(); i++) {
			
			parent = competitionLinear;
			RelativeLayout generalTab = getContentHeader(i);
			RelativeLayout.LayoutParams paramsData = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			paramsData.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// BELOW refers to the header's id, so getContentHeader must assign that id before this
			// rule is added.
			paramsData.addRule(RelativeLayout.BELOW, generalTab.getId());
			
			LinearLayout data = getContentView(competitionsArray.get(i));
			
			RelativeLayout rel = new RelativeLayout(mContext);
	  		rel.setLayoutParams(paramsGeneralTab);
	  		rel.addView(generalTab);
	  		rel.addView(data, paramsData);
			
			// The page's index in competitionLinear equals i, which is what lets setCompetition
			// scroll to it by index × width.
			parent.addView(rel);
			setUpCompetitionButton(generalTab,competitionsArray.get(i), i);
			
		}		
	}
	
	
	/**
	 * Reuses the year-tab layout for the competition header. Its id is 500 + i, distinct from the
	 * year tabs' 700 + i while each list has fewer than 200 entries, so findViewById on
	 * generalView can tell them apart.
	 */
	private RelativeLayout getContentHeader(int i) {
		RelativeLayout generalTab;
		
		generalTab = (RelativeLayout) inflater.inflate(R.layout.item_year, null);
		generalTab.setId(500+i);
		
		return generalTab;
	}
	
	/**
	 * Fills one stats page with goals, matches played, won, drawn and lost, and yellow and red
	 * cards for comp, all read from currentStats. Labels use the bold font and values the light
	 * one.
	 */
	private LinearLayout getContentView(String comp) {
		LinearLayout data = (LinearLayout) inflater.inflate(R.layout.item_team_palmares, null);
		TextView golesText = (TextView)data.findViewById(R.id.golesText);
		FontUtils.setCustomfont(mContext, golesText, "Roboto-Light");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.golesLabel), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.partJugLabel), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.tarjetasAmLabel), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.tarjetasRoLabel), "Roboto-Bold");		
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.partGanLabel), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.partEmpLabel), "Roboto-Bold");
		FontUtils.setCustomfont(mContext, (TextView)data.findViewById(R.id.partPerLabel), "Roboto-Bold");
		golesText.setText(String.valueOf(currentStats.getGolesAFavor(comp)));
		
		TextView partJugText = (TextView)data.findViewById(R.id.partJugText);
		FontUtils.setCustomfont(mContext, partJugText, "Roboto-Light");
		partJugText.setText(String.valueOf(currentStats.getPartidosJugados(comp)));
		
		TextView partGanText = (TextView)data.findViewById(R.id.partGanText);
		FontUtils.setCustomfont(mContext, partGanText, "Roboto-Light");
		partGanText.setText(String.valueOf(currentStats.getPartidosGanados(comp)));
		
		TextView partEmpText = (TextView)data.findViewById(R.id.partEmpText);
		FontUtils.setCustomfont(mContext, partEmpText, "Roboto-Light");
		partEmpText.setText(String.valueOf(currentStats.getPartidosEmpatados(comp)));
		
		TextView partPerText = (TextView)data.findViewById(R.id.partPerText);
		FontUtils.setCustomfont(mContext, partPerText, "Roboto-Light");
		partPerText.setText(String.valueOf(currentStats.getPartidosPerdidos(comp)));
		
		TextView tarjetasAmText = (TextView)data.findViewById(R.id.tarjetasAmText);
		FontUtils.setCustomfont(mContext, tarjetasAmText, "Roboto-Light");
		tarjetasAmText.setText(String.valueOf(currentStats.getTarjetasAmarillas(comp)));
		
		TextView tarjetasRoText = (TextView)data.findViewById(R.id.tarjetasRoText);
		FontUtils.setCustomfont(mContext, tarjetasRoText, "Roboto-Light");
		tarjetasRoText.setText(String.valueOf(currentStats.getTarjetasRojas(comp)));
		
		return data;
	}
	
	/**
	 * Works like setUpYearButton, but the captured index selects a competition page in the current
	 * year.
	 */
	private void setUpCompetitionButton(RelativeLayout generalTab,String competitionText, final int position) {
		Button button1 = (Button) generalTab.findViewById(R.id.button);
		button1.setText(competitionText);
		FontUtils.setCustomfont(mContext, generalTab.findViewById(R.id.button), "Roboto-Light");
		button1.setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View v) { 
				setCompetition(position);
			}
		});
	}	
	
	/**
	 * Updates the index, the tab colors and the arrows, then scrolls one full page per index. With
	 * width 1080, position 2 scrolls to 2160.
	 */
	protected void setCompetition(int position) {
		currentCompetition = position;
		resetCompetitionTabs(currentCompetition);		
		setButtonsVisibility(currentCompetition);
		competitionHScroll.smoothScrollTo((width/NUMCOMPETITIONSINVIEW) * currentCompetition, competitionHScroll.getScrollY());
	}
	
	/**
	 * Reads currentCompetition rather than its parameter; setCompetition passes the same value.
	 * With 3 competitions, index 0 hides only the left arrow, index 2 hides only the right, and a
	 * single competition hides both. INVISIBLE keeps the arrows' space, so the header does not
	 * shift.
	 */
	private void setButtonsVisibility(int position) {
		// Show or hide left button
		if (currentCompetition > 0)
			((ImageView)generalView.findViewById(R.id.buttonLeft)).setVisibility(View.VISIBLE);
		else 
			((ImageView)generalView.findViewById(R.id.buttonLeft)).setVisibility(View.INVISIBLE);
		
		// Show or hide right button
		if (currentCompetition < (competitionsArray.size() - 1))
			((ImageView)generalView.findViewById(R.id.buttonRight)).setVisibility(View.VISIBLE);
		else 
			((ImageView)generalView.findViewById(R.id.buttonRight)).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Does nothing on the first page, so repeated taps cannot go below 0.
	 */
	public void setPrevCompetition() {
		if (currentCompetition > 0)
			setCompetition(currentCompetition - 1);
	}
	
	/**
	 * Does nothing on the last page, so repeated taps cannot go past the end of the current year's
	 * list.
	 */
	public void setNextCompetition() {
		if (currentCompetition < (competitionsArray.size() - 1))
			setCompetition(currentCompetition + 1);
	}
	
	/**
	 * Same coloring as resetYearTabs, over the header ids 500 + i of the current year's pages.
	 */
	private void resetCompetitionTabs(int position) {
		RelativeLayout generalTab;
		
		for(int i = 0; i < competitionsArray.size(); i++) {
			generalTab = (RelativeLayout)generalView.findViewById(500+i);
			if(position != i) {
				// Reset tab
				((TextView)generalTab.findViewById(R.id.button)).setTextColor(getResources().getColor(R.color.medium_gray));
			} else 
				// Highlight selected tab
				((TextView)generalTab.findViewById(R.id.button)).setTextColor(getResources().getColor(R.color.red));
		}
	}
	
	/**
	 * Plain natural String order; the raw Comparator type is why both arguments are cast.
	 */
	public class StringComparator implements Comparator {
		 
		@Override
		public int compare(Object string1, Object string2) {
			return ((String) string1).compareTo((String) string2);
	   	}
	}	
}
