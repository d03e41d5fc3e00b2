/*
 * Shows a tennis match's live commentary list, without any pull-to-refresh gesture. onCreateView
 * inflates the layout, configureView attaches a DirectosAdapter to the ListView, and updateInfo
 * loads the cached commentary for url from RemoteResultsDetailDAO. updateData registers the
 * fragment as a directo listener and requests fresh data. Each callback unregisters it, and a
 * success replaces the list and passes it to the adapter, which draws rows with a ViewHolder.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MatchTennisDirectoFragment extends MatchFragment implements RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener {

	/**
	 * Current commentary list, shared by reference with the adapter; null is allowed and counts as
	 * zero rows.
	 */
	private ArrayList<ItemDirecto> directos;
	private ListView directosListView;
	private DirectosAdapter directosAdapter;

	private SimpleDateFormat dateFormatPull;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stored in the inherited field because the adapter inflates rows with it.
		this.inflater = inflater;
		
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		
        generalView = inflater.inflate(R.layout.fragment_match_directo, container, false);
        // Must precede updateInfo, because loadData uses the adapter that configureView creates.
        configureView();
        updateInfo();

        return generalView;
    }
	
	@Override
	protected void configureView() {
		super.configureView();
	
		directosListView = (ListView) generalView.findViewById(R.id.directosListView);
		// A null divider with zero height leaves no lines between rows.
		directosListView.setDivider(null);
		directosListView.setDividerHeight(0);
		directosListView.setCacheColorHint(0);
		directosAdapter = new DirectosAdapter();
		directosListView.setAdapter(directosAdapter);
		
	}

	private void loadData() {
		// Passes the list reference to the adapter, which stores it and triggers a redraw.
		directosAdapter.addItems(directos);
	}

	/**
	 * No swipe view is set up in this class, so the calls made to this method have no effect.
	 */
	private void closePullToRefresh() {
	}
	
	public void updateInfo() {
		// Loads from the cache only; the unchecked cast assumes the cached value for url is an
		// ArrayList of ItemDirecto.
		directos = (ArrayList<ItemDirecto>) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);
		closePullToRefresh();
		loadData();
	} 
	
	public void updateData() {
		// The listener is registered before getDirecto starts, so the result of this request is
		// delivered back here; with a null url no request is made.
		if (url != null) {
			RemoteResultsDetailDAO.getInstance(mContext).addDirectoListener(this);
			RemoteResultsDetailDAO.getInstance(mContext).getDirecto(url);
		} else {
			closePullToRefresh();
		}
	}
	
	@Override
	public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
		// Every callback unregisters the fragment, so one updateData call produces at most one
		// delivery.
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
	

	class DirectosAdapter extends BaseAdapter {

		/**
		 * Empty until addItems, which replaces it with the fragment's list rather than copying
		 * items.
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
			return this.directos!=null?this.directos.size():0;
		}

		@Override
		public ItemDirecto getItem(int position) {
			return directos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// All rows share id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemDirecto directo = directos.get(position);

			ViewHolder holder;

			// Inflation, lookups and font setup happen only for a new row; recycled rows get their
			// cached holder back from the tag.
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
			
			// Visibility is set in both branches because a recycled row may still carry the
			// previous item's icon; "winner" and "acc" both use the same drawable.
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
			// Looked up on each call rather than cached in the holder.
			RelativeLayout resultContent = (RelativeLayout) convertView.findViewById(R.id.resultContent);
			
			// For example, local "6" and away "4" show "6 | 4". If either value is null or empty,
			// the score and its container are hidden so a reused row shows no stale score.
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
	 * Caches a tennis row's four child views in the row's tag.
	 */
	static class ViewHolder {
		public TextView numberSet;
		public ImageView icon; 
		public TextView textText;
		public TextView resultText;
	}

}
