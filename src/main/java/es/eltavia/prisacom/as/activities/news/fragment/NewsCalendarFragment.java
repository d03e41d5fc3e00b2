/*
 * Shows a scrollable calendar of matches, taken from the NewsDAO singleton for this fragment's
 * url, as one flat list. loadInformation uses the phases already cached for the url if there are
 * any. Otherwise it starts the refresh animation and registers the fragment as a listener before
 * asking for remote data. The success and failure callbacks unregister the listener, then either
 * fill the list or show the error container. CalendarAdapter turns each list position into a match
 * by walking phases, then day indexes, then groups. It reads the shared fases and multifases
 * fields of the fragment.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.calendar.Day;
import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.model.calendar.Grupo;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.MatchPlayer;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NewsCalendarFragment extends NewsFragment implements NewsDAO.NewsDAOCalendarListener{ 


	/**
	 * Created in configureView, so any later fill needs configureView to have run first.
	 */
	private CalendarAdapter 	calendarAdapter = null;
	private SwipeRefreshLayout 	swipeRefreshLayout = null;
	private ListView 			refreshableContentView = null;
	/**
	 * Phases as cached by NewsDAO for the current url; stays null until fillInformationAction
	 * runs.
	 */
	private ArrayList<Fase>		fases;
	/**
	 * True when there is more than one phase; day headers then start with the phase name.
	 */
	private boolean				multifases = false;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_news_calendar_section, container, false);
		return generalView;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Stops the DAO from calling back into a fragment that is no longer visible while a
		// request is still pending.
		NewsDAO.getInstance(mContext).removeCalendarListener(this);
	}
	
	protected void configureView() {
		super.configureView();
		errorContainer = getErrorContainer();
		
		refreshableContentView = (ListView) generalView.findViewById(R.id.calendarPullScroll);
		refreshableContentView.setDivider(null);
		refreshableContentView.setClickable(false);
		refreshableContentView.setCacheColorHint(0);
		refreshableContentView.setVerticalScrollBarEnabled(false);
		
		// Runs before fases is loaded in the usual flow, so getSelection returns 0 here; the real
		// scroll target is set again in fillInformationCalendar.
		refreshableContentView.setSelection(getSelection());
		
		calendarAdapter = new CalendarAdapter();
		refreshableContentView.setAdapter(calendarAdapter);
		configureSwipeLoader();
	}

	private void configureSwipeLoader(){
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			public void onRefresh() {
				// A pull to refresh always asks the DAO again, even when phases are already
				// cached.
				updateInformation();
			}
			
		});

		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}
	
	protected void stopAnimation() {
		super.stopAnimation();
		// Guards against stopAnimation being called before configureSwipeLoader has found the
		// layout.
		if (swipeRefreshLayout != null){
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	public void loadInformation() {
		super.loadInformation();
		// A non-null cache for this url is shown at once with no network request and no animation.
		if (NewsDAO.getInstance(mContext).getCalendarFases(url) != null){
			fillInformationAction();
		}else{
			startAnimation();
			updateInformation();
		}
	}

	private void updateInformation() {	
		// The listener is registered before the request, so the success or failure callback can
		// reach this fragment.
		NewsDAO.getInstance(mContext).addCalendarListener(this);
		NewsDAO.getInstance(mContext).getCalendarInfo(url);
	}

	private void fillInformationCalendar(){
		// Computed on each fill, so a reload that brings a different number of phases updates the
		// header style.
		multifases = fases.size() > 1;
		calendarAdapter.notifyDataSetChanged();
		// Scrolling happens after the adapter is notified, so the list counts the new rows before
		// it jumps to the default match.
		refreshableContentView.setSelection(getSelection());
	}
	
	/**
	 * Adds up getNumMatches of every phase before the first one that is both active and default,
	 * then adds the offset inside that phase. If no phase qualifies, the result is the total of
	 * all phases.
	 */
	private int getSelection(){
		int position = 0;
		
		if(fases != null && fases.size() > 0){
			for(Fase currentFase:fases){
				if(currentFase.isActive()&&currentFase.isDefecto()){
					// The break stops the loop, so phases after the default one never add to the
					// position.
					position += getSelectionOnePhaseManyGroups(currentFase);
					break;
				}else{
					position += currentFase.getNumMatches();
				}
			}
		}
		
		return position;
	}
	
	/**
	 * Walks day indexes using group 0's day list and sums the matches of every group for each
	 * earlier day. It stops at the first day of group 0 flagged as default and returns that sum
	 * plus one. Example: two groups with 3 and 2 matches on day 0, and day 1 flagged default, give
	 * 3 + 2 + 1 = 6.
	 */
	private int getSelectionOnePhaseManyGroups(Fase currentFase){
		int position = 0;
		if(currentFase.getGrupos().get(0).getJornadas()!=null){
			int numDays = currentFase.getGrupos().get(0).getJornadas().size();
			
			for(int i=0;i<numDays;i++){
				Day currentDay = currentFase.getGrupos().get(0).getJornada(i);
				int numGroups = currentFase.getGrupos().size();
				for(int j=0;j<numGroups;j++){
					// The flag is read from group 0's day, not group j's, so a default day returns
					// on j == 0 before any group of that day is counted.
					if(currentDay.isDefecto()){
						position++;
						return position;
					}else{
						Grupo currentGrupo =  currentFase.getGrupos().get(j);
						// Groups with fewer days than group 0 are skipped for the days they lack.
						if(currentGrupo.getJornadas().size()>i){
							if(currentGrupo.getJornada(i).getMatches()!=null){
								position += currentGrupo.getJornada(i).getMatches().size();
							}
						}
					}
				}
			}
		}
		return position;
	}
	
	public void onSuccessCalendarRemoteNews() {
		// Unregistered first, so a later refresh registers again without adding a duplicate
		// listener.
		NewsDAO.getInstance(mContext).removeCalendarListener(this);
		fillInformationAction();
		stopAnimation();
	}

	private void fillInformationAction(){
		// Re-reads the DAO cache rather than data passed in, so cached and freshly loaded results
		// take the same path.
		fases = NewsDAO.getInstance(mContext).getCalendarFases(url);
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		fillInformationCalendar();
	}
	
	public void onFailureCalendarRemoteNews() {
		NewsDAO.getInstance(mContext).removeCalendarListener(this);
		// Hides the list and shows the error view in its place; the old fases stay in memory.
		this.swipeRefreshLayout.setVisibility(View.GONE);
		this.errorContainer.setVisibility(View.VISIBLE);
		stopAnimation();
	}
	
	/**
	 * Caches the row's subviews in the view tag; numDay and dateDay are only filled for header
	 * rows.
	 */
	static class ViewHolder {
		public TextView numDay;
		public TextView dateDay;
        public TextView resultTeamLeft;
        public TextView resultTeamRight;
        public TextView resultText;
		public TextView resultState;
		public LinearLayout resultContainer;
		public LinearLayout listTVs;
	}
	
    /**
     * An inner class, so it reads the fragment's fases, multifases, inflater and mContext
     * directly.
     */
    class CalendarAdapter extends BaseAdapter {
    	
        private static final int			NORMAL_TYPE = 0;
        private static final int			FIRST_TYPE = 1;
        private static final int			TOTAL_TYPE = 2;
        /**
         * Stays at -1 until the first notifyDataSetChanged, and getCount reports 0 in that state.
         */
        private int 			size = -1;
     	private SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
     	private SimpleDateFormat formatterHour = new SimpleDateFormat("HH:mm",Locale.getDefault());
     	/**
     	 * Taken from the first phase and passed to the detail screen on every click, whichever
     	 * phase the row belongs to.
     	 */
     	private String sportName;
     	
     	public CalendarAdapter(){
     	}
     	
 		@Override
 		public int getItemViewType(int position) {
     		int viewType = NORMAL_TYPE;
     		for(Fase fase:fases){
     			// The number of days comes from group 0 alone, and every other group is indexed
     			// with the same day index.
     			int nJornadas = fase.getGrupo(0).getJornadas().size();
     			for(int j=0;j<nJornadas;j++){
     				for(int k=0;k<fase.getGrupos().size();k++){
     					Day jornada = fase.getGrupo(k).getJornada(j);
     					if (jornada.getMatches().size() > position){
     						if (position == 0 && k==0){
     							viewType = FIRST_TYPE;
     						}
     						return viewType;
     					}
     					// The parameter is reused as the remaining offset into the later days.
     					position -= jornada.getMatches().size();
     				}
     			}
     		}
     		return viewType;
     	}
 		
 		@Override
 		public Match getItem(int position) {

 			for(Fase fase:fases){
     			int nJornadas = fase.getGrupo(0).getJornadas().size();
     			for(int j=0;j<nJornadas;j++){
     				for(Grupo grupo:fase.getGrupos()){
     					Day jornada = grupo.getJornada(j);
     					if (jornada.getMatches().size() > position){
     						return jornada.getMatches().get(position);
     					}
     					position -= jornada.getMatches().size();
     				}
     			}
     		}
     		return null;
 		}
     	
     	/**
     	 * Same walk as getItem; returns the phase whose range holds the position, which the
     	 * multi-phase header uses.
     	 */
     	private Fase getFase(int position) {

 			for(Fase fase:fases){
     			int nJornadas = fase.getGrupo(0).getJornadas().size();
     			for(int j=0;j<nJornadas;j++){
     				for(Grupo grupo:fase.getGrupos()){
     					Day jornada = grupo.getJornada(j);
     					if (jornada.getMatches().size() > position){
     						return fase;
     					}
     					position -= jornada.getMatches().size();
     				}
     			}
     		}
     		return null;
 		}
     	
     	/**
     	 * Same walk as getItem; returns the day whose matches hold the position, for the header's
     	 * number and date.
     	 */
     	private Day getJornada(int position) {
     		
     		
 			for(Fase fase:fases){
     			int nJornadas = fase.getGrupo(0).getJornadas().size();
     			for(int j=0;j<nJornadas;j++){
     				for(Grupo grupo:fase.getGrupos()){
     					Day jornada = grupo.getJornada(j);
     					if (jornada.getMatches().size() > position){
     						return jornada;
     					}
     					position -= jornada.getMatches().size();
     				}
     			}
     		}
     		return null;
 		}
 		
     	@Override
     	public void notifyDataSetChanged() {
     		super.notifyDataSetChanged();
     		// Recalculates the row count and sport name from fases each time the adapter is told
     		// the data changed.
     		calculateTotal();
     	}
     	
     	private void calculateTotal(){
     		size = 0;
     		if(fases != null && fases.size() > 0){
     			this.sportName = fases.get(0).getSport();
     			for(Fase currentFase:fases){
     				// The total comes from each phase's own getNumMatches, while the position
     				// walks count day lists; both have to agree for every position to map to a
     				// match.
     				size += currentFase.getNumMatches();
     			}
     		}
     	}
     	
 		@Override
 		public int getViewTypeCount() {
 			// Two row layouts, the header row and the plain row, matching the two values
 			// getItemViewType returns.
 			return TOTAL_TYPE;
 		}
 		
     	@Override
     	public int getCount() {
     		return size<0?0:size;
     	}

     	@Override
     	public long getItemId(int position) {
     		// Every row reports id 0, so rows cannot be told apart by id.
     		return 0;
     	}

     	@SuppressLint("NewApi")
     	@Override
     	public View getView(int position, View convertView, ViewGroup parent) {
     		final Match item;
     		int type = getItemViewType(position);
     		ViewHolder holder = null;
     		// A recycled view always has the right layout for this type, because the list only
     		// reuses views of the same view type.
     		if (convertView == null) {
     			holder = new ViewHolder();
     			switch(type){
     			case FIRST_TYPE:
     				convertView = inflater.inflate(R.layout.item_list_calendar_first, null);
     				holder.numDay = (TextView)convertView.findViewById(R.id.numDay);
    				FontUtils.setCustomfont(mContext, holder.numDay, "Roboto-Bold");
    				holder.dateDay = (TextView)convertView.findViewById(R.id.dateDay);
    				FontUtils.setCustomfont(mContext, holder.dateDay, "Roboto-Regular");
    				break;
     			case NORMAL_TYPE:
     				convertView = inflater.inflate(R.layout.item_list_calendar, null);
     				break;
     			}
     			holder.resultTeamLeft  = (TextView)convertView.findViewById(R.id.resultTeamLeft);
    			FontUtils.setCustomfont(mContext, holder.resultTeamLeft, "Roboto-Bold");
    			holder.resultTeamRight = (TextView)convertView.findViewById(R.id.resultTeamRight);
	 			FontUtils.setCustomfont(mContext, holder.resultTeamRight, "Roboto-Bold");
	 			holder.resultText = (TextView)convertView.findViewById(R.id.resultText);
	 			FontUtils.setCustomfont(mContext, holder.resultText, "Roboto-Bold");
	 			holder.resultState = (TextView)convertView.findViewById(R.id.resultState);
	 			FontUtils.setCustomfont(mContext, holder.resultState, "Roboto-Bold");
	 			holder.resultContainer = (LinearLayout)convertView.findViewById(R.id.resultContainer);
	 			holder.listTVs = (LinearLayout)convertView.findViewById(R.id.listTVs);
	 			
     			convertView.setTag(holder);
     		}else{
     			holder = (ViewHolder)convertView.getTag();
     		}
     		switch(type){
     			case FIRST_TYPE:
     				Day jornada =  getJornada(position);
     				holder.numDay.setText(String.valueOf(jornada.getNumDay()));
    				String text = new StringBuilder("Jornada ").append(jornada.getNumDay()).append(" - (").append(jornada.getDate()).append(")").toString();
     				if (multifases){
     					Fase fase = getFase(position);
     					text = new StringBuilder(String.valueOf(fase.getName())).append(" ").append(text).toString();
     				}
    				// There is no break here on purpose: the header case falls through into the
    				// empty normal case.
    				holder.dateDay.setText(text); 
     			case NORMAL_TYPE:
     				break;
     		}
     		item =  getItem(position);
     		if (item.getLocalPlayers().size() > 0){
     			holder.resultTeamLeft.setText(item.getLocalPlayers().get(0).getTeamName());
     		}
			// Markers are read for every state and also pick the bold team below.
			final int localMarker = item.getLocalTeamMarker();
     		if (item.getAwayPlayers().size() > 0){
     			holder.resultTeamRight.setText(item.getAwayPlayers().get(0).getTeamName());
     		}
			final int awayMarker = item.getAwayTeamMarker();
			if (item.getState().equalsIgnoreCase("post")){
				DrawableUtils.setBackGround(holder.resultContainer, getResources().getDrawable(R.drawable.enjuego_icn_cajafinalizado));
				holder.resultText.setTextColor(getResources().getColor(R.color.results_playing_resultstate));
				// The score is written only when both markers are zero or more.
				if (localMarker >= 0 && awayMarker >= 0){
					holder.resultText.setText(new StringBuilder().append(localMarker).append(" - ").append(awayMarker).toString());
				}
				holder.resultState.setTextColor(getResources().getColor(R.color.results_playing_resultstate));
				holder.resultState.setText("Terminado");
			}else if (item.getState().equalsIgnoreCase("during")){
				DrawableUtils.setBackGround(holder.resultContainer, getResources().getDrawable(R.drawable.enjuego_icn_cajadirecto));
				holder.resultText.setTextColor(getResources().getColor(R.color.white));
				if (localMarker >= 0 && awayMarker >= 0){
					holder.resultText.setText(new StringBuilder().append(localMarker).append(" - ").append(awayMarker).toString());
				}
				holder.resultState.setTextColor(getResources().getColor(R.color.white));
				holder.resultState.setText("EnJuego");
			}else if (item.getState().equalsIgnoreCase("prev")){
				DrawableUtils.setBackGround(holder.resultContainer, getResources().getDrawable(R.drawable.enjuego_icn_cajaproximo));
				holder.resultText.setTextColor(getResources().getColor(R.color.white));
				holder.resultState.setTextColor(getResources().getColor(R.color.white));
				if (item.getDate() != null){
					// The date is a count of seconds; multiplying by 1000 gives milliseconds for
					// SimpleDateFormat, e.g. 1500000000 becomes 1500000000000.
					holder.resultText.setText(new StringBuilder().append(formatterHour.format(Long.valueOf(item.getDate())*1000)).append(" h").toString());
					holder.resultState.setText(formatterDate.format(Long.valueOf(item.getDate())*1000));
					
				}
			}
     		// The team with the higher marker gets the bold font; on a tie both get the regular
     		// font.
     		if (localMarker > awayMarker){
     			FontUtils.setCustomfont(mContext, holder.resultTeamLeft, "Roboto-Bold");
     			FontUtils.setCustomfont(mContext, holder.resultTeamRight, "Roboto-Regular");
     		}else if(localMarker < awayMarker){
     			FontUtils.setCustomfont(mContext, holder.resultTeamLeft, "Roboto-Regular");
     			FontUtils.setCustomfont(mContext, holder.resultTeamRight, "Roboto-Bold");
     		}else{
     			FontUtils.setCustomfont(mContext, holder.resultTeamLeft, "Roboto-Regular");
     			FontUtils.setCustomfont(mContext, holder.resultTeamRight, "Roboto-Regular");
     		}
     		
     		paintTVs(item.getTelevisiones(), holder.listTVs);
     			
     		View vertical_separator_TV = convertView.findViewById(R.id.vertical_separator_TV);
     		LinearLayout show_detail = (LinearLayout) convertView.findViewById(R.id.show_detail);
     		
     		// Both views are only changed when the inflated layout contains them.
     		if ((vertical_separator_TV != null) && (show_detail != null)){
	 			if (item.getDataLink() != null && item.getDataLink().length() > 0 ){
	 				vertical_separator_TV.setVisibility(View.VISIBLE);
	 				show_detail.setVisibility(View.VISIBLE);
	 			} else {
	 				vertical_separator_TV.setVisibility(View.GONE);
	 				show_detail.setVisibility(View.GONE);
	 			}
     		}
     		
     		ImageView background_cell = (ImageView) convertView.findViewById(R.id.background_cell);
     		ImageView background_cell_one_line = (ImageView) convertView.findViewById(R.id.background_cell_one_line);
     		RelativeLayout extra_info_layout = (RelativeLayout) convertView.findViewById(R.id.extra_info_layout);
     		
     		// With no TV channels and no data link, the row uses the single-line background and
     		// hides the extra info area.
     		if ((item == null || item.getTelevisiones() == null || item.getTelevisiones().size() == 0) 
     				&& (item.getDataLink() == null || item.getDataLink().length() == 0)){
     			background_cell.setVisibility(View.GONE);
     			extra_info_layout.setVisibility(View.GONE);
     			background_cell_one_line.setVisibility(View.VISIBLE);
     		} else {
     			background_cell.setVisibility(View.VISIBLE);
     			extra_info_layout.setVisibility(View.VISIBLE);
     			background_cell_one_line.setVisibility(View.GONE);
     		}
     			
     		// A new listener is set on every bind, so a recycled row opens the match it currently
     		// shows.
     		convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					goToDetail(item, sportName);
				}
			});
     		return convertView;
     	}
     }
}
