/*
 * Shows one motor event's results as a list, in either the race layout or the qualifying layout,
 * depending on the "test" fragment argument. onCreateView inflates the layout. configureView then
 * picks the matching header and adapter, and updateInfo fills the list from the DAO's cached
 * detail for url. updateData asks the DAO for fresh data and registers this fragment as its
 * classification listener. Each of the three callbacks unregisters it again, and only
 * onSuccessClasification replaces the rows. Both adapters inherit the list handling of GPAdapter
 * and share one ViewHolder type, each filling only the views its own row layout contains.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.Clasification;
import es.eltavia.prisacom.as.dao.model.match.ItemClasification;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MatchMotorClasificationFragment extends MatchFragment implements
		RemoteResultsDetailDAO.RemoteResultsDetailDAOClasificationListener {

	/**
	 * Holds either a ClasificationAdapter or a QualificationAdapter. It is created in
	 * configureView, so that method must run before loadData touches it.
	 */
	private GPAdapter clasificationAdapter;
	/**
	 * Latest rows, taken from the cache in updateInfo or from a successful fetch. The adapter
	 * receives this same list reference.
	 */
	private ArrayList<ItemClasification> clasification;
	private ListView clasificationListView;
	private SimpleDateFormat dateFormatPull;
	/**
	 * Value of the "test" fragment argument; "1" selects the race layout in configureView.
	 */
	private String test;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in the inherited field because both adapters inflate their rows with it inside
		// getView.
		this.inflater = inflater;
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'",
				Locale.getDefault());
		generalView = inflater.inflate(
				R.layout.fragment_match_clasificacion_motor, container, false);

		// Order matters: updateInfo ends in loadData, which calls addItems on the adapter that
		// configureView creates.
		configureView();
		updateInfo();

		return generalView;
	}

	@Override
	protected void configureView() {
		super.configureView();

		if (getArguments().containsKey("test")) {
			test = getArguments().getString("test");
		}

		// Applies the regular font to the five column labels of the header.
		FontUtils.setCustomfont(mContext, generalView
				.findViewById(R.id.labelNameText), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView
				.findViewById(R.id.labelVarText), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView
				.findViewById(R.id.labelNeumText), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView
				.findViewById(R.id.labelParadText), "Roboto-Regular");
		FontUtils.setCustomfont(mContext, generalView
				.findViewById(R.id.labelPtsText), "Roboto-Regular");

		clasificationListView = (ListView) generalView
				.findViewById(R.id.clasificationListView);
		clasificationListView.setDivider(null);
		clasificationListView.setClickable(false);
		clasificationListView.setCacheColorHint(0);
		clasificationListView.setDivider(null);
		clasificationListView.setDividerHeight(0);
		clasificationListView.setCacheColorHint(0);
		clasificationListView.setClickable(false);
		// "1" shows the race classification, anything else the qualifying
		if ((test.equalsIgnoreCase("1"))) {
			// Race mode: the race header is shown and the qualifying header hidden, the reverse of
			// the else branch.
			clasificationAdapter = new ClasificationAdapter();
			generalView.findViewById(R.id.headerCalification).setVisibility(
					View.GONE);
			generalView.findViewById(R.id.headerClasification).setVisibility(
					View.VISIBLE);
		} else {
			generalView.findViewById(R.id.headerCalification).setVisibility(
					View.VISIBLE);
			generalView.findViewById(R.id.headerClasification).setVisibility(
					View.GONE);
			clasificationAdapter = new QualificationAdapter();

		}
		// Attached before any data arrives; until loadData runs the adapter reports whatever its
		// initial list holds, an empty list.
		clasificationListView.setAdapter(clasificationAdapter);
	}

	private void loadData() {
		// Hands the current list to the adapter, which swaps its reference and notifies the
		// ListView to redraw.
		clasificationAdapter.addItems(clasification);
	}

	private void closePullToRefresh() {
	}

	public void updateInfo() {
		// The raw cast does not check element types. A cache entry holding other objects would
		// only fail later, when getView reads an element as ItemClasification.
		clasification = (ArrayList) RemoteResultsDetailDAO.getInstance(mContext)
				.getDetailCached(url);
		closePullToRefresh();
		loadData();
	}

	public void updateData() {
		// Without a url no request is made and the refresh indicator is simply closed.
		if (url != null) {
			// Registration happens before the request so that this fragment is already listening
			// when the DAO reports the outcome.
			RemoteResultsDetailDAO.getInstance(mContext)
					.addClasificationListener(this);
			RemoteResultsDetailDAO.getInstance(mContext)
					.getClasification(url);
		} else {
			closePullToRefresh();
		}
	}

	@Override
	public void onSuccessClasification(
			ArrayList<ItemClasification> clasification) {
		// Every outcome, success or either failure, removes this listener, so each updateData call
		// pairs with exactly one registration.
		RemoteResultsDetailDAO.getInstance(mContext)
				.removeClasificationListener(this);
		closePullToRefresh();
		// A successful fetch replaces the cached rows wholesale; nothing is merged.
		this.clasification = clasification;
		loadData();
	}

	@Override
	public void onFailureClasification() {
		// On failure the rows already displayed are left untouched.
		RemoteResultsDetailDAO.getInstance(mContext)
				.removeClasificationListener(this);
		closePullToRefresh();
	}

	@Override
	public void onFailureClasificationNotConnection() {
		RemoteResultsDetailDAO.getInstance(mContext)
				.removeClasificationListener(this);
		closePullToRefresh();
	}

	/**
	 * Shared list storage for both layouts; subclasses supply only getView. Every item reports id
	 * 0.
	 */
	abstract class GPAdapter extends BaseAdapter {
		protected ArrayList<ItemClasification> clasification = new ArrayList<ItemClasification>();

		public GPAdapter() {
		}

		public void addItems(ArrayList<ItemClasification> clasification) {
			// Stores the caller's list itself rather than a copy, then asks the ListView to
			// re-query count and rows.
			this.clasification = clasification;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, so the ListView never calls getItem or getView on
			// it.
			return clasification != null ? clasification.size() : 0;
		}

		@Override
		public ItemClasification getItem(int arg0) {
			return clasification.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

	}

	/**
	 * Race row: position, driver, team, time or gap, position change, tyre, pit stops and points.
	 */
	class ClasificationAdapter extends GPAdapter {
		ClasificationAdapter() {
			super();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			ItemClasification item = clasification.get(position);
			// A new row is inflated once, each view is looked up and given its font once, and the
			// holder is stored as the tag. A recycled row just reads the holder back.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.match_clasification_item_motor, null);
				holder.posText = (TextView) convertView
						.findViewById(R.id.posText);
				FontUtils.setCustomfont(mContext, holder.posText, "Roboto-Bold");
				holder.nameText = (TextView) convertView
						.findViewById(R.id.nameText);
				FontUtils.setCustomfont(mContext, holder.nameText,
						"Roboto-Regular");
				holder.teamText = (TextView) convertView
						.findViewById(R.id.teamText);
				FontUtils.setCustomfont(mContext, holder.teamText,
						"Roboto-Regular");
				holder.timeText = (TextView) convertView
						.findViewById(R.id.timeText);
				FontUtils.setCustomfont(mContext, holder.timeText,
						"Roboto-Bold");
				holder.varText = (TextView) convertView
						.findViewById(R.id.varText);
				FontUtils.setCustomfont(mContext, holder.varText, "Roboto-Bold");
				holder.imageVar = (ImageView) convertView
						.findViewById(R.id.imageVar);
				holder.tireText = (TextView) convertView
						.findViewById(R.id.tireText);
				FontUtils
						.setCustomfont(mContext, holder.tireText,
								"Roboto-Regular");
				holder.numStopsText = (TextView) convertView
						.findViewById(R.id.numStopsText);
				FontUtils.setCustomfont(mContext, holder.numStopsText,
						"Roboto-Regular");
				holder.numPointsText = (TextView) convertView
						.findViewById(R.id.numPointsText);
				FontUtils.setCustomfont(mContext, holder.numPointsText,
						"Roboto-Bold");
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Striping by index: rows 0, 2, 4 get the shaded colour and rows 1, 3 are transparent.
			// Both branches set a colour so a recycled row never keeps its previous stripe.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.results_detail_match_motor_cellbackground));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			holder.nameText.setText(item.getName());
			holder.teamText.setText(item.getTeam());
			// Position 3 is shown as "3.".
			holder.posText.setText(item.getPosition() + ".");
			holder.tireText.setText(item.getTireDescription());
			holder.numStopsText.setText(String.valueOf(item.getNumStops()));
			holder.numPointsText.setText(item.getPoints());

			Clasification clasif = item.getClasificationGP();

			// A retired driver shows "Ab: " plus the reason in the time column, with tyre, stops
			// and points hidden. The else branch makes them visible again, because a recycled row
			// may have been hidden earlier.
			if (item.isAbandon()) {
				holder.timeText.setText("Ab: " + item.getAbandonDescription());
				holder.tireText.setVisibility(View.INVISIBLE);
				holder.numStopsText.setVisibility(View.INVISIBLE);
				holder.numPointsText.setVisibility(View.INVISIBLE);
			} else {
				holder.tireText.setVisibility(View.VISIBLE);
				holder.numStopsText.setVisibility(View.VISIBLE);
				holder.numPointsText.setVisibility(View.VISIBLE);

				// The leader shows its own race time; everyone else shows the absolute gap,
				// prefixed with "+".
				if (item.getPosition() == 1) {
					holder.timeText.setText(String.valueOf(clasif.getTime()));
				} else {
					holder.timeText.setText("+" + clasif.getDifAbsolute());
				}
			}

			// A variation of 0 shows " - " with no arrow. A positive value such as 3 shows "3"
			// with the up arrow, and a negative value such as -2 shows "-2" with the down arrow.
			if (item.getVariation() == 0) {
				holder.imageVar.setVisibility(View.INVISIBLE);
				holder.varText.setText(" - ");
			} else {
				holder.imageVar.setVisibility(View.VISIBLE);

				if (item.getVariation() > 0) {
					holder.imageVar
							.setBackgroundResource(R.drawable.detalles_resultados_icn_arriba);
				} else {
					holder.imageVar
							.setBackgroundResource(R.drawable.detalles_resultados_icn_abajo);
				}
				holder.varText.setText(String.valueOf(item.getVariation()));
			}

			return convertView;
		}
	}

	/**
	 * Qualifying row: position, driver, team and the Q1, Q2 and Q3 times, plus a coloured gap bar.
	 */
	class QualificationAdapter extends GPAdapter {
		QualificationAdapter() {
			super();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			ItemClasification item = clasification.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.match_calification_item_motor, null);
				holder.posText = (TextView) convertView
						.findViewById(R.id.posText);
				FontUtils.setCustomfont(mContext, holder.posText, "Roboto-Bold");
				holder.nameText = (TextView) convertView
						.findViewById(R.id.nameText);
				FontUtils.setCustomfont(mContext, holder.nameText,
						"Roboto-Bold");
				holder.teamText = (TextView) convertView
						.findViewById(R.id.teamText);
				FontUtils.setCustomfont(mContext, holder.teamText,
						"Roboto-Bold");
				holder.q1PosText = (TextView) convertView
						.findViewById(R.id.q1PosText);
				FontUtils.setCustomfont(mContext, holder.q1PosText,
						"Roboto-Regular");
				holder.q2PosText = (TextView) convertView
						.findViewById(R.id.q2PosText);
				FontUtils.setCustomfont(mContext, holder.q2PosText,
						"Roboto-Regular");
				holder.q3PosText = (TextView) convertView
						.findViewById(R.id.q3PosText);
				FontUtils.setCustomfont(mContext, holder.q3PosText,
						"Roboto-Regular");
				// The layout's original colours are captured at inflation so that every bind can
				// restore them before the leader's highlight may be applied.
				holder.q1DefaultColors = holder.q1PosText.getTextColors();
				holder.q2DefaultColors = holder.q2PosText.getTextColors();
				holder.q3DefaultColors = holder.q3PosText.getTextColors();
				holder.gapBar = (ImageView) convertView
						.findViewById(R.id.gapBar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.results_detail_match_motor_cellbackground));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			holder.nameText.setText(item.getName());
			holder.teamText.setText(item.getTeam());
			holder.posText.setText(item.getPosition() + ".");

			holder.q1PosText.setText(item.getClasificationQ1().getTime());
			holder.q2PosText.setText(item.getClasificationQ2().getTime());
			holder.q3PosText.setText(item.getClasificationQ3().getTime());
			// Reset on each bind; otherwise a recycled row that once showed position 1 would keep
			// the highlight colour.
			holder.q1PosText.setTextColor(holder.q1DefaultColors);
			holder.q2PosText.setTextColor(holder.q2DefaultColors);
			holder.q3PosText.setTextColor(holder.q3DefaultColors);

			// Positions 10 and 16 get the darker gap bar colour. All other positions get the
			// lighter one, and position 1 additionally has all three times recoloured.
			if (item.getPosition() == 10 || item.getPosition() == 16) {
				holder.gapBar.setBackgroundColor(getResources().getColor(
						R.color.results_motorgap_gray2));
			} else {
				holder.gapBar.setBackgroundColor(getResources().getColor(
						R.color.results_motorgap_gray1));
				if (item.getPosition() == 1) {
					holder.q1PosText.setTextColor(getResources().getColor(
							R.color.results_playing_headeritem));
					holder.q2PosText.setTextColor(getResources().getColor(
							R.color.results_playing_headeritem));
					holder.q3PosText.setTextColor(getResources().getColor(
							R.color.results_playing_headeritem));
				}
			}

			return convertView;
		}
	}

	/**
	 * One holder type serves both adapters. The race rows fill imageVar, varText, timeText,
	 * tireText, numStopsText and numPointsText, while qualifying rows fill gapBar, the three
	 * q*PosText views and their default colours.
	 */
	static class ViewHolder {
		public TextView posText;
		public TextView nameText;
		public TextView teamText;
		public ImageView gapBar;

		public ImageView imageVar;
		public TextView varText;
		public TextView timeText;

		public TextView tireText;
		public TextView numStopsText;
		public TextView numPointsText;

		public TextView q1PosText;
		public TextView q2PosText;
		public TextView q3PosText;

		public ColorStateList q1DefaultColors;
		public ColorStateList q2DefaultColors;
		public ColorStateList q3DefaultColors;

	}

}
