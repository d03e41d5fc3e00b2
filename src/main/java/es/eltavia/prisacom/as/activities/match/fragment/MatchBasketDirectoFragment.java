/*
 * Shows a basketball match's live play-by-play feed as a list inside a pull-to-refresh container.
 * onCreateView builds the list and adapter, then updateInfo fills it from the DAO's cached detail
 * for url and reads both team names from the arguments. A swipe asks the hosting
 * MatchDetailActivity to refresh. updateData registers this fragment as a listener on the DAO
 * singleton and requests the feed. Each success or failure callback unregisters it and stops the
 * spinner, and success also replaces the adapter's list. The adapter picks one of three row
 * layouts per item and, for scoring rows, shows both teams' points and bolds the team named in the
 * row text.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MatchBasketDirectoFragment extends MatchFragment implements RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener{
	private SwipeRefreshLayout swipeRefreshLayout= null;
	
	private ListView directosListView;
	private ArrayList<ItemDirecto> directos;
	
	private DirectosAdapter directosAdapter;
	
	private SimpleDateFormat dateFormatPull;
	
	private String localTeamName = "";
	private String awayTeamName = "";
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    	
    	this.inflater = inflater;
    	dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
    	generalView = inflater.inflate(R.layout.fragment_match_directo, container, false);
    	// configureView must run before updateInfo, because updateInfo ends in loadData, which
    	// uses the directosAdapter created there.
    	configureView();
    	updateInfo();
    	return generalView;
    } 
	
	@Override
	protected void configureView(){
		super.configureView();
		directosListView = (ListView) generalView.findViewById(R.id.directosListView); 
		// Rows are display-only: no divider line, a fully transparent cache color hint (ARGB
		// 0x00000000), and no click handling on the list.
		directosListView.setDivider(null);
	    directosListView.setDividerHeight(0);
	    directosListView.setCacheColorHint(0x00000000);
	    directosListView.setClickable(false);
	    
		directosAdapter = new DirectosAdapter();
		directosListView.setAdapter(directosAdapter);	
		configureSwipeLoader();		
	}
	
	private void configureSwipeLoader(){
		swipeRefreshLayout = (SwipeRefreshLayout) generalView
		.findViewById(R.id.swipe_container);		

		// The spinner keeps showing after this call until closePullToRefresh runs from updateInfo
		// or from one of the DAO callbacks.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				((MatchDetailActivity)getActivity()).requestUpdateFromLive();
			}
		});

		swipeRefreshLayout.setColorSchemeResources(R.color.black,
		R.color.red,R.color.white);		
	}
	
	private void loadData(){
		// addItems replaces the adapter's whole list reference rather than appending, then
		// triggers a redraw.
		directosAdapter.addItems(directos);
	}
	
	private void closePullToRefresh(){
		// The null check covers calls made before configureSwipeLoader has assigned the layout.
		if (swipeRefreshLayout != null){
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	public void updateInfo(){
		// The cast assumes the cached detail stored for this url is a list of ItemDirecto; any
		// other type throws ClassCastException here.
		this.directos = (ArrayList<ItemDirecto>) (RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url));
		// When a key is absent, the previous name is kept, which starts as the empty string.
		if(getArguments().containsKey("nameTeamLocal"))
			this.localTeamName = getArguments().getString("nameTeamLocal");
		if(getArguments().containsKey("nameTeamAway"))
			this.awayTeamName = getArguments().getString("nameTeamAway");
		this.closePullToRefresh();
		loadData();		
	}
	
	public void updateData() {
		// With no url there is nothing to request, so only the spinner is stopped.
		if(url != null){	
			// The listener is registered before the request so that any callback from getDirecto
			// reaches this fragment; each of the three callbacks below removes it again.
			RemoteResultsDetailDAO.getInstance(mContext).addDirectoListener(this);
			RemoteResultsDetailDAO.getInstance(mContext).getDirecto(url);
		}	
		else{
			this.closePullToRefresh();
		}
	}
	
	@Override
	public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
		// Unregistering first means one registration serves exactly one request.
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		this.closePullToRefresh();
		this.directos = directos;
		loadData();
	}
	
	@Override
	public void onFailureDirecto() {
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		this.closePullToRefresh();
	}
	
	@Override
	public void onFailureDirectoNotConnection() {
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		this.closePullToRefresh();
	}
	
	
	/**
	 * Maps a feed icon code, case-insensitively, to a drawable. For example, "TIRO2" gives the
	 * small ball icon. Unknown codes give 0, and setBackgroundResource(0) clears the background.
	 * The argument must be non-null; both callers check this first.
	 */
	public int getIcon(String icon){
		return icon.equalsIgnoreCase("i-goal") ? R.drawable.detalles_resultados_icn_golmini :
			   icon.equalsIgnoreCase("i-change") ? R.drawable.detalles_resultados_icn_cambiomini :
			   icon.equalsIgnoreCase("i-y-card") ? R.drawable.detalles_resultados_icn_amarillasmini :
			   icon.equalsIgnoreCase("i-r-card") ? R.drawable.detalles_resultados_icn_rojasmini :
			   ((icon.equalsIgnoreCase("tiro1") || icon.equalsIgnoreCase("tiro2") || icon.equalsIgnoreCase("tiro3")) ? R.drawable.detalle_basket_icn_pelotasmall :
			   0);
	}
	
	///DIRECTOS UTILITIES
	
	static class ViewHolder {
		/**
		 * Caches one row's views. Normal rows fill minText, icon, quarterText and text; no-minute
		 * rows fill only text; basket rows fill every field.
		 */
		public TextView minText;
		public TextView text;
		public TextView quarterText;
		public ImageView icon;
		public TextView resultText;
		
		//BASKET
		public TextView teamNameLeft;
		public TextView resultTextLeft;
		public TextView teamNameRight;
		public TextView resultTextRight;
	}
	
	/**
	 * Non-static, so it uses the fragment's inflater, mContext and team names directly.
	 */
	class DirectosAdapter extends BaseAdapter {
		/**
		 * ListView requires getItemViewType to return values from 0 to getViewTypeCount()-1; the
		 * three constants below are exactly 0, 1 and 2.
		 */
		private static final int TOTAL_TYPE = 3;
	    private static final int ITEM_BASKET_TYPE = 2;
	    private static final int ITEM_NORMAL_TYPE = 0;
	    private static final int ITEM_NO_MINUTE_TYPE = 1;
	    
		private ArrayList<ItemDirecto> directos;
		private DecimalFormat nfTime;
		
		public DirectosAdapter() {
			super();
			this.directos = new ArrayList<ItemDirecto>();
			// The "00" pattern pads to at least two digits: 5 becomes "05", while 123 stays "123".
			this.nfTime =  new DecimalFormat("00");
		}
		
		public void addItems(ArrayList<ItemDirecto> directos){
			this.directos = directos;
			this.notifyDataSetChanged();
		}
		
		@Override
		public int getItemViewType(int position) {				
			ItemDirecto itemDirecto = directos.get(position);		
			
			// A minute of -1 always means a no-minute row, whatever the tipo. Otherwise the three
			// "Canasta de" tipos, compared case-insensitively, make a basket row. For example, min
			// 7 with tipo "CANASTA DE 2" gives 2, and min 7 with tipo "Falta" gives 0.
			return itemDirecto.getMin() != -1 ? 
					( "Canasta de 1".equalsIgnoreCase(itemDirecto.getTipo()) || "Canasta de 2".equalsIgnoreCase(itemDirecto.getTipo()) || "Canasta de 3".equalsIgnoreCase(itemDirecto.getTipo())) ? ITEM_BASKET_TYPE : ITEM_NORMAL_TYPE
					: ITEM_NO_MINUTE_TYPE;
		}
		
	    @Override
	    public int getViewTypeCount() {
	        return TOTAL_TYPE;	
	    }
		
		@Override
		public int getCount() {
			return this.directos.size();
		}

		@Override
		public ItemDirecto getItem(int position) {
			return this.directos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public android.view.View getView(int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			ItemDirecto directo = directos.get(position);
			int type = getItemViewType(position);
			// ListView recycles a convertView only among rows of the same view type, so a reused
			// holder always has the fields this type needs.
			if (convertView == null) {
				holder = new ViewHolder();
				
				switch (type) {
				case ITEM_NORMAL_TYPE:
					convertView = inflater.inflate(R.layout.match_directo_item_b, null);
					
					holder.minText = (TextView) convertView.findViewById(R.id.minText);
					FontUtils.setCustomfont(mContext, holder.minText, "Roboto-Regular");
					holder.icon = (ImageView) convertView.findViewById(R.id.icon);
					holder.quarterText = (TextView) convertView.findViewById(R.id.quarterText);
					FontUtils.setCustomfont(mContext, holder.quarterText, "Roboto-Regular");
					
					break;
				case ITEM_NO_MINUTE_TYPE:
					convertView = inflater.inflate(R.layout.match_directo_item_nomin, null);
					
					break;
					
				case ITEM_BASKET_TYPE:
					convertView = inflater.inflate(R.layout.match_directo_item_basket, null);
					
					holder.quarterText = (TextView) convertView.findViewById(R.id.quarterText);
					FontUtils.setCustomfont(mContext, holder.quarterText, "Roboto-Regular");
					holder.minText = (TextView) convertView.findViewById(R.id.minText);
					FontUtils.setCustomfont(mContext, holder.minText, "Roboto-Regular");
					holder.icon = (ImageView) convertView.findViewById(R.id.icon);
					
					holder.resultText = (TextView) convertView.findViewById(R.id.resultText);
					FontUtils.setCustomfont(mContext, holder.resultText, "Roboto-Regular");
					
					//basket
					holder.resultTextLeft = (TextView) convertView.findViewById(R.id.resultTextLeft);
					holder.teamNameLeft = (TextView) convertView.findViewById(R.id.teamNameLeft);
					holder.resultTextRight = (TextView) convertView.findViewById(R.id.resultTextRight);
					holder.teamNameRight = (TextView) convertView.findViewById(R.id.teamNameRight);
					
					break;
				}
				// Every one of the three layouts must contain textText, because it is looked up
				// after the switch for all types.
				holder.text = (TextView) convertView
						.findViewById(R.id.textText);
				FontUtils.setCustomfont(mContext, holder.text, "Roboto-Regular");
				
				// make links in the text clickable
				holder.text.setMovementMethod(LinkMovementMethod.getInstance());
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			String texto = directo.getTexto();
			// A non-empty tipo is prefixed in bold in the results_detail_yellow color, with the
			// color int written as a decimal number. For example, tipo "Tapón" and text "X" give
			// "<b><font ...>Tapón. </font></b>X". A null texto is appended as the string "null".
			if(directo.getTipo() != null && !directo.getTipo().equalsIgnoreCase("")){
				String tipo = new StringBuilder(directo.getTipo()).append(". ").toString();
				tipo = "<b><font color=\"" + mContext.getResources().getColor(R.color.results_detail_yellow) + "\" >" + tipo + "</font></b>";
				texto = new StringBuilder(tipo).append(texto).toString();
				
			}
			// Html.fromHtml turns the markup into styled text; its links can be tapped through the
			// LinkMovementMethod set when the row was created.
			holder.text.setText(Html.fromHtml(texto));

			switch (type) {
			case ITEM_NORMAL_TYPE:
				// Minute and second are shown as MM'SS": min 5 and seg 7 give 05'07".
				holder.minText.setText(new StringBuilder(nfTime.format(
						directo.getMin())).append("'")
						.append(nfTime.format(directo.getSeg())).append("\"")
						.toString());

				if (directo.getIcon() != null
						&& !directo.getIcon().equalsIgnoreCase("")) {
					holder.icon.setBackgroundResource(getIcon(directo.getIcon()));
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					// GONE frees the icon's space in normal rows, whereas basket rows below use
					// INVISIBLE, which keeps the space.
					holder.icon.setVisibility(View.GONE);
				}

				holder.quarterText.setText(directo.getPart());
				break;
			case ITEM_BASKET_TYPE:
				holder.minText.setText(new StringBuilder(nfTime.format(
						directo.getMin())).append("'")
						.append(nfTime.format(directo.getSeg())).append("\"")
						.toString());

				if (directo.getIcon() != null
						&& !directo.getIcon().equalsIgnoreCase("")) {
					holder.icon.setBackgroundResource(getIcon(directo.getIcon()));
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setVisibility(View.INVISIBLE);
				}

				holder.quarterText.setText(directo.getPart());
				
				holder.resultTextLeft.setText(String.valueOf(directo.getPointsLocal()));
				holder.resultTextRight.setText(String.valueOf(directo.getPointsAway()));

				// The names and scores are set on every bind, since a recycled row still holds the
				// previous item's values.
				holder.teamNameLeft.setText(localTeamName);
				holder.teamNameRight.setText(awayTeamName);
				
				// text font: highlight the scoring team
				if(texto != null && texto.contains(localTeamName)){
					
					// Reached when the row text, including the bold tipo prefix, contains the
					// local name. This test runs before the away test, so text naming both teams,
					// or an empty localTeamName (which every string contains), highlights the
					// local side.
					FontUtils.setCustomfont(mContext, holder.teamNameLeft, "Roboto-Bold");
					FontUtils.setCustomfont(mContext, holder.teamNameRight, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.resultTextLeft, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.resultTextRight, "Roboto-Light");
					
				}else if(texto != null && texto.contains(awayTeamName)){
					
					FontUtils.setCustomfont(mContext, holder.teamNameLeft, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.teamNameRight, "Roboto-Bold");
					FontUtils.setCustomfont(mContext, holder.resultTextLeft, "Roboto-Light");
					FontUtils.setCustomfont(mContext, holder.resultTextRight, "Roboto-Regular");
					
				}else{
					
					// Every branch sets all four fonts, because a recycled row would otherwise
					// keep the bold from the item it showed before.
					FontUtils.setCustomfont(mContext, holder.teamNameLeft, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.teamNameRight, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.resultTextLeft, "Roboto-Regular");
					FontUtils.setCustomfont(mContext, holder.resultTextRight, "Roboto-Regular");
					
				}
				break;
			case ITEM_NO_MINUTE_TYPE:
				// No-minute rows show only the text set above.
				break;
			}

			return convertView;
		}
	}
	
}
