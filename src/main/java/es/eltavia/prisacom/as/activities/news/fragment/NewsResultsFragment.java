/*
 * Shows one competition phase's match results in a list, loading them through the NewsDAO
 * singleton under the fragment's url. loadInformation uses a phase the DAO already holds if there
 * is one; otherwise it starts the loading animation, registers the fragment as results listener
 * and asks for remote data. The success and failure callbacks unregister the fragment, switch
 * between the list and the error container, and stop both animations. The inner adapter flattens
 * the phase into one row sequence, jornada by jornada and, within each jornada, group by group,
 * and marks the first row of each jornada in group 0 as a header. Pull-to-refresh reruns the same
 * fetch, and onStop unregisters the listener.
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
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsResultsFragment extends NewsFragment implements NewsDAO.NewsDAOResultsListener {

    private SwipeRefreshLayout swipeRefreshLayout=null;
    private ListView resultsPullScroll=null;
    private ResultAdapter resultAdapter=null;
    /**
     * Shared with ResultAdapter; it stays null until loaded, and calculateTotal treats null as
     * zero rows.
     */
    private Fase fase=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in the inherited field because ResultAdapter.getView inflates its rows with it.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_news_results_section, container, false);
        return generalView;
    }

    @Override
    public void onStop() {
        super.onStop();
        NewsDAO.getInstance(mContext).removeResultsListener(this);
    }

    @Override
    protected void configureView() {
        super.configureView();
        // Stored here because fillInformationAction and onFailureResultsRemoteNews toggle it
        // against the list.
        errorContainer = getErrorContainer();
        
        resultsPullScroll=(ListView)generalView.findViewById(R.id.resultsPullScroll);
        resultsPullScroll.setClickable(false);

        // Removes row dividers; a cache colour hint of 0 makes the list's scrolling background
        // transparent.
        resultsPullScroll.setDivider(null);
        resultsPullScroll.setClickable(false);
        resultsPullScroll.setCacheColorHint(0);
        resultsPullScroll.setVerticalScrollBarEnabled(false);
        
        // A new adapter has size -1, so getCount reports 0 until notifyDataSetChanged runs
        // calculateTotal.
        resultAdapter=new ResultAdapter();
        resultsPullScroll.setAdapter(resultAdapter);
        
        configureSwipeLoader();
    }
    
    private void configureSwipeLoader(){
        swipeRefreshLayout=(SwipeRefreshLayout)generalView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the remote fetch, and the success or failure callback
                // later clears the spinner through stopAnimation.
                updateInformation();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.black,
                R.color.red, 
                R.color.white);
    }
    

    @Override
    public void loadInformation() {
        super.loadInformation();
        // The DAO is queried twice under the same url, once to test for cached data and once to
        // take it.
        if(NewsDAO.getInstance(mContext).getResultFase(url)!=null){
            fase=NewsDAO.getInstance(mContext).getResultFase(url);
            fillInformationAction();
        } else {
            // The animation starts only on a remote fetch; cached data is shown without it.
            startAnimation();
            updateInformation();
        }
    }
    
    @Override
    protected void stopAnimation() {
        super.stopAnimation();
        // swipeRefreshLayout is set only in configureSwipeLoader, so the guard covers calls made
        // before the view is configured.
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    
    private void updateInformation(){
        // The listener is registered before the request so the request's callback has a target;
        // each callback removes it again.
        NewsDAO.getInstance(mContext).addResultsListener(this);
        NewsDAO.getInstance(mContext).getResultsInfo(url);
    }
    
    private void fillInformationResults(){
        // Goes through the overridden notifyDataSetChanged, which first recomputes the row count
        // from fase.
        resultAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onSuccessResultsRemoteNews() {
        // Unregistering first means each registration serves one request; the phase is then reread
        // from the DAO under the same url.
        NewsDAO.getInstance(mContext).removeResultsListener(this);
        fase=NewsDAO.getInstance(mContext).getResultFase(url);
        fillInformationAction();
        stopAnimation();
    }
    
    private void fillInformationAction(){
        // Shows the list, hides the error, then refreshes rows; used for both cached and freshly
        // fetched data.
        resultsPullScroll.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        fillInformationResults();
    }

    @Override
    public void onFailureResultsRemoteNews() {
        NewsDAO.getInstance(mContext).removeResultsListener(this);
        // On failure the list is hidden even if it already showed earlier data, such as after a
        // failed pull-to-refresh.
        resultsPullScroll.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        stopAnimation();
    }
    
    class ResultAdapter extends BaseAdapter {
        /**
         * Row types must lie in 0 to getViewTypeCount()-1; TOTAL_TYPE is that count (2), not a
         * type of its own.
         */
        private static final int NORMAL_TYPE = 0;
        private static final int FIRST_TYPE = 1;
        private static final int TOTAL_TYPE = 2;
        /**
         * -1 means the count has not been computed yet; getCount maps it to 0.
         */
        private int size = -1;

        private String sportName;
        
        /**
         * Both formatters use the device's default locale and time zone.
         */
        private SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        private SimpleDateFormat formatterHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
        
        @Override
        public int getViewTypeCount() {
            return TOTAL_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Walks rows in the same order as getItem, subtracting each jornada's match count
            // until the position falls inside one. With group 0 holding 3 matches and group 1
            // holding 2 in jornada 0, position 5 reaches jornada 1 of group 0 at index 0 and so is
            // FIRST_TYPE. A jornada that is empty in group 0 produces no header row. Every group
            // must have a jornada at each index below group 0's jornada count.
            int type = NORMAL_TYPE;
            int nJornadas = fase.getGrupo(0).getJornadas().size();
            for(int iJornada = 0; iJornada < nJornadas; iJornada++) {
                for(int iGrupo = 0; iGrupo < fase.getGrupos().size(); iGrupo++) {
                    Day jornada = fase.getGrupo(iGrupo).getJornada(iJornada);
                    if(jornada.getMatches().size() > position) {
                        if(position == 0 && iGrupo == 0)
                            type = FIRST_TYPE;
                        return type;
                    } else {
                        position -= jornada.getMatches().size();
                    }
                }
            }
            // Positions past the last match fall through as NORMAL_TYPE.
            return type;
        }

        @Override
        public int getCount() {
            return (size < 0) ? 0 : size;
        }

        @Override
        public Match getItem(int position) {
            
            // Same walk as getItemViewType: with 3 matches in group 0 and 2 in group 1 for jornada
            // 0, position 4 returns group 1's second match (index 1). Past the end it returns
            // null.
            int nJornadas = fase.getGrupo(0).getJornadas().size();
            for(int iJornada = 0; iJornada < nJornadas; iJornada++) {
                for(Grupo grupo: fase.getGrupos()) {
                    Day jornada = grupo.getJornada(iJornada);
                    if(jornada.getMatches().size() > position) {
                        return jornada.getMatches().get(position);
                    } else {
                        position -= jornada.getMatches().size();
                    }
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids don't tell rows apart.
            return 0;
        }

        /**
         * calculateTotal runs before super, so observers read the new count when notified.
         */
        @Override
        public void notifyDataSetChanged() {
            calculateTotal();
            super.notifyDataSetChanged();
        }
        
        private void calculateTotal() {
            // getNumMatches must equal the matches the getItem walk can reach, since getView uses
            // each returned item directly.
            size = 0;
            if(fase != null) {
                // Cached here so the row click handlers can pass it to goToDetail.
                sportName = fase.getSport();
                size += fase.getNumMatches();
            }
        }
        
        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// The type is computed before recycling so that a new row inflates the matching
        	// layout; with getViewTypeCount, ListView hands back only a convertView of the same
        	// type.
        	int type = getItemViewType(position);
            ViewHolder holder;
            if(convertView == null) {
            	holder = new ViewHolder();
            	switch(type){
                	case NORMAL_TYPE:
                		convertView = inflater.inflate(R.layout.item_list_calendar, null);
                		break;
                	case FIRST_TYPE:
                		convertView = inflater.inflate(R.layout.item_list_calendar_first, null);
                		// numDay and dateDay exist only in the first-row layout; NORMAL_TYPE
                		// holders leave them null, and they are read only in the FIRST_TYPE branch
                		// below.
                		holder.numDay = (TextView) convertView.findViewById(R.id.numDay);
                	    FontUtils.setCustomfont(mContext, holder.numDay, "Roboto-Bold");
                		holder.dateDay = (TextView) convertView.findViewById(R.id.dateDay);
                	    FontUtils.setCustomfont(mContext, holder.dateDay, "Roboto-Regular");
                		break;
                	default:
                		break;
                		
            	}
            	// These views are looked up for both layouts after the switch.
            	holder.resultTeamLeft = (TextView) convertView.findViewById(R.id.resultTeamLeft);
            	FontUtils.setCustomfont(mContext,holder.resultTeamLeft, "Roboto-Bold");
            	holder.resultTeamRight = (TextView) convertView.findViewById(R.id.resultTeamRight);
            	FontUtils.setCustomfont(mContext,holder.resultTeamRight, "Roboto-Bold");
            	holder.resultText = (TextView) convertView.findViewById(R.id.resultText);
            	FontUtils.setCustomfont(mContext,holder.resultText, "Roboto-Bold");
            	holder.resultState = (TextView) convertView.findViewById(R.id.resultState);
            	FontUtils.setCustomfont(mContext,holder.resultState, "Roboto-Bold");
            	holder.resultContainer = (LinearLayout) convertView.findViewById(R.id.resultContainer);
            	holder.listTVs = (LinearLayout) convertView.findViewById(R.id.listTVs);
                convertView.setTag(holder);
            } else {
            	holder = (ViewHolder) convertView.getTag();
            }
            
            switch(type){
            	case FIRST_TYPE:
            		// The header row shows the first match of group 0's jornada, which gives its number.
            		int numDay = 0;
            		// Compares by reference, so it matches the exact Match object getItem returns;
            		// no break, so the last matching jornada wins, and numDay stays 0 if none
            		// match.
            		for (Day jornada : fase.getGrupo(0).getJornadas()) {
            			if (!jornada.getMatches().isEmpty() && jornada.getMatches().get(0) == getItem(position)) {
            				numDay = jornada.getNumDay();
            			}
            		}
            		holder.numDay.setText(String.valueOf(numDay));
            		// A jornada numbered 7 gives "7" in numDay and "Jornada 7" in dateDay.
            		String text="Jornada "+numDay;
            		holder.dateDay.setText(text);
            		break;
            	default:
            		break;
            }
            
            //Show results
            final Match item = getItem(position);
            // When a player list is empty, the TextView keeps its previous text, including text
            // from a recycled row.
            if(item.getLocalPlayers().size()>0) {
            	holder.resultTeamLeft.setText(item.getLocalPlayers().get(0).getTeamName());
            }
            int localMarker = item.getLocalTeamMarker();
            if(item.getAwayPlayers().size()>0) {
            	holder.resultTeamRight.setText(item.getAwayPlayers().get(0).getTeamName());
            }
            int awayMarker = item.getAwayTeamMarker();

            // States are compared case-insensitively; for "post" and "during", a score is shown
            // only when both markers are non-negative, so a negative marker means no score. Any
            // other state leaves the background and texts as the row had them.
            if(item.getState().equalsIgnoreCase("post")) {
            	DrawableUtils.setBackGround(holder.resultContainer,getResources().getDrawable(R.drawable.enjuego_icn_cajafinalizado));
            	holder.resultText.setTextColor(getResources().getColor(R.color.results_playing_resultstate));
            	if(localMarker >= 0 && awayMarker >= 0) {
            		holder.resultText.setText(localMarker+" - "+awayMarker);
            	} else {
            		holder.resultText.setText("");
            	}
            	holder.resultState.setTextColor(getResources().getColor(R.color.results_playing_resultstate));
            	holder.resultState.setText("Terminado");
            } else if(item.getState().equalsIgnoreCase("during")) {
            	DrawableUtils.setBackGround(holder.resultContainer,getResources().getDrawable(R.drawable.enjuego_icn_cajadirecto));
            	holder.resultText.setTextColor(getResources().getColor(R.color.white));
            	if(localMarker >= 0 && awayMarker >= 0) {
            		holder.resultText.setText(localMarker+" - "+awayMarker);
            	} else {
            		holder.resultText.setText("");
            	}
            	holder.resultState.setTextColor(getResources().getColor(R.color.white));
            	holder.resultState.setText("EnJuego");
            } else if(item.getState().equalsIgnoreCase("prev")) {
            	DrawableUtils.setBackGround(holder.resultContainer,getResources().getDrawable(R.drawable.enjuego_icn_cajaproximo));
            	holder.resultText.setTextColor(getResources().getColor(R.color.white));
            	holder.resultState.setTextColor(getResources().getColor(R.color.white));
            	if(item.getDate() != null) {
                	// getDate is taken as seconds since the epoch; times 1000 gives the
                	// milliseconds that DateFormat.format accepts as a Number, so 90 becomes 90000
                	// ms.
                	holder.resultText.setText(formatterHour.format(Long.valueOf(Long.valueOf(item.getDate())*1000))+" h");
                	holder.resultState.setText(formatterDate.format(Long.valueOf(Long.valueOf(item.getDate())*1000)));
            	}
            }

            // The team with the higher marker gets the bold font: 2-1 bolds the left team, and a
            // tie sets both to regular. This runs for every state, including "prev".
            if(localMarker > awayMarker) {
            	FontUtils.setCustomfont(mContext,holder.resultTeamLeft, "Roboto-Bold");
            	FontUtils.setCustomfont(mContext,holder.resultTeamRight, "Roboto-Regular");
            } else if(localMarker < awayMarker) {
            	FontUtils.setCustomfont(mContext,holder.resultTeamLeft, "Roboto-Regular");
            	FontUtils.setCustomfont(mContext,holder.resultTeamRight, "Roboto-Bold");
            } else {
            	FontUtils.setCustomfont(mContext,holder.resultTeamLeft, "Roboto-Regular");
            	FontUtils.setCustomfont(mContext,holder.resultTeamRight, "Roboto-Regular");
            }

            // paintTVs fills listTVs with the match's TV channels.
            paintTVs(item.getTelevisiones(), holder.listTVs);
            // These views may be absent from a layout, hence the null check; they are shown only
            // when the match has a non-empty data link.
            View vertical_separator_TV = convertView.findViewById(R.id.vertical_separator_TV);
             LinearLayout show_detail = (LinearLayout) convertView.findViewById(R.id.show_detail);
             if(vertical_separator_TV!=null && show_detail!=null){
                    if(item.getDataLink() != null && item.getDataLink().length() > 0) {
                        vertical_separator_TV.setVisibility(View.VISIBLE); 
                        show_detail.setVisibility(View.VISIBLE); 
                    } else {
                        vertical_separator_TV.setVisibility(View.GONE); 
                        show_detail.setVisibility(View.GONE); 
                    }   
              }
             
             
            // Set on every bind so the listener holds this row's current item and replaces any
            // listener left by a recycled row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetail(item,sportName);
                }
            });

            ImageView  background_cell=(ImageView)convertView.findViewById(R.id.background_cell);
            ImageView  background_cell_one_line=(ImageView)convertView.findViewById(R.id.background_cell_one_line);
            RelativeLayout extra_info_layout=(RelativeLayout)convertView.findViewById(R.id.extra_info_layout);
            
            // The two-line background and extra info appear when the match has TV channels or a
            // data link; otherwise the one-line background is used.
            if(((item!=null && item.getTelevisiones()!=null && item.getTelevisiones().size()!=0) ||
                    (item.getDataLink() != null && item.getDataLink().length() != 0))){  
                        background_cell.setVisibility(View.VISIBLE);
                        extra_info_layout.setVisibility(View.VISIBLE);
                        background_cell_one_line.setVisibility(View.GONE);
			}else{
			    background_cell.setVisibility(View.GONE);
			    extra_info_layout.setVisibility(View.GONE);
			    background_cell_one_line.setVisibility(View.VISIBLE);
			}
            
            
            return convertView;
        }
        
    }
    
    /**
     * Holds each row's views after the first lookup; it is attached with setTag and read back when
     * ListView recycles a row.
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
}
