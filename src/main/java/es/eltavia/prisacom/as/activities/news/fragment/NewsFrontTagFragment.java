/*
 * Shows the news list for one tag URL, with pull-to-refresh and an error view that retries on tap.
 * loadInformation starts the spinner, registers this fragment with the shared RemoteTagDAO and
 * requests the url. Each outcome callback unregisters it, then fills the list or shows the error
 * view, closes the refresh indicator and stops the spinner. A swipe refresh repeats the request
 * without the spinner. onStop unregisters the fragment so it gets no further callbacks. Tapping an
 * item logs a statistics action, then opens the link externally or opens NewsDetailActivity with
 * the whole list.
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
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteTagDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class NewsFrontTagFragment extends NewsFragment implements RemoteTagDAO.RemoteTagDAOListener{
	
	private ListView tagList = null;
	private TagAdapter tagAdapter = null;
	/**
	 * Null until the first successful response and replaced on each one. The adapter and the click
	 * handler read this field directly.
	 */
	private ArrayList<Item> news = null;
	private SwipeRefreshLayout swipeRefreshLayout = null;
	private SimpleDateFormat dateFormatPull;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		this.inflater = inflater;
		// Assigned here so the base class can find the spinner and error views during
		// onViewCreated.
		generalView = inflater.inflate(R.layout.fragment_news_front_section_tag, container, false);
		return generalView;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// A response that arrives after this no longer reaches the fragment. Only loadInformation
		// or a refresh registers it again.
		RemoteTagDAO.getInstance(mContext).removeListener(this);
	}
	
	@Override
	protected void configureView() {
		super.configureView();
		
		// Fetched during setup so the success and failure callbacks can switch between it and the
		// list.
		errorContainer = getErrorContainer();
		dateFormatPull= new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		
		tagList = (ListView)generalView.findViewById(R.id.tagList);
		tagList.setDivider(null);
		tagList.setDividerHeight(0);
		// A transparent cache colour hint lets the list background show through while scrolling.
		tagList.setCacheColorHint(0);
		tagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The footer row has no news item behind it
				if (position >= news.size()) {
					return;
				}
				HashMap<String, String> info = new HashMap<String, String>();
				// Logs the event16 key with "Position:" plus the item title, using the section
				// names from the fragment arguments.
				info.put("event16", "Position:"+news.get(position).getTitle());
				StatisticsDAO.getInstance(mContext).sendStatisticsAction(getActivity().getApplication(), getArguments().getString("omSection"), 
						getArguments().getString("omSubSection"), getArguments().getString("omSubSubSection"), null, null, getArguments().getString("omPageName"),info);
				Item currentItem = news.get(position);
				// Opens a non-null link in an external viewer when the item is flagged with jumpToWeb 1
				// or the DAO says the URL must go out. Otherwise it opens the in-app detail.
				if(currentItem.getLink()!= null && (currentItem.getJumpToWeb()==1 || RemoteTagDAO.getInstance(mContext).isURLNeedOut(currentItem.getLink()))){
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink()));
					getActivity().startActivity(browserIntent);
				}else{
					Intent intent = new Intent(mContext, NewsDetailActivity.class);
					// The full list travels to the detail screen together with the tapped
					// position, so it can page from that item.
					BlockNews currentBlock = new BlockNews();
					currentBlock.setItems(news);
					intent.putExtra("news", currentBlock);
					intent.putExtra("omSection", getArguments().getString("omSection"));
					intent.putExtra("omSubSection", getArguments().getString("omSubSection"));
					intent.putExtra("omSubSubSection", getArguments().getString("omSubSubSection"));
					intent.putExtra("omPageName", getArguments().getString("omPageName"));
					intent.putExtra("position", position);
					getActivity().startActivityForResult(intent, 1);
					getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}
				
			}
		});
		tagAdapter = new TagAdapter();
		tagList.setAdapter(tagAdapter);
		configureSwipeLoader();
	}

	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout)generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Unlike the first load, this shows no spinner; the swipe layout draws its own
				// indicator.
				updateInformation();				
			}
		});
		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}
	
	@Override
	public void loadInformation() {
		super.loadInformation();
		startAnimation();
		// Registering before the request means a response delivered during loadTagData still
		// reaches this fragment.
		RemoteTagDAO.getInstance(mContext).addListener(this);
		RemoteTagDAO.getInstance(mContext).loadTagData(url);
	}
	
	private void updateInformation() {
		RemoteTagDAO.getInstance(mContext).addListener(this);
		RemoteTagDAO.getInstance(mContext).loadTagData(url);
	}
	
	private void closePullToRefresh(long timeStamp) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	private void closePullToRefresh() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
		
	@Override
	public void onSuccessRemoteconfig(SectionNewsSections results) {
		// Each outcome unregisters the fragment; the next load or refresh registers it again.
		RemoteTagDAO.getInstance(mContext).removeListener(this);
		fillInformationAction(results);
		stopAnimation();
	}
	
	private void fillInformationAction(SectionNewsSections results) {
		// The list is swapped and fillInformationNewsTag then notifies the adapter, which reads
		// the new field.
		news = results.getItems();
		closePullToRefresh(results.gettSBuildDate());
		tagList.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		fillInformationNewsTag();
	}

	@Override
	public void onFailureRemoteconfig() {
		RemoteTagDAO.getInstance(mContext).removeListener(this);
		tagList.setVisibility(View.GONE);
		errorContainer.setVisibility(View.VISIBLE);
		closePullToRefresh();
		stopAnimation();
	}

	@Override
	public void onFailureNotConnectionRemoteconfig() {
		RemoteTagDAO.getInstance(mContext).removeListener(this);
		tagList.setVisibility(View.GONE);
		errorContainer.setVisibility(View.VISIBLE);
		closePullToRefresh();
		stopAnimation();
	}
	
	private void fillInformationNewsTag() {
		tagAdapter.notifyDataSetChanged();	
	}
	
	/**
	 * Renders one row per news item plus one trailing spacer row, using separate view types so the
	 * spacer is never recycled as an item row.
	 */
	class TagAdapter extends BaseAdapter {
		  private static final int TOTAL_ITEM = 2;
		  private static final int ITEM_NORMAL = 0;
		  private static final int ITEM_FOOTER = 1;
		  private int heightCell;
		  private SimpleDateFormat formatterPull;
		  
		  public TagAdapter() {
			// Row height is one seventh of the host activity's height minus the padding dimension.
			// For example, a height of 1400 px with 20 px of padding gives 200 - 20 = 180 px,
			// which is also the side of the square image. The cast needs a FrontPageActivity host.
			int height = ((FrontPageActivity)getActivity()).getHeight() / 7;
			formatterPull = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
			int dim = (int) getResources().getDimension(R.dimen.flip_size_padding);
			heightCell = height - dim;
		}
		  
		// One extra row for the footer when there are news
		@Override
		public int getCount() {
			// For example, 5 items give a count of 6: positions 0 to 4 are news and position 5 is
			// the footer. A null or empty list gives 0, so no footer appears either.
			return news != null && news.size() > 0 ? news.size() + 1 : 0;
		}
		
		@Override
		public int getItemViewType(int position) {
			// The footer is the position equal to news.size(). The position != 0 test keeps
			// position 0 from ever counting as the footer.
			return position != 0 && position == news.size() ? ITEM_FOOTER : ITEM_NORMAL;
		}

		@Override
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}

		@Override
		public Object getItem(int position) {
			return news.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every id is 0; the click handler works from the position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (getItemViewType(position) == ITEM_FOOTER) {
				// The footer is a blank spacer of footer_height, created fresh on each call.
				View view = new View(mContext);
				view.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));
				return view;
			}
			final ViewHolder holder;
			ImageView currentImage;
			if (convertView == null) {
				// A new row sizes its content minimum height and its square, vertically centred
				// image to heightCell, sets the fonts once and stores the holder in its tag;
				// recycled rows reuse that holder.
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.tag_item_list, null);
				convertView.findViewById(R.id.teamContent).setMinimumHeight(heightCell);
				currentImage = (ImageView)convertView.findViewById(R.id.imageTag);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(heightCell, heightCell);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				currentImage.setLayoutParams(params);
				holder.title = (TextView)convertView.findViewById(R.id.title);
				FontUtils.setCustomfont(mContext, holder.title, "Roboto-Bold");
				holder.body = (TextView)convertView.findViewById(R.id.body);
				FontUtils.setCustomfont(mContext, holder.body, "Roboto-Regular");
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				currentImage = (ImageView)convertView.findViewById(R.id.imageTag);
			}
			
			ImageView button_play = (ImageView)convertView.findViewById(R.id.button_play);
	
			Item item = news.get(position);
			// The timestamp is in seconds, and multiplying by 1000L turns it into the milliseconds
			// that Date needs. A positive value shows "dd/MM/yyyy HH:mm | author"; zero or a
			// negative value shows only the author.
			if (item.getTimeStamp() > 0) {
				holder.title.setText(formatterPull.format(new Date(item.getTimeStamp()*1000L))+" | "+item.getAuthor());
			} else {
				holder.title.setText(item.getAuthor());
			}
			holder.body.setText(item.getTitle());
			// Clearing first keeps a recycled row from showing the previous item's picture while
			// the new one loads.
			currentImage.setImageDrawable(null);
			if (currentImage != null) {
				// The thumbnail wins over the news photo; when neither has a URL, the image area
				// is hidden.
				if (item.getThumbnailPhoto() != null && item.getThumbnailPhoto().getUrl() != null) {
					currentImage.setImageResource(android.R.color.transparent);
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getThumbnailPhoto().getUrl(), currentImage);
				}else if (item.getNewsPhoto() != null && item.getNewsPhoto().getUrl() != null) {
					currentImage.setImageResource(android.R.color.transparent);
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getNewsPhoto().getUrl(), currentImage);
				}else {
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.GONE);
				}
			}
			// The play icon shows only when the item has at least one video.
			if (item.getVideos() != null && item.getVideos().size() > 0) {
				button_play.setVisibility(View.VISIBLE);
			} else {
				button_play.setVisibility(View.GONE);
			}
			return convertView;
		}
		
	}
	
	/**
	 * Holds a row's title and body views so a recycled row skips those lookups.
	 */
	static class ViewHolder {
		public ImageView imageTag;
		public TextView title;
		public TextView body;
	}
}
