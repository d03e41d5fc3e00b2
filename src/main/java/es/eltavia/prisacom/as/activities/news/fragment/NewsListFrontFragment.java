/*
 * Shows one section's news as a list with pull-to-refresh and opens a tapped item either in an
 * external browser or in NewsDetailActivity. loadInformation serves the cached section when
 * offline; when online it registers this fragment as a NewsDAO listener and requests the section
 * url. Both paths end in onSuccessRemoteNews or onFailureRemoteNews. Each of those unregisters the
 * listener, swaps the shown item list or the error container, and closes the spinners. NewsAdapter
 * reads currentNewsItems on every call. It draws position 0 with a large first-item layout and
 * every other row with a regular layout.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;

public class NewsListFrontFragment extends NewsFragment implements NewsDAO.NewsDAOListener {


	/**
	 * Wraps the list; it is hidden whenever the error container is shown and shown again on any
	 * load that leaves items to display.
	 */
	private SwipeRefreshLayout swipeRefreshLayout = null;
	private ListView newsList;
	/**
	 * Backing list for the adapter; configureView starts it empty and each successful load
	 * replaces the reference rather than the contents.
	 */
	private ArrayList<Item> currentNewsItems = null;
	private NewsAdapter newsAdapter;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stored for NewsAdapter, which inflates its rows with this inflater.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_news_front_section,
				container, false);
		return generalView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Unregisters so a request still in flight does not call back into a stopped fragment;
		// loadInformation and updateInformation register again before each request.
		NewsDAO.getInstance(mContext).removeListener(this);
		
	}

	/**
	 * Must run before loadInformation, because the result callbacks use errorContainer and
	 * swipeRefreshLayout without checking them for null.
	 */
	protected void configureView() {
		super.configureView();

		errorContainer = getErrorContainer();

		// An empty list makes getCount return 0 until the first load, and lets onFailureRemoteNews
		// treat "nothing shown yet" as an error.
		currentNewsItems = new ArrayList<Item>();
		configureListView();
		configureSwipeLoader();
	}

	private void configureListView() {
		newsAdapter = new NewsAdapter();
		newsList = (ListView) generalView.findViewById(R.id.newsList);
		// Null divider with zero height removes the gap between rows; a cache colour hint of 0
		// makes it transparent.
		newsList.setDivider(null);
		newsList.setDividerHeight(0);
		newsList.setCacheColorHint(0);
		newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position indexes the same list the adapter draws, so row 0 is the
				// first-item layout's story.
				Item currentItem = currentNewsItems.get(position);

				// Only a jumpToWeb value of exactly 1 with a non-null link goes to the browser;
				// any other value, or a missing link, opens the detail screen.
				if (currentItem.getJumpToWeb() == 1 && currentItem.getLink() != null) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(currentItem.getLink()));
					startActivityForResult(browserIntent, 1);
				} else {
					Intent intent = new Intent(mContext,
							NewsDetailActivity.class);
					// The detail screen gets the section url and the tapped position, not the Item
					// itself, plus the om* and publiKey values copied from this fragment's
					// arguments.
					intent.putExtra("isFromSection", true);
					intent.putExtra("url", url);
					intent.putExtra("position", position);
					intent.putExtra("omSection", getArguments().getString(
							"omSection"));
					intent.putExtra("omSubSection", getArguments().getString(
							"omSubSection"));
					intent.putExtra("omSubSubSection", getArguments()
							.getString("omSubSubSection"));
					intent.putExtra("omPageName", getArguments().getString(
							"omPageName"));
					intent.putExtra("publiKey", getArguments().getString("publiKey"));
					getActivity().startActivityForResult(intent, 1);
					getActivity().overridePendingTransition(
							R.anim.slide_in_left, R.anim.slide_out_right);
				}

			}
		});

		newsList.setAdapter(newsAdapter);
	}


	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView
				.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Unlike loadInformation, this skips the offline cache check and startAnimation,
				// since the swipe layout shows its own spinner until a callback closes it.
				updateInformation();
			}
		});
		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red,
				R.color.white);
	}

	public void loadInformation() {
		super.loadInformation();
		// Offline, the cache is fed through the same callbacks synchronously, so the offline and
		// online paths update the screen the same way.
		if (!Reachability.isOnline(mContext)) {
			loadInfoFromCache();
		} else {
			startAnimation();
			NewsDAO.getInstance(mContext).addListener(this);
			NewsDAO.getInstance(mContext).getNewsInfo(url);
		}
	}


	

	private void loadInfoFromCache() {

		// Buscamos la cache de la seccion actual
		if (NewsDAO.getInstance(mContext).isCacheNews(url)) {
			SectionNewsSections data = NewsDAO.getInstance(mContext)
					.getCacheNews(url);
			onSuccessRemoteNews(url, data);
		} else {
			onFailureRemoteNews(url);
		}
	}
	
	private void updateInformation() {
		NewsDAO.getInstance(mContext).addListener(this);
		NewsDAO.getInstance(mContext).getNewsInfo(url);
	}

	/**
	 * The null check lets this run before configureSwipeLoader has found the layout.
	 */
	private void closePullToRefresh(long date) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
			
		}
	}


	private void fillInformationList() {
		if (newsAdapter != null) {
			newsAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Two view types: position 0 uses frontpage_news_first_item, all others
	 * frontpage_regular_item.
	 */
	class NewsAdapter extends BaseAdapter {
		/**
		 * getItemViewType must return values from 0 up to TOTAL_ITEM - 1; separate types keep
		 * ListView from handing a regular row's view to position 0.
		 */
		private static final int TOTAL_ITEM = 2;
		private static final int ITEM_FIRST = 1;
		private static final int ITEM_NORMAL = 0;

		public NewsAdapter() {
		}

		@Override
		public int getCount() {			
			return currentNewsItems.size();
		}

		@Override
		public int getItemViewType(int position) {
			int newPosition = position;
			// Only the first row gets ITEM_FIRST, so a list of 5 items has one first-item view and
			// four regular ones.
			if (newPosition == 0) {
				return ITEM_FIRST;
			} else
				return ITEM_NORMAL;
		}

		@Override
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}

		@Override
		public Object getItem(int position) {
			return currentNewsItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);
			if (type == ITEM_FIRST) {
				// Fonts are set once when a view is inflated; recycled views of the same type keep
				// them.
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.frontpage_news_first_item, null);

					FontUtils.setCustomfont(mContext,
							(TextView) convertView.findViewById(R.id.title_section),
							"Roboto-Regular");
					FontUtils.setCustomfont(mContext,
							(TextView) convertView.findViewById(R.id.view_more_title),
							"Roboto-Regular");
					FontUtils.setCustomfont(mContext, (TextView) convertView
							.findViewById(R.id.title_news), "Roboto-Medium");
					FontUtils.setCustomfont(mContext,
							(TextView) convertView.findViewById(R.id.subtitle_news),
							"Roboto-Regular");
				}


				RelativeLayout title_section_layout = (RelativeLayout) convertView
						.findViewById(R.id.title_section_layout);

				int newPosition = position;
				if (newPosition == 0) {
					title_section_layout.setVisibility(View.GONE);
				} else {
					title_section_layout.setVisibility(View.VISIBLE);
				}

				ImageView currentImage = (ImageView) convertView
						.findViewById(R.id.background_news_image);
				TextView title = (TextView) convertView
						.findViewById(R.id.title_news);
				ImageView button_play = (ImageView) convertView
						.findViewById(R.id.button_play);
				TextView subtitle = (TextView) convertView
						.findViewById(R.id.subtitle_news);
				

				Item item = (Item) getItem(position);

				if (item.getPreTitle() != null
						&& item.getPreTitle().length() > 0) {
					subtitle.setText(item.getPreTitle());
				} else {
					// Cleared explicitly so a recycled view does not keep the previous item's
					// pretitle.
					subtitle.setText("");
				}

				title.setText(item.getTitle());

				// Removes the previous item's picture from a recycled view before a new one is
				// requested or the view is hidden.
				currentImage.setImageDrawable(null);
				if (null != currentImage) {
					// The first row prefers the largest image: bigPhoto, then newsPhoto, then
					// thumbnailPhoto; each needs both the photo and its url, so a bigPhoto with a
					// null url falls through to newsPhoto.
					if (null != item.getBigPhoto()
							&& null != item.getBigPhoto().getUrl()) {
						currentImage.setVisibility(View.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(
								item.getBigPhoto().getUrl(), currentImage);
					} else if (null != item.getNewsPhoto()
							&& null != item.getNewsPhoto().getUrl()) {
						currentImage.setVisibility(View.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(
								item.getNewsPhoto().getUrl(), currentImage);
					} else if (null != item.getThumbnailPhoto()
							&& null != item.getThumbnailPhoto().getUrl()) {
						currentImage.setVisibility(View.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(
								item.getThumbnailPhoto().getUrl(), currentImage);

					} else {
						currentImage.setVisibility(View.GONE);
					}
				}

				// The play button marks items with at least one video.
				if (item.getVideos() != null && item.getVideos().size() > 0) {
					button_play.setVisibility(View.VISIBLE);
				} else {
					button_play.setVisibility(View.GONE);
				}

			} else if (type == ITEM_NORMAL) {
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.frontpage_regular_item, null);

					FontUtils.setCustomfont(mContext, (TextView) convertView
							.findViewById(R.id.title_news), "Roboto-Bold");

					FontUtils.setCustomfont(mContext,
							(TextView) convertView.findViewById(R.id.subtitle_news),
							"Roboto-Bold");
				}

				ImageView currentImage = (ImageView) convertView
						.findViewById(R.id.image_news);
				TextView title = (TextView) convertView
						.findViewById(R.id.title_news);
				ImageView button_play = (ImageView) convertView
						.findViewById(R.id.button_play);
				TextView subtitle = (TextView) convertView
						.findViewById(R.id.subtitle_news);

				Item item = (Item) getItem(position);

				if (item.getPreTitle() != null
						&& item.getPreTitle().length() > 0) {
					subtitle.setText(item.getPreTitle());
				} else {
					subtitle.setText("");
				}

				title.setText(item.getTitle());

				currentImage.setImageDrawable(null);
				if (null != currentImage) {
					// Regular rows prefer the small image, thumbnailPhoto then newsPhoto, and
					// never use bigPhoto.
					if (null != item.getThumbnailPhoto()
							&& null != item.getThumbnailPhoto().getUrl()) {
						currentImage.setVisibility(View.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(
								item.getThumbnailPhoto().getUrl(), currentImage);

					}else if (null != item.getNewsPhoto()
							&& null != item.getNewsPhoto().getUrl()) {
						currentImage.setVisibility(View.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(
								item.getNewsPhoto().getUrl(), currentImage);
					}else {
						currentImage.setVisibility(View.GONE);
					}
				}

				if (item.getVideos() != null && item.getVideos().size() > 0) {
					button_play.setVisibility(View.VISIBLE);
				} else {
					button_play.setVisibility(View.GONE);
				}

			}
			return convertView;
		}
	}

	@Override
	public void onSuccessRemoteNews(String url, SectionNewsSections data) {
		// Cache reads reach here without a prior addListener; removing is still done so the online
		// and offline paths end alike.
		NewsDAO.getInstance(mContext).removeListener(this);
		fillInformationAction(data);
		stopAnimation();
	}

	private void fillInformationAction(SectionNewsSections data) {
		errorContainer.setVisibility(View.GONE);
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		// The adapter reads this field on every call, so replacing the reference and then
		// notifying is enough to show the new items.
		currentNewsItems = data.getItems();
		closePullToRefresh(data.gettSBuildDate());
		fillInformationList();
	}

	@Override
	public void onFailureRemoteNews(String url) {
		NewsDAO.getInstance(mContext).removeListener(this);
		// The error view appears only when nothing is shown; after a failed refresh, items from an
		// earlier load stay visible.
		if (null == currentNewsItems || currentNewsItems.size() <= 0) {
			errorContainer.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setVisibility(View.GONE);
		} else {
			errorContainer.setVisibility(View.GONE);
			swipeRefreshLayout.setVisibility(View.VISIBLE);
		}
		// The spinner is closed on failure too, otherwise a failed pull-to-refresh would keep
		// spinning.
		closePullToRefresh(0);
		stopAnimation();
	}
}
