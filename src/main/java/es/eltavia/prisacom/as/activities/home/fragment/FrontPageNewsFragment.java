/*
 * Shows one front-page tab as a single scrolling list that flattens the news items of several
 * titled blocks, with an optional app-promotion cell spliced into the first block. The section
 * passed in the arguments supplies the ordered block titles, and each title is looked up in
 * RemoteHomeNewsDAO. Every position helper walks those blocks in the same order, summing item
 * counts to map a list position to a block, an offset and an item. Ad settings from RemoteDataDAO
 * and header data from AttrapoDAO decide whether the promotion cell exists and where it goes, so
 * most helpers shift positions past it by one. Taps open either a browser or NewsDetailActivity,
 * and pull-to-refresh asks the sibling FrontPageFragment to reload.
 */
package es.eltavia.prisacom.as.activities.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
import es.eltavia.prisacom.as.activities.news.fragment.NewsFragment;
import es.eltavia.prisacom.as.dao.model.ads.AppDTO;
import es.eltavia.prisacom.as.dao.model.ads.AppSliderDTO;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.reader.AttrapoDAO;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteHomeNewsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Listens to AttrapoDAO so the list can be redrawn once promotion data arrives; the listener is
 * added in configureView and removed in onDestroy.
 */
public class FrontPageNewsFragment extends NewsFragment implements AttrapoDAO.AttrapoDAOListener {

	/**
	 * Read from the "section" argument; its blocks give the order and titles of the list's groups.
	 * When the argument is absent it stays null and no titles are collected, so the list is empty.
	 */
	private TabPageSection tabPageSection = null;
	/**
	 * Block titles in section order, rebuilt by loadInformation. While it is null every position
	 * helper finds nothing and the row count is zero.
	 */
	private ArrayList<String> validBlockTitles = null;
	private ListView newsList = null;
	private SwipeRefreshLayout swipeRefreshLayout = null;
	private NewsAdapter adapter = null;

