/*
 * Shows a tennis match's live commentary as a pull-to-refresh list. onCreateView inflates the
 * layout, and configureView builds the list, its adapter and the swipe gesture. updateInfo then
 * fills the list from the RemoteResultsDetailDAO cache for url. updateData registers this fragment
 * as the DAO's directo listener and starts a fetch, and each of the three callbacks unregisters it
 * and stops the spinner. Only onSuccessDirecto replaces the list, and the adapter keeps that same
 * list and draws each row through a ViewHolder.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class MatchTenisDirectoFragment extends MatchFragment implements RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener {

	/**
	 * Latest commentary, either from the cache or from onSuccessDirecto; the adapter is given this
	 * same reference, not a copy, and its getCount treats null as no rows.
	 */
	private ArrayList<ItemDirecto> directos;
	private ListView directosListView;
	private DirectosAdapter directosAdapter;
	/**
	 * Stays null until configureSwipeLoader runs, which is why closePullToRefresh checks it before
	 * use.
	 */
	private SwipeRefreshLayout swipeRefreshLayout = null;

	private SimpleDateFormat dateFormatPull;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in the inherited field because DirectosAdapter.getView inflates each row with it.
		this.inflater = inflater;
		
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		
        generalView = inflater.inflate(R.layout.fragment_match_directo, container, false);
        // configureView must run before updateInfo, since loadData calls directosAdapter, which is
        // only created inside configureView.
        configureView();
        updateInfo();

        return generalView;
    }
	
	@Override
	protected void configureView() {
		super.configureView();
	
		directosListView = (ListView) generalView.findViewById(R.id.directosListView);
		// A null divider with zero height draws the rows with no separator lines between them.
		directosListView.setDivider(null);
		directosListView.setDividerHeight(0);
		directosListView.setCacheColorHint(0);
		directosAdapter = new DirectosAdapter();
		directosListView.setAdapter(directosAdapter);

		configureSwipeLoader();
	}

	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
        // The pull gesture only asks the host activity for an update; the cast throws
        // ClassCastException if the fragment is attached to any activity other than
        // MatchDetailActivity.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				((MatchDetailActivity)getActivity()).requestUpdateFromLive();
			}
		});
        // The spinner cycles through these three colours while refreshing.
        swipeRefreshLayout.setColorSchemeResources(R.color.black,
                R.color.red, R.color.white);
	}

	private void loadData() {
		// Hands over the field's list reference; the adapter stores it and calls
		// notifyDataSetChanged, so the ListView redraws at once.
		directosAdapter.addItems(directos);
	}

	private void closePullToRefresh() {
		if (swipeRefreshLayout != null)
			swipeRefreshLayout.setRefreshing(false);
	}
	
	public void updateInfo() {
		// Reads whatever is cached for url without a network call; the unchecked cast assumes the
		// cache holds an ArrayList of ItemDirecto for this url.
		directos = (ArrayList<ItemDirecto>) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);
		closePullToRefresh();
		loadData();
	} 
	
	public void updateData() {
		// With no url there is nothing to request, so only the spinner is stopped; otherwise the
		// listener is added before getDirecto so that the answer to this request reaches the
		// fragment.
		if (url != null) {
			RemoteResultsDetailDAO.getInstance(mContext).addDirectoListener(this);
			RemoteResultsDetailDAO.getInstance(mContext).getDirecto(url);
		} else {
			closePullToRefresh();
		}
	}
	
	@Override
	public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
		// Each callback removes the listener first, so the fragment stops receiving directo
		// results until updateData registers it again.
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		closePullToRefresh();
		this.directos = directos;
		loadData();
	}

	@Override
	public void onFailureDirecto() {
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		closePullToRefresh();
	}
	
	@Override
	public void onFailureDirectoNotConnection() {
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(this);
		closePullToRefresh();
	}

	/**
	 * Maps an icon key, ignoring case, to a drawable id: "I-GOAL" gives the goal icon, and
	 * "tiro1", "tiro2" or "tiro3" give the ball icon. Any other key returns 0, and a null key
	 * throws NullPointerException.
	 */
	public int getIcon(String icon) {
		return icon.equalsIgnoreCase("i-goal") ? R.drawable.detalles_resultados_icn_golmini :
        	icon.equalsIgnoreCase("i-change") ? R.drawable.detalles_resultados_icn_cambiomini :
        	icon.equalsIgnoreCase("i-y-card") ? R.drawable.detalles_resultados_icn_amarillasmini :
        	icon.equalsIgnoreCase("i-r-card") ? R.drawable.detalles_resultados_icn_rojasmini :
    		(icon.equalsIgnoreCase("tiro1") || icon.equalsIgnoreCase("tiro2") ||  icon.equalsIgnoreCase("tiro3")) ? R.drawable.detalle_basket_icn_pelotasmall : 0;
	}
	
	class DirectosAdapter extends BaseAdapter {

		/**
		 * Starts empty so the adapter has rows to count before loadData runs; addItems later swaps
		 * in the fragment's list.
		 */
		private ArrayList<ItemDirecto> directos = new ArrayList<ItemDirecto>();

		private DecimalFormat nfTime = new DecimalFormat("00");

		public DirectosAdapter() {

		}

		public void addItems(ArrayList<ItemDirecto> directos) {
			this.directos = directos;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return this.directos == null ? 0 : this.directos.size();
		}

		@Override
		public ItemDirecto getItem(int position) {
			return directos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemDirecto directo = directos.get(position);

			ViewHolder holder;

			// A new row is inflated and its child views are looked up and given fonts once, then
			// cached in the tag; a recycled row reuses that holder and skips this work.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = inflater.inflate(R.layout.match_directo_item_tennis, null);
				
				holder.numberSet = (TextView) convertView.findViewById(R.id.numberSet);
				FontUtils.setCustomfont(mContext, holder.numberSet, "Roboto-Regular");
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.textText = (TextView) convertView.findViewById(R.id.textText);
				FontUtils.setCustomfont(mContext, holder.textText, "Roboto-Regular");
				holder.resultText = (TextView) convertView.findViewById(R.id.resultText);
				FontUtils.setCustomfont(mContext, holder.resultText, "Roboto-Regular");
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String texto = directo.getTexto();
			
			holder.textText.setText(texto);
			
			// Because rows are recycled, both branches set the icon's visibility explicitly; a
			// null or empty acc hides it, and "winner" or "acc" pick the same drawable.
			if (directo.getAcc() != null && directo.getAcc().length() > 0){
				holder.icon.setVisibility(View.VISIBLE);
				if (directo.getAcc().equalsIgnoreCase("winner")){
					holder.icon.setBackgroundResource(R.drawable.detalles_resultados_icn_aces);
				}else if (directo.getAcc().equalsIgnoreCase("acc")){
					holder.icon.setBackgroundResource(R.drawable.detalles_resultados_icn_aces);
				}
			}else{
				holder.icon.setVisibility(View.GONE);
			}
			
			String part = directo.getPart();
			holder.numberSet.setText(part);
			// Unlike the holder's views, this container is looked up again on every getView call.
			RelativeLayout resultContent = (RelativeLayout) convertView.findViewById(R.id.resultContent);
			
			// The score shows only when both sides are non-empty, so "40" and "15" display as "40
			// | 15". If either side is missing, the text and its container are both hidden, which
			// also clears a score left over on a recycled row.
			if (directo.getPointsLocal() != null && directo.getPointsLocal().length()> 0 &&
					directo.getPointsAway() != null && directo.getPointsAway().length()>0){
				holder.resultText.setVisibility(View.VISIBLE);
				String result = directo.getPointsLocal() + " | " + directo.getPointsAway();
			
				holder.resultText.setText(result);
				
				resultContent.setVisibility(View.VISIBLE);
			}else{
				holder.resultText.setVisibility(View.GONE);
				resultContent.setVisibility(View.GONE);
			}

			return convertView;
		}
	}

	/**
	 * Holds the four child views of one tennis commentary row, stored as the row's tag.
	 */
	static class ViewHolder {
		public TextView numberSet;
		public ImageView icon; 
		public TextView textText;
		public TextView resultText;
	}

}
