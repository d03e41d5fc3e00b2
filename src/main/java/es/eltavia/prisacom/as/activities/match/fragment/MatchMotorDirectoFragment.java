/*
 * Shows a motor event's live commentary as a list of entries. onCreateView inflates the layout,
 * configureView attaches the adapter, and updateInfo loads the DAO's cached detail for url.
 * updateData registers this fragment as the DAO's live-feed listener and requests fresh data.
 * Every callback unregisters it, and a success replaces the entries. Each row shows the entry
 * text, plus an optional summary, an optional type icon from getIcon and an optional lap number
 * padded to two digits.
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

public class MatchMotorDirectoFragment extends MatchFragment implements
		RemoteResultsDetailDAO.RemoteResultsDetailDAODirectoListener {

	private DirectosAdapter directosAdapter;
	private ArrayList<ItemDirecto> directos;
	private ListView directosListView;
	private SimpleDateFormat dateFormatPull;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'",
				Locale.getDefault());
		generalView = inflater.inflate(R.layout.fragment_match_directo,
				container, false);

		// configureView must come first, since updateInfo's loadData calls addItems on the adapter
		// created there.
		configureView();
		updateInfo();

		return generalView;
	}

	@Override
	protected void configureView() {
		super.configureView();

		directosListView = (ListView) generalView
				.findViewById(R.id.directosListView);
		directosListView.setDivider(null);
		directosListView.setDividerHeight(0);
		directosListView.setCacheColorHint(0);
		directosListView.setClickable(false);
		directosAdapter = new DirectosAdapter();
		directosListView.setAdapter(directosAdapter);
	}

	private void loadData() {
		// Gives the adapter this same list reference and triggers a redraw.
		directosAdapter.addItems(directos);
	}

	private void closePullToRefresh() {
	}

	public void updateInfo() {
		// Raw cast with no element check; a mismatched cache entry would only fail when getView
		// reads an element as ItemDirecto.
		directos = (ArrayList) RemoteResultsDetailDAO.getInstance(mContext)
				.getDetailCached(url);
		closePullToRefresh();
		loadData();
	}

	public void updateData() {
		if (url != null) {
			// The listener is added before the request so the result has somewhere to go; with a
			// null url nothing is requested.
			RemoteResultsDetailDAO.getInstance(mContext).addDirectoListener(
					this);
			RemoteResultsDetailDAO.getInstance(mContext).getDirecto(url);
		} else {
			closePullToRefresh();
		}
	}

	@Override
	public void onSuccessDirecto(ArrayList<ItemDirecto> directos) {
		// Each outcome unregisters this listener, pairing with the single registration in
		// updateData.
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(
				this);
		closePullToRefresh();
		this.directos = directos;
		loadData();
	}

	@Override
	public void onFailureDirecto() {
		// On failure the entries already shown stay as they are.
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(
				this);
		closePullToRefresh();
	}

	@Override
	public void onFailureDirectoNotConnection() {
		RemoteResultsDetailDAO.getInstance(mContext).removeDirectoListener(
				this);
		closePullToRefresh();
	}

	// Maps the numeric entry type to its icon; unknown types get no icon
	public int getIcon(String icon) {
		// The type must be a decimal integer string, or Integer.valueOf throws
		// NumberFormatException. Types 4, 5, 12 and 13 all map to the same incident icon.
		int drawable;
		switch (Integer.valueOf(icon)) {
		case 2:
			drawable = R.drawable.detalle_resultado_icn_directo_boxes;
			break;
		case 4:
			drawable = R.drawable.detalle_carrera_icn_incidencia;
			break;
		case 5:
			drawable = R.drawable.detalle_carrera_icn_incidencia;
			break;
		case 14:
			drawable = R.drawable.detalle_carrera_icn_vueltas;
			break;
		case 8:
			drawable = R.drawable.detalle_carrera_icn_nube;
			break;
		case 10:
			drawable = R.drawable.detalle_carrera_icn_comienzo;
			break;
		case 12:
			drawable = R.drawable.detalle_carrera_icn_incidencia;
			break;
		case 13:
			drawable = R.drawable.detalle_carrera_icn_incidencia;
			break;
		case 7:
			drawable = R.drawable.detalle_carrera_icn_record;
			break;
		default:
			// 0 is no resource; setBackgroundResource(0) clears the background, so an unknown type
			// leaves a visible but empty icon view.
			drawable = 0;
			break;
		}
		return drawable;
	}

	class DirectosAdapter extends BaseAdapter {
		private ArrayList<ItemDirecto> directos = new ArrayList<ItemDirecto>();
		/**
		 * Pads lap numbers to at least two digits: 7 becomes "07", while 12 and 105 are shown as
		 * they are.
		 */
		private DecimalFormat nfTime = new DecimalFormat("00");

		public DirectosAdapter() {
		}

		public void addItems(ArrayList<ItemDirecto> directos) {
			this.directos = directos;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return directos != null ? directos.size() : 0;
		}

		@Override
		public ItemDirecto getItem(int arg0) {
			return directos.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			ItemDirecto directo = directos.get(position);

			// New rows inflate the layout and look up and style their views once; recycled rows
			// reuse the tagged holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.match_directo_item_motor, null);
				holder.labelNumberLap = (TextView) convertView
						.findViewById(R.id.labelNumberLap);
				FontUtils.setCustomfont(mContext, holder.labelNumberLap,
						"Roboto-Regular");
				holder.numberLap = (TextView) convertView
						.findViewById(R.id.numberLap);
				FontUtils.setCustomfont(mContext, holder.numberLap,
						"Roboto-Regular");
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.summaryText = (TextView) convertView
						.findViewById(R.id.summaryText);
				FontUtils.setCustomfont(mContext, holder.summaryText,
						"Roboto-Bold");
				holder.textText = (TextView) convertView
						.findViewById(R.id.textText);
				FontUtils.setCustomfont(mContext, holder.textText,
						"Roboto-Regular");
				holder.leftContent = (RelativeLayout) convertView
						.findViewById(R.id.leftContent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textText.setText(directo.getTexto());
			// The summary is shown only when non-empty. Otherwise it is set to GONE, which also
			// hides any text left over from a recycled row.
			if (directo.getSummary() != null
					&& directo.getSummary().length() > 0) {
				holder.summaryText.setText(directo.getSummary());
				holder.summaryText.setVisibility(View.VISIBLE);
			} else {
				holder.summaryText.setVisibility(View.GONE);
			}

			// The icon is shown only for a non-empty type and is taken from getIcon.
			if (directo.getTipo() != null && directo.getTipo().length() > 0) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.icon.setBackgroundResource(getIcon(directo.getTipo()));
			} else {
				holder.icon.setVisibility(View.GONE);
			}

			// The part value is parsed as an integer, so "3" shows as "03". Without a part the
			// whole left block holding the lap label and number is hidden.
			if (directo.getPart() != null && directo.getPart().length() > 0) {
				holder.numberLap.setText(nfTime.format(Integer.valueOf(directo
						.getPart())));
				holder.leftContent.setVisibility(View.VISIBLE);
			} else {
				holder.leftContent.setVisibility(View.GONE);
			}

			return convertView;
		}
	}

	/**
	 * Views of one commentary row, looked up once at inflation and reused when the row is
	 * recycled.
	 */
	static class ViewHolder {
		public TextView labelNumberLap;
		public TextView numberLap;
		public ImageView icon;
		public TextView summaryText;
		public TextView textText;
		public RelativeLayout leftContent;
	}

}
