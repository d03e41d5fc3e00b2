/*
 * Lists the opinions of one section and opens the detail pager when a row is tapped. Loading goes
 * through OpinionDAO. The fragment registers itself as a listener, asks the DAO to load the
 * section URL, and unregisters in each result callback. On success it fills the adapter from the
 * DAO's opinion array; on failure it shows the error container. Pull-to-refresh and a tap on the
 * error container both restart the same load. The row position sent to the detail activity indexes
 * the same DAO array that the activity pages through, so both screens must read that array in the
 * same order.
 */
package es.eltavia.prisacom.as.activities.opinion.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.opinion.OpinionDetailActivity;
import es.eltavia.prisacom.as.dao.model.general.ConfigSettings;
import es.eltavia.prisacom.as.dao.model.opinion.Opinion;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.OpinionDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpinionSectionFragment extends SectionFragment implements OpinionDAO.OpinionDAOListeners {

	private SwipeRefreshLayout swipeRefreshLayout = null;
	private View errorContainer = null;

	private OpinionsListAdapter opinionsListAdapter = null;

	private ListView list_opinion = null;

	/**
	 * Stays empty unless the general settings supply an "imageURLPrefix". It is prepended to every
	 * author image path.
	 */
	private String imagesPrefix = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;

		generalView = inflater.inflate(R.layout.fragment_opinion_section, container, false);
		return generalView;
	}

	protected void configureView() {

		errorContainer = getErrorContainer();

		TextView section_title = (TextView) generalView.findViewById(R.id.section_title);
		FontUtils.setCustomfont(mContext, section_title, "Roboto-Bold");

		// The prefix is read only when both the general settings and their config exist. Otherwise
		// the empty default is kept.
		if (RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null && RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig() != null) {
			ConfigSettings config = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig();
			if (config.getPrefixUrls() != null) {
				imagesPrefix = config.getPrefixUrls().get("imageURLPrefix");
			}
		}

		configureListView();

		configureSwipeLoader();
	}

	private void configureListView() {

		// Main list view
		list_opinion = (ListView) generalView.findViewById(R.id.list_opinion);

		list_opinion.setClickable(false);

		list_opinion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// The footer row has no opinion behind it
				if (opinionsListAdapter.getItemViewType(arg2) == 0) {
					// The row position is passed on unchanged as the opinion index. Row 0 is the
					// first opinion in the DAO array.
					loadDetailOpinion(arg2);
				}

			}

		});

		opinionsListAdapter = new OpinionsListAdapter(mContext);
		list_opinion.setAdapter(opinionsListAdapter);

	}

	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Unlike loadInformation, a swipe skips startAnimating, because the swipe layout
				// shows its own refresh indicator.
				updateInformation();
			}
		});

		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}

	/**
	 * GENERAL ACTIONS
	 */
	@Override
	public void loadInformation() {
		startAnimating();
		// Starts the central loading animation, then runs the same load a swipe triggers.
		updateInformation();
	}

	private void updateInformation() {

		// The listener is added before the load starts, so the result callback can reach this
		// fragment. Each callback removes it again.
		OpinionDAO.getInstance(getActivity().getApplicationContext()).addListener(this);
		OpinionDAO.getInstance(getActivity().getApplicationContext()).loadOpinions(section.getUrl());

	}

	private void loadDetailOpinion(final int position) {

		Intent intent = new Intent(mContext, OpinionDetailActivity.class);
		// Added as an int, which the detail activity reads back as an Integer.
		intent.putExtra("position", position);

		intent.putExtra("omSection", section.getOmSection());
		intent.putExtra("omSubSection", section.getOmSubSection());
		intent.putExtra("omSubSubSection", section.getOmSubSubSection());
		intent.putExtra("omPageName", section.getOmPageNameDetail());
		intent.putExtra("publiKey", section.getPubliSectionDetail());

		// Started through the host activity with request code 1, so any result goes to the
		// activity and not to this fragment.
		getActivity().startActivityForResult(intent, 1);
		getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

	}

	@Override
	protected View getErrorContainer() {

		// The base container gets a click listener that reloads. noInfoToFill sets the same
		// listener again when it shows the container.
		View errorContainer = super.getErrorContainer();
		errorContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadInformation();
			}
		});
		return errorContainer;
	}

	/**
	 * OPINION ACTIONS
	 */
	@Override
	public void onSuccessOpinionsAction() {
		// Unregistered before the list is filled, so later DAO notifications do not reach this
		// fragment.
		OpinionDAO.getInstance(mContext).removeListener(this);
		fillInformationAction();
	}

	private void fillInformationAction() {

		// If the DAO has no array, the adapter keeps whatever items it already had.
		if (OpinionDAO.getInstance(mContext).getOpinionsArray() != null) {
			// Fill list
			opinionsListAdapter.setItems(OpinionDAO.getInstance(mContext).getOpinionsArray());
		}
		list_opinion.setVisibility(View.VISIBLE);

		errorContainer.setVisibility(LinearLayout.GONE);
		// Stops both the central animation and the swipe indicator.
		stopAnimation();
	}

	@Override
	public void onFailureOpinionsAction() {
		OpinionDAO.getInstance(mContext).removeListener(this);
		noInfoToFill();

	}

	@Override
	public void onFailureNotConnectionNotification() {
		OpinionDAO.getInstance(mContext).removeListener(this);
		noInfoToFill();
	}

	private void noInfoToFill() {

		if (list_opinion != null) {
			list_opinion.setVisibility(View.GONE);
		}

		errorContainer.setVisibility(LinearLayout.VISIBLE);
		errorContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadInformation();
			}
		});

		stopAnimation();

	}

	private void stopAnimation() {
		stopAnimating();

		// Null until configureSwipeLoader has run, so this can be called safely before that.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * OPINION ADAPTER
	 */
	public class OpinionsListAdapter extends BaseAdapter {

		/**
		 * Two row types, normal opinion rows and the footer, so ListView recycles them separately.
		 */
		private static final int TOTAL_ITEM = 2;

		private static final int ITEM_NORMAL = 0;
		private static final int ITEM_FOOTER = 1;

		// List items
		private List<Opinion> opinionItems = new ArrayList<Opinion>();

		private LayoutInflater inflater;
		private SimpleDateFormat simpleDate = new SimpleDateFormat("dd/MM/yyyy");

		public OpinionsListAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one
			// each time.
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The adapter keeps the list reference it is given rather than a copy, then asks the
		 * ListView to redraw.
		 */
		public void setItems(ArrayList<Opinion> newItems) {

			this.opinionItems = newItems;
			this.notifyDataSetChanged();

		}

		@Override
		public int getCount() {
			// n opinions give n + 1 rows, the last being the footer. For example, 5 opinions give
			// 6 rows, positions 0 to 4 plus the footer at 5. A null or empty list gives 0 rows, so
			// the footer never appears alone.
			return (opinionItems != null && opinionItems.size() != 0) ? opinionItems.size() + 1 : 0;
		}

		@Override
		public Object getItem(int position) {
			return opinionItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// The footer is the row at index opinionItems.size(). The position > 0 test keeps row
			// 0 a normal row when that size is 0. For example, with 5 opinions only position 5 is
			// ITEM_FOOTER.
			return (position > 0) && (position == opinionItems.size()) ? ITEM_FOOTER : ITEM_NORMAL;
		}

		@Override
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}

		/**
		 * This method is called each time the adapter needs to show itemsData
		 * inside of our list. "position" is the position of the item to show
		 * and "convertView" is the temporal view of the item.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);


			View view = null;

			if (type == ITEM_FOOTER) {

				// The footer is a new empty view each time and ignores convertView. Its only job
				// is to add blank space below the last opinion.
				view = new View(mContext);

				// Define footer height
				view.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));

			} else {

				Opinion currentOpinion = (Opinion) getItem(position);

				// Only normal rows are recycled here, because the view type count keeps footer
				// views out of convertView.
				if (convertView == null) {
					// Get the layout
					convertView = inflater.inflate(R.layout.opinion_list_item, parent, false);
					FontUtils.setCustomfont(getActivity().getApplicationContext(), convertView, "Roboto-Regular");
				}


				LinearLayout principal_cell = (LinearLayout) convertView.findViewById(R.id.principal_cell);
				RelativeLayout secondary_cell = (RelativeLayout) convertView.findViewById(R.id.secondary_cell);

				// Every row inflates the same layout, which holds both cells. Visibility is
				// toggled so a recycled view can switch between the principal and secondary role.
				if (position == 0) {
					// PRINCIPAL CELL
					principal_cell.setVisibility(View.VISIBLE);
					secondary_cell.setVisibility(View.GONE);

					TextView author_primary = (TextView) convertView.findViewById(R.id.author_primary);
					TextView date_primary = (TextView) convertView.findViewById(R.id.date_primary);
					TextView description_principal = (TextView) convertView.findViewById(R.id.description_principal);

					author_primary.setText(getResources().getString(R.string.by) + " " + currentOpinion.getAuthor().toUpperCase());

					// ts is in seconds and Date expects milliseconds. For example, 1,500,000,000
					// becomes 1,500,000,000,000.
					Date currentDate = new Date(currentOpinion.getTs() * 1000L);
					date_primary.setText(simpleDate.format(currentDate));

					description_principal.setText(currentOpinion.getTitle());

					ImageView imageAuthor = (ImageView) principal_cell.findViewById(R.id.image_author);

					// Author images are looked up by author name in the DAO's map. Setting a
					// transparent image first clears any picture left over from a recycled row.
					if (OpinionDAO.getInstance(mContext).getAuthorImages().get(currentOpinion.getAuthor()) != null) {
						imageAuthor.setImageResource(android.R.color.transparent);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(imagesPrefix + OpinionDAO.getInstance(mContext).getAuthorImages().get(currentOpinion.getAuthor()), imageAuthor);
					} else {
						imageAuthor.setImageResource(R.drawable.opinion_icn_noavatar);
					}

				} else {
					// SECONDARY CELL
					principal_cell.setVisibility(View.GONE);
					secondary_cell.setVisibility(View.VISIBLE);

					TextView author_secondary = (TextView) convertView.findViewById(R.id.author_secondary);
					TextView date_secondary = (TextView) convertView.findViewById(R.id.date_secondary);
					TextView description_secondary = (TextView) convertView.findViewById(R.id.description_secondary);

					author_secondary.setText(getResources().getString(R.string.by) + " " + currentOpinion.getAuthor().toUpperCase());

					Date currentDate = new Date(currentOpinion.getTs() * 1000L);
					date_secondary.setText(simpleDate.format(currentDate));

					description_secondary.setText(currentOpinion.getTitle());

					ImageView imageAuthor = (ImageView) secondary_cell.findViewById(R.id.image_author);
					// Same lookup as the principal cell, but the image goes into the secondary
					// cell's own image_author view.
					if (OpinionDAO.getInstance(mContext).getAuthorImages().get(currentOpinion.getAuthor()) != null) {
						imageAuthor.setImageResource(android.R.color.transparent);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(imagesPrefix + OpinionDAO.getInstance(mContext).getAuthorImages().get(currentOpinion.getAuthor()), imageAuthor);
					} else {
						imageAuthor.setImageResource(R.drawable.opinion_icn_noavatar);
					}

				}

				view = convertView;

			}

			return view;

		}

	}

}
