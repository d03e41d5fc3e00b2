package es.eltavia.prisacom.as.activities.team.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import es.eltavia.prisacom.as.activities.team.TeamDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteTagDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the team's news list. Data comes from TeamDetailActivity, either read from its current
 * results when the view is built or pushed in later through loadNewsOnFragment. Refresh requests
 * go back to the activity.
 */
public class TeamDetailNewsFragment extends Fragment{

	private View generalView;
	
	/** LayoutInflater */
	private LayoutInflater layoutInflater;
	
	/** Protected view for error state */
	protected View errorContainer;
	
	/** PullToRefresh controls */
	private SwipeRefreshLayout swipeRefreshLayout = null;
	
	/** ListView */
	private ListView tagList = null;
	
	/** TagAdapter */
	private TagAdapter tagAdapter;
	
	/** News array */
	private ArrayList<Item> news;
	
	/** Format date for PublishDate */
	private SimpleDateFormat dateFormatPull;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		// Save layoutInflater
		layoutInflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_news_front_section_tag, container, false);
		// Configure general view
		configureView();
		return generalView;
	}
	
	/**
	 * Inicia las investigacion de los elementos del layout y realizamos todas las acciones necesarias para inicializar la interfaz
	 * de usuario adecuadamente
	 */
	protected void configureView(){
		// Get reference to error container
		errorContainer = getErrorContainer();
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		// ListView
		tagList = (ListView) generalView.findViewById(R.id.tagList);
		// No dividers between rows, and a transparent cache hint so scrolling does not paint a
		// solid colour behind the rows.
		tagList.setDivider(null);
		tagList.setDividerHeight(0);
		tagList.setCacheColorHint(Color.TRANSPARENT);

		// OnItemClickListener of articles
		tagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The position indexes news directly, so row indices and list indices must stay
			// aligned.
			public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
				// Ignore the trailing footer row, which has no article
				if(position >= news.size()) {
					return;
				}
				// Obtain current article
				Item currentItem = news.get(position);
				// Check if needs jump to web
				if(currentItem.getLink() != null && (currentItem.getJumpToWeb() == 1 || RemoteTagDAO.getInstance(getActivity()).isURLNeedOut(currentItem.getLink()))){
					// Start action to launch Browser
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink()));
					getActivity().startActivity(browserIntent);
					return;
				}
				// Open article detail activity
				Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
				// The whole list is wrapped in a BlockNews and sent with the tapped position, so
				// the detail screen gets every article and knows which one was chosen.
				BlockNews currentBlock = new BlockNews();
				currentBlock.setItems(news);
				intent.putExtra("news", currentBlock);
				// Send OmnitureParamenter
				intent.putExtra("omSection", getArguments().getString("omSection"));
				intent.putExtra("omSubSection", getArguments().getString("omSubSection"));
				intent.putExtra("omSubSubSection", getArguments().getString("omSubSubSection"));
				intent.putExtra("omPageName", getArguments().getString("omPageName"));
				// Send position of the item
				intent.putExtra("position", position);
				intent.putExtra("publiKey", getArguments().getString("publiKey"));
				// Start activity for result
				getActivity().startActivityForResult(intent, 1);
				getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		// Create adapter
		tagAdapter = new TagAdapter();
		tagList.setAdapter(tagAdapter);
		// Check if results exists
		if(((TeamDetailActivity)getActivity()).getCurrentResults()!=null) {
		loadNewsOnFragment(((TeamDetailActivity)getActivity()).getCurrentResults());
		}
		// Configure pull to refresh
		configureSwipeLoader();
	}
	
	/**
	 * Configura el SwipeLoader para realizar el sistema de pull-to-refresh
	 */
	private void configureSwipeLoader() {
		// Find Swipe element
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		// OnRefreshListener
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				// Reload data
				reloadData();
			}
		});
		// Set color items
		swipeRefreshLayout.setColorSchemeResources(
				R.color.black,R.color.red, R.color.white);
	}
	
	/**
	 * Carga los datos en la lista
	 */
	private void loadData() {
		// Notify data change to adapter
		tagAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Resquest data and loading state
	 */
	private void reloadData(){
		// Request again news
		((TeamDetailActivity)getActivity()).reloadNewsTag();
	}
	
	
    /**
	 * Realiza la operacion de cierre del proceso del pull para refrescar la lista de datos
	 */
	private void closePullToRefresh(long date){
		// This is still null when results load from configureView, because configureSwipeLoader
		// runs after that call.
		if(swipeRefreshLayout!=null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	/**
	 * Realiza la operacion de cierre del proceso del pull para refrescar la lista de datos
	 */
	private void closePullToRefresh(){
		// Close the animation without delay because a error state
		if(swipeRefreshLayout!=null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	/** Method to load news into the view */
	public void loadNewsOnFragment(SectionNewsSections results){
		// generalView is null until onCreateView. Results that arrive earlier are ignored here and
		// picked up from getCurrentResults in configureView.
		if(generalView!=null) {
			// Save news temporal
			news = results.getItems();
			// Close the pull to refresh effect
			closePullToRefresh(results.gettSBuildDate());
			// Show data container and hide error container
			tagList.setVisibility(View.VISIBLE);
			errorContainer.setVisibility(View.GONE);
			// Load data to the list
			loadData();
		}
	}
	
	/** Method to show error on news */
	public void errorOnNews(){
		// Only applied once the view exists, for the same reason as in loadNewsOnFragment.
		if(generalView!=null) {
			// Show error container
			tagList.setVisibility(View.GONE);
			errorContainer.setVisibility(View.VISIBLE);
			// Call close pull animation
			closePullToRefresh();
		}
	}
	
	/** Get the ErrorContainer associated with the view */
	protected View getErrorContainer(){
		RelativeLayout errorContainer = (RelativeLayout)generalView.findViewById(R.id.errorContent);
		if(errorContainer!=null){
			// Change font to message
			TextView errorTextView = (TextView)errorContainer.findViewById(R.id.errorMessage);
			FontUtils.setCustomfont(getActivity().getApplicationContext(), errorTextView, "Roboto-Regular");
		}
		// Set listener
		errorContainer.setOnClickListener(new View.OnClickListener() {
			// Tapping the error area retries the same way as pull-to-refresh.
			public void onClick(View v) {
				reloadData();
			}
		});
		return errorContainer;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reload adapter
		if(tagAdapter!=null) {
			// Rebinds the visible rows when the fragment comes back to the foreground, for example
			// after returning from the detail screen.
			tagAdapter.notifyDataSetChanged();
		}
	}
	
	
	/**
	 * One row per news item plus a trailing blank footer row. Two view types keep ListView from
	 * handing a footer view to an item row for reuse.
	 */
	class TagAdapter extends BaseAdapter {
		/** Type of row */
		private static final int ITEM_NORMAL = 0;
		private static final int ITEM_FOOTER = 1;
		private static final int TOTAL_ITEM = 2;
		
		/** Desired height for cell */
		private int heightCell;
		
		/** Format date for PullToRefresh */
		private SimpleDateFormat formatterPull;
		
		public TagAdapter() {
			// Get height of the images
			int height = (int) (((TeamDetailActivity)getActivity()).getHeight()/7.0);
			// Date format
			formatterPull = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
			int dimen = (int) getResources().getDimension(R.dimen.flip_size_padding);
			heightCell = height-dimen;
		}
		
		public int getCount() {
			// A null or empty list gives 0 rows, with no lone footer. Otherwise the count is n +
			// 1: 10 items give 11 rows, with the footer at position 10.
			int size = 0;
			if(news!=null && news.size()>0){
				size = news.size()+1;
			}
			return size;
		}
		
		public int getItemViewType(int position) {
			// The footer sits at index news.size(). The position > 0 check keeps position 0 a
			// normal row.
			if(position>0 && position == news.size()){
				return ITEM_FOOTER;
			}
			return ITEM_NORMAL;
		}
		
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}

		public Object getItem(int position) {
			return news.get(position);
		}

		/**
		 * Every id is 0, so rows have no stable ids.
		 */
		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			// If the type of the row is the footer, draw a blank space
			if(type == ITEM_FOOTER){
				// convertView is ignored for the footer, and a fresh blank view of at least
				// footer_height is built each time.
				View footerView = new View(getActivity().getApplicationContext());
				int heightFooter = (int) getResources().getDimension(R.dimen.footer_height);
				footerView.setMinimumHeight(heightFooter);
				return footerView;
			}
			// Reference to each view
			ImageView currentImage = null;
			ViewHolder vh = null;
			if (convertView == null) {
				vh = new ViewHolder();
				
				convertView = layoutInflater.inflate(R.layout.tag_item_list, null);
				
				RelativeLayout frameLayout = (RelativeLayout) convertView.findViewById(R.id.teamContent);
				frameLayout.setMinimumHeight(heightCell);
				currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
				android.widget.RelativeLayout.LayoutParams layoutParams = 
						new RelativeLayout.LayoutParams(heightCell, heightCell);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				currentImage.setLayoutParams(layoutParams);
				
				// Get reference to title TextView
				vh.title = (TextView) convertView.findViewById(R.id.title);
				FontUtils.setCustomfont(getActivity().getApplicationContext(), vh.title, "Roboto-Bold");
				// Get reference to body TextView
				vh.body = (TextView) convertView.findViewById(R.id.body);
				FontUtils.setCustomfont(getActivity().getApplicationContext(), vh.body, "Roboto-Regular");
				
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
				currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
			}
			// Retrieve current values
			Item currentItem = news.get(position);
			// Set values
			if(currentItem.getTimeStamp()>0){
				// The timestamp is in seconds and Date takes milliseconds. The long literal keeps
				// the multiplication from overflowing int.
				vh.title.setText(formatterPull.format(new Date(currentItem.getTimeStamp()*1000L))+" | "+currentItem.getAuthor());
			} else {
				vh.title.setText(currentItem.getAuthor());
			}
			vh.body.setText(currentItem.getTitle());
			// Image is always 1:1
			currentImage.setImageDrawable(null);
			if(currentImage!=null) {
				// The thumbnail takes priority over the news photo. With neither, the whole image
				// container is hidden.
				if(currentItem.getThumbnailPhoto()!=null && currentItem.getThumbnailPhoto().getUrl()!=null){
					currentImage.setImageResource(android.R.color.transparent);
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(currentItem.getThumbnailPhoto().getUrl(), currentImage);

				} else if(currentItem.getNewsPhoto()!=null && currentItem.getNewsPhoto().getUrl()!=null){
					currentImage.setImageResource(android.R.color.transparent);
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(currentItem.getNewsPhoto().getUrl(), currentImage);
				} else {
					convertView.findViewById(R.id.imageTagContent).setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}

	/** Struct to keep views holded */
	static class ViewHolder {
		public ImageView imageTag;
		public TextView title;
		public TextView body;
	}
	
}