	/* variables for sponsor frontpage */
	private boolean needSponsor = false;
	/**
	 * The sponsor image is shown only when the "sponsor" flag is true and both this URL and
	 * urlSponsor are set.
	 */
	private String urlImageSponsor = null;
	private String urlSponsor = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in the inherited field because the adapter inflates its rows with it.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_frontpage_news, container, false);
		// getArguments() must be non-null here; each optional key is copied only when present, so
		// absent keys leave the field defaults in place.
		if (getArguments().containsKey("section")) {
			tabPageSection = (TabPageSection) getArguments().getSerializable("section");
		}

		if (getArguments().containsKey("sponsor")) {
			needSponsor = getArguments().getBoolean("sponsor", false);
		}

		if (getArguments().containsKey("sponsorImageUrl")) {
			urlImageSponsor = getArguments().getString("sponsorImageUrl");
		}

		if (getArguments().containsKey("sponsorUrl")) {
			urlSponsor = getArguments().getString("sponsorUrl");
		}
		return generalView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in configureView so AttrapoDAO stops calling back into a
		// destroyed fragment.
		AttrapoDAO.getInstance(getActivity()).removeListener(this);
	}

	@Override
	protected void configureView() {
		super.configureView();
		errorContainer = getErrorContainer();
		// Registration here pairs with removal in onDestroy; a successful promotion load then
		// arrives through onSuccesfulAtrapoLoaded.
		AttrapoDAO.getInstance(getActivity()).addListener(this);

		configureNewsList();
		configureSwipeLoader();
	}

	private void configureNewsList() {
		newsList = (ListView) generalView.findViewById(R.id.newsList);
		adapter = new NewsAdapter();
		newsList.setAdapter(adapter);
		newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The raw list position is passed on; goToDetail removes the promotion cell's
				// offset itself.
				goToDetail(view, position, id);
			}
		});

	}

	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshAction();
			}
		});
		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}

	private void refreshAction() {
		// The spinner is dismissed at once rather than when the reload ends, because the reload is
		// done by the parent FrontPageFragment.
		swipeRefreshLayout.setRefreshing(false);
		List<Fragment> fragments2 = getFragmentManager().getFragments();
		for (Fragment fragment : fragments2) {
			// Exact class equality, so a subclass of FrontPageFragment would not match; only the
			// first match found is reloaded.
			if (fragment.getClass().equals(FrontPageFragment.class)) {
				((FrontPageFragment) fragment).loadInformation();
				break;
			}
		}
	}

	private void loadNewsOnList() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void loadInformation() {
		// The superclass load runs first, then the titles are rebuilt and the adapter is told to
		// redraw.
		super.loadInformation();
		if (validBlockTitles != null) {
			validBlockTitles.clear();
			validBlockTitles = new ArrayList<String>();
		} else {
			validBlockTitles = new ArrayList<String>();
		}
		// Blocks with a null or empty title are skipped and never appear in the list; e.g. titles
		// A, empty, B give two groups, A then B.
		if (tabPageSection != null && tabPageSection.getBlocks() != null) {
			int sizeBlocks = tabPageSection.getBlocks().size();
			for (int i = 0; i < sizeBlocks; i++) {
				SectionBlockItem currentSectionBlockItem = tabPageSection.getBlocks().get(i);
				if (currentSectionBlockItem.getTitle() != null && currentSectionBlockItem.getTitle().length() > 0) {
					validBlockTitles.add(currentSectionBlockItem.getTitle());
				}
			}
		}
		loadNewsOnList();
	}

	protected void goToDetail(View view, int position, long id) {
		int realPos = position;

		// With a promotion cell present, tapping the cell's own position opens its URL in a
		// browser. Positions after it are shifted down by one so they index the flat item
		// sequence; e.g. with the cell at 4, tapping position 7 reads item 6.
		if (getAtrappoCell() != null) {
			if (position == getAtrappoPosition() && getURLCell() != null) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getURLCell()));
				getActivity().startActivityForResult(i, 1);
				return;
			} else if (position > getAtrappoPosition() && getAtrappoPosition() != -1) {
				realPos = position - 1;
			} else {
				realPos = position;
			}
		}

		// in realPos we have real position, we need a "blocknews" object and a position

		BlockNews block = getBlockNews(realPos);
		// Block and item are found by the same walk over validBlockTitles, so both refer to the
		// same group.
		Item currentItem = getItemInPosition(realPos);

		// A value of 1 opens the item link, when it has one, in a browser instead of the detail screen.
		if (currentItem.getJumpToWeb() == 1 && currentItem.getLink() != null) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink()));
			getActivity().startActivityForResult(browserIntent, 1);
		} else {
			// The whole block is passed with the item's offset inside it, so the detail screen
			// receives the block's other items too. The tracking values come straight from this
			// fragment's arguments.
			Intent intent = new Intent(mContext, NewsDetailActivity.class);
			intent.putExtra("news", block);
			intent.putExtra("omSection", getArguments().getString("omSection"));
			intent.putExtra("omSubSection", getArguments().getString("omSubSection"));
			intent.putExtra("omSubSubSection", getArguments().getString("omSubSubSection"));
			intent.putExtra("omPageName", getArguments().getString("omPageName"));
			intent.putExtra("publiKey", getArguments().getString("publiKey"));

			// With blocks of 5 and 3 items, flat position 6 gives offset 1 in the second block.
			intent.putExtra("position", getRealPositionInBlock(realPos));
			getActivity().startActivityForResult(intent, 1);
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}

	}

	/**
	 * Uses three row layouts: the promotion cell, a large row that starts each block and carries
	 * its section header, and a compact regular row. getView binds data on every call, but most
	 * fonts are set only when a row is newly inflated, since recycled rows keep them.
	 */
	@SuppressLint("InflateParams")
	class NewsAdapter extends BaseAdapter {
		/**
		 * View type values must stay within 0 to TOTAL_ITEM minus 1, because the list recycles
		 * rows per type.
		 */
		private static final int ITEM_NORMAL = 0;
		private static final int ITEM_FIRST = 1;
		private static final int ITEM_ATRAPPO = 2;
		private static final int TOTAL_ITEM = 3;

		@Override
		public int getCount() {
			// Includes the promotion cell when one exists and the first block has items.
			return getTotalNumNews();
		}

		@Override
		public int getItemViewType(int position) {
			// The promotion check comes first, so the cell keeps its own layout even when it falls
			// at a block boundary.
			if (getAtrappoCell() != null && position == getAtrappoPosition()) {
				return ITEM_ATRAPPO;
			}

			if (position == 0 || isFirstItemType(position)) {
				return ITEM_FIRST;
			} else {
				return ITEM_NORMAL;
			}
		}

		@Override
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}

		@Override
		public Object getItem(int position) {
			// Positions after the cell are shifted down by one; the cell's own position is not
			// shifted.
			if (getAtrappoCell() != null && position > getAtrappoPosition() && getAtrappoPosition() != -1) {
				return getItemInPosition(position - 1);
			}
			return getItemInPosition(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = null;
			int type = getItemViewType(position);

			if (type == ITEM_ATRAPPO) {
				rowView = convertView;
				// Fonts are applied on every bind here, but the random background only on
				// inflation, so a recycled cell keeps its background.
				if (rowView == null) {
					rowView = inflater.inflate(R.layout.home_news_scroll_attrapo_item, null);
					int backgroundId = getAttrapoBack();
					DrawableUtils.setBackGround(rowView.findViewById(R.id.contentPrincipal),
							getResources().getDrawable(backgroundId));
				}

				TextView attrapoLabel = (TextView) rowView.findViewById(R.id.attrapoLabel);
				FontUtils.setCustomfont(mContext, attrapoLabel, "Roboto-Bold");

				TextView titleLabel = (TextView) rowView.findViewById(R.id.nameAttrapo);
				FontUtils.setCustomfont(mContext, titleLabel, "Roboto-Bold");

				TextView preTitleLabel = (TextView) rowView.findViewById(R.id.categoryAttrapo);
				FontUtils.setCustomfont(mContext, preTitleLabel, "Roboto-Regular");

				TextView dateTitleLabel = (TextView) rowView.findViewById(R.id.priceAttrapo);
				FontUtils.setCustomfont(mContext, dateTitleLabel, "Roboto-Bold");

				TextView ratingAttrapo = (TextView) rowView.findViewById(R.id.ratingAttrapo);
				FontUtils.setCustomfont(mContext, ratingAttrapo, "Roboto-Bold");

				ImageView image = (ImageView) rowView.findViewById(R.id.attrapoImage);

				titleLabel.setText(getAtrappoCell().getName());
				preTitleLabel.setText(getAtrappoCell().getCategory());

				String price = getAtrappoCell().getPrice();
				// A price that parses to zero is shown as Gratis; any other price string is shown
				// as it is.
				if (Double.valueOf(price) == 0)
					price = "Gratis";

				dateTitleLabel.setText(price);

				String rating = String.valueOf(getAtrappoCell().getRating());

				// Shows only the text before the first decimal point, e.g. a rating of 4.5
				// displays 4.
				ratingAttrapo.setText(rating.substring(0, rating.indexOf(".")));

				// Cleared first so a recycled row does not show the previous thumbnail while the
				// new one loads.
				image.setImageResource(android.R.color.transparent);
				ImageDAO
						.getInstance(getActivity())
						.loadRegularImage(getAtrappoCell().getThumbnail(), image, R.drawable.elementos_comunes_icn_atrappoload,
								R.drawable.elementos_comunes_icn_atrappoload_mask);
			} else if (type == ITEM_FIRST) {
				rowView = convertView;
				if (rowView == null) {
					rowView = inflater.inflate(R.layout.frontpage_news_first_item, null);
					TextView section_title = (TextView) rowView.findViewById(R.id.title_section);
					FontUtils.setCustomfont(mContext, section_title, "Roboto-Regular");

					section_title = (TextView) rowView.findViewById(R.id.view_more_title);
					FontUtils.setCustomfont(mContext, section_title, "Roboto-Regular");

					TextView titleLabel = (TextView) rowView.findViewById(R.id.title_news);
					FontUtils.setCustomfont(mContext, titleLabel, "Roboto-Medium");

					TextView preTitleLabel = (TextView) rowView.findViewById(R.id.subtitle_news);
					FontUtils.setCustomfont(mContext, preTitleLabel, "Roboto-Regular");
				}

				/* FRONTPAGE SPONSOR */
				ImageView sponsor_frontpage = (ImageView) rowView.findViewById(R.id.sponsor_frontpage);
				// The sponsor banner belongs only to the very first row of the list, and only with
				// the flag and both URLs set; every other large row hides it.
				if (position == 0 && sponsor_frontpage != null && needSponsor && urlImageSponsor != null
						&& urlSponsor != null) {
					sponsor_frontpage.setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(urlImageSponsor, sponsor_frontpage);

					sponsor_frontpage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSponsor));
							getActivity().startActivityForResult(browserIntent, 1);

						}
					});

				} else {
					sponsor_frontpage.setVisibility(View.GONE);
				}

				RelativeLayout title_section_layout = (RelativeLayout) rowView.findViewById(R.id.title_section_layout);

				// The first row has no section header; rows that start later blocks show their
				// block's header.
				if (position == 0) {
					title_section_layout.setVisibility(RelativeLayout.GONE);
				} else {
					title_section_layout.setVisibility(RelativeLayout.VISIBLE);
				}

				ImageView currentImage = (ImageView) rowView.findViewById(R.id.background_news_image);
				ImageView button_play = (ImageView) rowView.findViewById(R.id.button_play);
				TextView title = (TextView) rowView.findViewById(R.id.title_news);
				TextView subtitle = (TextView) rowView.findViewById(R.id.subtitle_news);
				TextView title_section = (TextView) rowView.findViewById(R.id.title_section);

				ImageView view_more_disclosure = (ImageView) rowView.findViewById(R.id.view_more_disclosure);
				TextView view_more_title = (TextView) rowView.findViewById(R.id.view_more_title);

				// The link is looked up by position, and this final copy is captured by the click
				// listener below.
				final String sectionViewMoreLink = getMoreSectionLink(position);
				if (sectionViewMoreLink != null && sectionViewMoreLink.length() > 0) {
					view_more_disclosure.setVisibility(ImageView.VISIBLE);
					view_more_title.setVisibility(TextView.VISIBLE);

					String moreSectionTitle = getMoreSectionTitle(position);
					if (moreSectionTitle != null) {
						view_more_title.setText(moreSectionTitle);
					}

					// Clicking the header requires the host activity to be a FrontPageActivity, as
					// the cast shows.
					title_section_layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((FrontPageActivity) getActivity()).onClickViewMoreAcces(sectionViewMoreLink);
						}
					});
				} else {
					view_more_disclosure.setVisibility(ImageView.GONE);
					view_more_title.setVisibility(TextView.GONE);
					// Clearing the listener matters because this row may be recycled from one
					// whose header had a link.
					title_section_layout.setOnClickListener(null);
				}

				String sectionPrettyName = getSectionPrettyName(position);
				if (sectionPrettyName != null) {
					title_section.setText(sectionPrettyName);
				} else {
					title_section.setText("");
				}

				Item item = (Item) getItem(position);

				if (item.getPreTitle() != null && item.getPreTitle().length() > 0) {
					subtitle.setText(item.getPreTitle());
				} else {
					subtitle.setText("");
				}

				title.setText(item.getTitle());

				currentImage.setImageDrawable(null);
				if (currentImage != null) {
					// Large rows prefer the big photo, then the news photo, then the thumbnail;
					// with none of them the image view is hidden.
					if (item.getBigPhoto() != null && item.getBigPhoto().getUrl() != null) {

						currentImage.setVisibility(ImageView.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getBigPhoto().getUrl(), currentImage);
					} else if (item.getNewsPhoto() != null && item.getNewsPhoto().getUrl() != null) {

						currentImage.setVisibility(ImageView.VISIBLE);
						ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getNewsPhoto().getUrl(), currentImage);
					} else if (item.getThumbnailPhoto() != null && item.getThumbnailPhoto().getUrl() != null) {

						currentImage.setVisibility(ImageView.VISIBLE);
						ImageDAO.getInstance(getActivity())
								.loadImageNoResize(item.getThumbnailPhoto().getUrl(), currentImage);
					} else {
						currentImage.setVisibility(ImageView.GONE);
					}
				}

				// The play overlay marks items that have at least one video.
				if (item.getVideos() != null && item.getVideos().size() > 0) {
					button_play.setVisibility(ImageView.VISIBLE);
				} else {
					button_play.setVisibility(ImageView.GONE);
				}

			}

			else if (type == ITEM_NORMAL) {
				rowView = convertView;
				if (rowView == null) {
					rowView = inflater.inflate(R.layout.frontpage_regular_item, null);
					TextView titleLabel = (TextView) rowView.findViewById(R.id.title_news);
					FontUtils.setCustomfont(mContext, titleLabel, "Roboto-Bold");

					TextView preTitleLabel = (TextView) rowView.findViewById(R.id.subtitle_news);
					FontUtils.setCustomfont(mContext, preTitleLabel, "Roboto-Bold");

				}

				ImageView currentImage = (ImageView) rowView.findViewById(R.id.image_news);
				ImageView button_play = (ImageView) rowView.findViewById(R.id.button_play);
				TextView title = (TextView) rowView.findViewById(R.id.title_news);
				TextView subtitle = (TextView) rowView.findViewById(R.id.subtitle_news);

				Item item = (Item) getItem(position);

				if (item != null) {
					if (item.getPreTitle() != null && item.getPreTitle().length() > 0) {
						subtitle.setText(item.getPreTitle());
					} else {
						subtitle.setText("");
					}

					title.setText(item.getTitle());

					currentImage.setImageDrawable(null);
					if (currentImage != null) {
						// Regular rows prefer the thumbnail, then the news photo, and hide the
						// image when neither has a URL.
						if (item.getThumbnailPhoto() != null && item.getThumbnailPhoto().getUrl() != null) {

							currentImage.setVisibility(ImageView.VISIBLE);
							ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getThumbnailPhoto().getUrl(),
									currentImage);
						} else if (item.getNewsPhoto() != null && item.getNewsPhoto().getUrl() != null) {

							currentImage.setVisibility(ImageView.VISIBLE);
							ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getNewsPhoto().getUrl(), currentImage);

						} else {
							currentImage.setVisibility(ImageView.GONE);
						}
					}

					if (item.getVideos() != null && item.getVideos().size() > 0) {
						button_play.setVisibility(ImageView.VISIBLE);
					} else {
						button_play.setVisibility(ImageView.GONE);
					}
				}
			}

			return rowView;
		}
	}

	/**
	 * Sums getNumItems of each block whose item list is non-empty, adding one for the promotion
	 * cell when the first titled block qualifies. Example: blocks of 5 and 3 items with a cell
	 * give 9 rows.
	 */
	private int getTotalNumNews() {
		int numTotalNews = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null && currentBlock.getItems().size() > 0) {
					numTotalNews += currentBlock.getNumItems();

					if (i == 0 && getAtrappoCell() != null) {
						numTotalNews++;
					}

				}
			}
			return numTotalNews;
		}
		return numTotalNews;
	}

	/**
	 * Subtracts each block's size from the position, also removing the promotion cell after the
	 * first block; landing on exactly zero means the position is the first row of the following
	 * block. Example: blocks of 5 and 3 with a cell, position 6 becomes 1, then 0, so it starts
	 * block two.
	 */
	private boolean isFirstItemType(int position) {

		boolean result = false;
		int numElements = position;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					numElements -= currentBlock.getItems().size();

					if (i == 0 && getAtrappoCell() != null) {
						numElements--;
					}

					if (numElements == 0) {
						// the position starts a new block
						result = true;
						break;
					} else if (numElements < 0) {
						// the position lies inside the current block
						result = false;
						break;
					}

				}
			}
			return result;
		}
		return result;
	}

	/**
	 * Walks the blocks in title order, accumulating sizes until it reaches the block containing
	 * the flat position, then returns the item at the offset inside it. The position must already
	 * exclude the promotion cell. Returns null when the position is past every block or there are
	 * no titles. Example: sizes 5 and 3, position 6 gives item 1 of block two.
	 */
	private Item getItemInPosition(int position) {
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position
						int itemRealPosition = position - numElements;
						return currentBlock.getItem(itemRealPosition);
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return null;
	}

	/**
	 * Same walk as getItemInPosition, but returns only the offset inside the containing block;
	 * past the end it returns 0.
	 */
	private int getRealPositionInBlock(int position) {
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position
						return position - numElements;
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return 0;
	}

	/**
	 * Same walk again, returning the containing block itself, or null past the end.
	 */
	private BlockNews getBlockNews(int position) {
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position
						return currentBlock;
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return null;
	}

	/**
	 * Maps the position to a block, then searches the section's blocks for one whose title equals
	 * that block's title ignoring case and has a non-empty section link. The shift uses >=, so the
	 * cell's own position is treated as the item before it, and position 0 is never shifted.
	 * tabPageSection is read unchecked; it is non-null whenever validBlockTitles has entries,
	 * since titles come only from it.
	 */
	private String getMoreSectionLink(int position) {

		if (getAtrappoCell() != null && position >= getAtrappoPosition() && position > 0) {
			position--;
		}

		String nameSection = null;
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position

						if (tabPageSection.getBlocks() != null && tabPageSection.getBlocks().size() > 0) {
							int numSectionBlocks = tabPageSection.getBlocks().size();

							for (int j = 0; j < numSectionBlocks; j++) {
								SectionBlockItem currentSectionBlockItem = tabPageSection.getBlocks().get(j);
								if (currentSectionBlockItem.getTitle().equalsIgnoreCase(currentBlock.getTitle())
										&& (currentSectionBlockItem.getSectionLink() != null)
										&& (currentSectionBlockItem.getSectionLink().length() > 0)) {
									nameSection = currentSectionBlockItem.getSectionLink();
									return nameSection;
								} else {
									nameSection = null;
								}
							}
						}
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return nameSection;
	}

	/**
	 * Same lookup as getMoreSectionLink, returning the matching block's non-empty pretty name used
	 * as the view-more label.
	 */
	private String getMoreSectionTitle(int position) {
		if (getAtrappoCell() != null && position >= getAtrappoPosition() && position > 0) {
			position--;
		}

		String nameSection = null;
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position

						if (tabPageSection.getBlocks() != null && tabPageSection.getBlocks().size() > 0) {
							int numSectionBlocks = tabPageSection.getBlocks().size();

							for (int j = 0; j < numSectionBlocks; j++) {
								SectionBlockItem currentSectionBlockItem = tabPageSection.getBlocks().get(j);
								if (currentSectionBlockItem.getTitle().equalsIgnoreCase(currentBlock.getTitle())
										&& (currentSectionBlockItem.getPrettyNameMore() != null)
										&& (currentSectionBlockItem.getPrettyNameMore().length() > 0)) {
									nameSection = currentSectionBlockItem.getPrettyNameMore();
									return nameSection;
								} else {
									nameSection = null;
								}
							}
						}
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return nameSection;
	}

	/**
	 * Same lookup again, returning the matching block's non-empty pretty name, which the large row
	 * shows as its section header.
	 */
	private String getSectionPrettyName(int position) {

		if (getAtrappoCell() != null && position >= getAtrappoPosition() && position > 0) {
			position--;
		}

		String nameSection = null;
		int numElements = 0;
		if (validBlockTitles != null) {
			int numTitles = validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				String title = validBlockTitles.get(i);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null) {
					int numItems = currentBlock.getItems().size();

					if (numElements + numItems > position) {
						// it's a section block item, we need a position

						if (tabPageSection.getBlocks() != null && tabPageSection.getBlocks().size() > 0) {
							int numSectionBlocks = tabPageSection.getBlocks().size();

							for (int j = 0; j < numSectionBlocks; j++) {
								SectionBlockItem currentSectionBlockItem = tabPageSection.getBlocks().get(j);
								if (currentSectionBlockItem.getTitle().equalsIgnoreCase(currentBlock.getTitle())
										&& (currentSectionBlockItem.getPrettyName() != null)
										&& (currentSectionBlockItem.getPrettyName().length() > 0)) {
									nameSection = currentSectionBlockItem.getPrettyName();
									return nameSection;
								} else {
									nameSection = null;
								}
							}
						}
					} else {
						numElements += numItems;
					}

				}
			}

		}
		return nameSection;
	}

	/**
	 * Redraws the list once promotion data has arrived, but only when the configured entry exists,
	 * the section has blocks and the adapter is built; the adapter's getters then pick the cell
	 * up.
	 */
	@Override
	public void onSuccesfulAtrapoLoaded() {
		if (AttrapoDAO.getInstance(mContext).getHeaderData() != null
				&& ((RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings() != null)) {
			AppSliderDTO attrapoSlider = AttrapoDAO.getInstance(mContext).getHeaderData()
					.get((RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings().getAtrappo_position());
			if (attrapoSlider != null && tabPageSection != null && tabPageSection.getBlocks() != null
					&& tabPageSection.getBlocks().size() > 0 && adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Returns -1 when promotion data or ad settings are missing; otherwise the configured position
	 * raised to at least 4 and lowered to the first block's size. Examples: configured 2 with a
	 * 10-item first block gives 4; configured 12 with a 6-item first block gives 6, right after
	 * that block's last item.
	 */
	private int getAtrappoPosition() {
		int position = -1;

		if (AttrapoDAO.getInstance(mContext).getHeaderData() != null
				&& ((RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings() != null)) {
			position = (RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings()
					.getAtrappo_position();

			if (position < 4) {
				position = 4;
			}

			if (validBlockTitles != null && validBlockTitles != null && validBlockTitles.size() > 0) {
				String title = validBlockTitles.get(0);
				BlockNews currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(title);
				if (currentBlock != null && currentBlock.getItems() != null && currentBlock.getItems().size() > 0) {
					if (position > currentBlock.getItems().size()) {
						position = (currentBlock.getItems().size());
					}
				}
			}
		}
		return position;
	}

	/**
	 * The cell is the first app of the header entry at the configured position; null when data or
	 * settings are missing or the entry has no apps. Callers check this before trusting
	 * getAtrappoPosition.
	 */
	private AppDTO getAtrappoCell() {
		AppDTO dto = null;

		if (AttrapoDAO.getInstance(mContext).getHeaderData() != null
				&& ((RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings() != null)) {

			int position = (RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings()
					.getAtrappo_position();

			AppSliderDTO attrapoSlider = AttrapoDAO.getInstance(mContext).getHeaderData().get(position);
			if (attrapoSlider != null && attrapoSlider.getApps().size() > 0) {
				dto = attrapoSlider.getApps().get(0);
			}
		}
		return dto;
	}

	/**
	 * URL of that same first app, opened when the cell itself is tapped.
	 */
	private String getURLCell() {
		String url = null;

		if (AttrapoDAO.getInstance(mContext).getHeaderData() != null
				&& ((RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings() != null)) {

			int position = (RemoteDataDAO.getInstance(mContext)).getGeneralSettings().getAdsSettings()
					.getAtrappo_position();

			AppSliderDTO attrapoSlider = AttrapoDAO.getInstance(mContext).getHeaderData().get(position);
			if (attrapoSlider != null && attrapoSlider.getApps().size() > 0) {
				url = attrapoSlider.getApps().get(0).getUrl();
			}
		}
		return url;
	}

	@Override
	public void onUnsuccesfulAtrapoLoaded() {
		// A failed load only logs; without data getAtrappoCell stays null and the list shows no
		// promotion cell.
		Log.e("ATRAPPO", "onUnsuccesfulAtrapoLoaded");
	}

	/**
	 * Picks one of five backgrounds uniformly at random, since nextInt(5) yields 0 to 4; the
	 * initial value is only a fallback.
	 */
	private int getAttrapoBack() {

		// random background
		int background = R.drawable.home_resultados_background_atrappo_large01;
		int key = ((new Random()).nextInt(5));

		switch (key) {
		case 0:
			background = R.drawable.home_resultados_background_atrappo_large01;
			break;
		case 1:
			background = R.drawable.home_resultados_background_atrappo_large02;
			break;
		case 2:
			background = R.drawable.home_resultados_background_atrappo_large03;
			break;
		case 3:
			background = R.drawable.home_resultados_background_atrappo_large04;
			break;
		case 4:
			background = R.drawable.home_resultados_background_atrappo_large05;
			break;
		}
		return background;
	}
}
