/*
 * Lists a player's tagged news in a pull-to-refresh ListView, with a blank footer after the last
 * item. The host activity is cast to PlayerDetailActivity: configureView loads any results that
 * activity already holds. A pull, or a tap on the error panel, asks the activity to reload through
 * reloadNewsTag. New data enters through two public methods. loadNewsOnFragment swaps in the
 * items, stops the spinner and shows the list. errorOnNews hides the list and shows the error
 * panel. Tapping a row either opens its link in a browser or starts NewsDetailActivity with the
 * whole list and the tapped position.
 */
package es.eltavia.prisacom.as.activities.player.fragments;

import android.content.Intent;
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
import es.eltavia.prisacom.as.activities.player.PlayerDetailActivity;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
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

public class PlayerDetailNewsFragment extends Fragment {
	
	/**
	 * Error panel returned by getErrorContainer. It is visible only while the list is hidden after
	 * errorOnNews.
	 */
	protected View errorContainer;
	
	private LayoutInflater layoutInflater;
	
	private View generalView;
	/**
	 * Shared by the adapter and the click listener, and replaced by reference in
	 * loadNewsOnFragment. It is null until the first load, and while null getCount returns 0.
	 */
	private ArrayList<Item> news;
	/**
	 * Lista visual de noticias.
	 */
	private ListView tagList;
	/** Adaptador para la lista de noticias */
	private TagAdapter tagAdapter;
	
	/** Swipe layout that enables pull to refresh */
	private SwipeRefreshLayout swipeRefreshLayout = null;
	/** Formateador de la fecha */
	private SimpleDateFormat dateFormatPull;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = mInflater;
		generalView = mInflater.inflate(R.layout.fragment_news_front_section_tag, container, false);
		
		// configureView reads generalView, so it must run after the inflate and before the view is
		// returned.
		configureView();
		
		return generalView;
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
		
		// Redraws the rows when the fragment returns to the screen. The adapter is null only if
		// the view has not been created.
		if(tagAdapter != null) {
			tagAdapter.notifyDataSetChanged();
		}
	}

	protected void configureView() {		
		errorContainer = getErrorContainer();
				
		// A separate date formatter for pull-to-refresh text; the adapter formats row timestamps
		// with its own formatter.
		dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		
		tagList = (ListView) generalView.findViewById(R.id.tagList);
		tagList.setDivider(null); // Indicate no dividers
		tagList.setDividerHeight(0); // Indicate height is 0
		// A zero (transparent) cache color hint stops the list from painting a solid color behind
		// rows while scrolling.
		tagList.setCacheColorHint(0);
		
		tagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer occupies position news.size(), so taps on it return here without
				// opening anything. Taps made before any load return here as well.
				if (news == null || position >= news.size()) {
					return;
				}
				Item currentItem = news.get(position);
				// The browser opens when the link is non-null and either jumpToWeb is 1 or
				// RemoteTagDAO says it must open outside.
				if (currentItem.getLink() != null && (currentItem.getJumpToWeb() == 1 || RemoteTagDAO.getInstance(getActivity()).isURLNeedOut(currentItem.getLink()))) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink()));
					getActivity().startActivity(browserIntent);
				} else {
					Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
					
					// The whole list, not just the tapped item, is wrapped in a BlockNews and
					// sent, together with the item's index under "position".
					BlockNews currentBlock = new BlockNews();
					currentBlock.setItems(news);
					
					intent.putExtra("news", currentBlock);
					// Section and ad keys are copied from this fragment's own arguments. A key
					// that is absent produces a null extra.
					intent.putExtra("omSection", getArguments().getString("omSection"));
					intent.putExtra("omSubSection", getArguments().getString("omSubSection"));
					intent.putExtra("omSubSubSection", getArguments().getString("omSubSubSection"));
					intent.putExtra("omPageName", getArguments().getString("omPageName"));
					intent.putExtra("position", position);// Current position
					intent.putExtra("publiKey", getArguments().getString("publiKey"));
					
					// Started through the activity, so the result with request code 1 is delivered
					// to the activity's onActivityResult, not to this fragment's.
					getActivity().startActivityForResult(intent, 1);
					getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}
			};
		});
		
		tagAdapter = new TagAdapter();
		tagList.setAdapter(tagAdapter);
		
		// Fills the list at once when the activity already holds results. Otherwise the list stays
		// empty until loadNewsOnFragment is called.
		if ( ((PlayerDetailActivity) getActivity()).getCurrentResults() != null) {
			loadNewsOnFragment(((PlayerDetailActivity) getActivity()).getCurrentResults());
		}
		
		// The swipe layout is configured last. On the first call, a load triggered just above
		// finds swipeRefreshLayout still null, so its closePullToRefresh does nothing.
		configureSwipeLoader();
	}
	/**
	 * Configura el loader
	 */
	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadData();
			}
		});
		
		// The refresh spinner cycles through these three color resources.
		swipeRefreshLayout.setColorSchemeResources(R.color.black,
	            R.color.red, R.color.white);
	}
	// *********************************************************************
	// Load and Reload data
	// *********************************************************************

	/**
	 * Carga los datos en el adaptador
	 */
	private void loadData() {
		// Only triggers a redraw. The caller has already placed the new list in news, and the
		// adapter reads that field on every call.
		tagAdapter.notifyDataSetChanged();
	}
	/**
	 * Pide a la actividad que recargue las noticias
	 */
	private void reloadData() {
		((PlayerDetailActivity) getActivity()).reloadNewsTag();
	}
	
	// *********************************************************************
	// Swipe Loader
	// *********************************************************************
	
	/**
	 * Se acaba el loading del SwipeLoader
	 * @param tSBuildDate
	 */
	private void closePullToRefresh(long tSBuildDate) {
		// The field is null until configureSwipeLoader runs, so calls before then have no effect.
		// The build date passed in plays no part in the result.
		if(swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	/**
	 * Se acaba el loading del SwipeLoader
	 */
	private void closePullToRefresh() {
		if(swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	// *********************************************************************
	// News fragment loader
	// *********************************************************************
	
	/**
	 * Load the SectionNewsSections object on the list
	 * @param sectionNewsSections
	 */
	public void loadNewsOnFragment(SectionNewsSections sectionNewsSections) {
		// Results that arrive before the view exists are dropped and not stored. configureView
		// instead reads the activity's current results when the view is built.
		if(generalView != null) {
			// The new list replaces the old one by reference, so the loadData call below is enough
			// for the adapter to show it.
			news = sectionNewsSections.getItems();
			
			closePullToRefresh(sectionNewsSections.gettSBuildDate());
			
			tagList.setVisibility(View.VISIBLE);
			// Undoes any earlier errorOnNews, so the list reappears after a failed load is retried
			// successfully.
			errorContainer.setVisibility(View.GONE);
			
			loadData();
		}
	}
	
	/**
	 * Display error panel as SectionNewsSections wasn't available
	 */
	public void errorOnNews() {
		if(generalView != null) {
			tagList.setVisibility(View.GONE);
			errorContainer.setVisibility(View.VISIBLE);
			
			// Stops the spinner, so a failed pull-to-refresh does not keep spinning.
			closePullToRefresh();
		}
	}
	
	// *********************************************************************
	// Error Management
	// *********************************************************************
	
	/**
	 * Obtiene el panel de error asociado al ListView
	 * 
	 * @return Panel de error asociado
	 */
	protected View getErrorContainer() {
		// Looked up once, from configureView. The same panel also serves as the retry target.
		RelativeLayout errorContent = (RelativeLayout) generalView.findViewById(R.id.errorContent);
		if (errorContent != null) {
			TextView message = (TextView) errorContent.findViewById(R.id.errorMessage);
			FontUtils.setCustomfont(getActivity().getApplicationContext(), message, "Roboto-Regular");
		}

		// Tapping the error panel retries through the activity, in the same way as a
		// pull-to-refresh.
		errorContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadData();
			}
		});
		return errorContent;
	}
	
	// *********************************************************************
	// NEWS LIST ADAPTER
	// *********************************************************************
	
	/**
	 * Clase interna que define el adaptador para la lista de noticias
	 */
	class TagAdapter extends BaseAdapter {
		private SimpleDateFormat formatterPull;
		private int heightCell;
		/**
		 * Two view types let ListView recycle normal rows separately from the footer. The footer
		 * is a plain View that is never handed back as a news row.
		 */
		private static final int TOTAL_ITEM= 2;
		private static final int ITEM_NORMAL = 0;
		private static final int ITEM_FOOTER = 1;
		
		
		public TagAdapter() {
			// Each row's image is a square sized from one seventh of the activity's reported
			// height, minus padding. For example, a height of 1400 gives 200, and with 16 px of
			// padding heightCell becomes 184.
			int height = (int)(((PlayerDetailActivity)getActivity()).getHeight()/7.0);
			
			formatterPull = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
			int pading = (int)getResources().getDimension(R.dimen.flip_size_padding);
			
			heightCell =  height-pading;
		}
		
		@Override
		public int getCount() {
			// Adds one slot for the footer. A null or empty list shows nothing, not even the
			// footer. For example, 5 items give a count of 6, with the footer at position 5.
			return (news != null && news.size() > 0) ? news.size() + 1 : 0;
		}
		
		@Override
		public int getItemViewType(int position) {
			// The footer is the slot at index news.size(), one past the last news item.
			if( position>0 && position==news.size()
					){
				return ITEM_FOOTER;
			}
			return ITEM_NORMAL;
		}
		
		@Override
		public int getViewTypeCount() {
			return TOTAL_ITEM;
		}
		
		@Override
		public Object getItem(int arg0) {
			// Expects an item position below news.size().
			return news.get(arg0);
		}
		
		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0, which is why the click listener works from position, not id.
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View currentView = null;
			
			if( getItemViewType(position) == ITEM_FOOTER){
				// The footer is a new empty View each time. It only adds footer_height of space
				// below the last item.
				currentView = new View(getActivity().getApplicationContext());
				currentView.setMinimumHeight((int)getResources().getDimension(R.dimen.footer_height));
			}else{
				ViewHolder holder = null;
				
				ImageView currentImage = null;
				// A row is built from scratch only when ListView has no recycled row to offer.
				// Recycled rows keep their square image size and fonts, so only the data is set
				// again.
				if (convertView == null) {
					holder = new ViewHolder();
					// Inflated without a parent, so the layout's root layout parameters are not
					// applied; the ListView supplies its own.
					convertView = layoutInflater.inflate(R.layout.tag_item_list, null);
					
					View v = convertView.findViewById(R.id.teamContent);
					v.setMinimumHeight(heightCell);
					
					currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
					// These new params replace the image's XML params entirely. The image becomes
					// a heightCell square, centred vertically, and keeps no other rules.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(heightCell, heightCell);
					params.addRule(RelativeLayout.CENTER_VERTICAL);
					currentImage.setLayoutParams(params);
					
					holder.title = (TextView) convertView.findViewById(R.id.title);
					FontUtils.setCustomfont(getActivity().getApplicationContext(), holder.title, "Roboto-Bold");
					holder.body = (TextView) convertView.findViewById(R.id.body);
					FontUtils.setCustomfont(getActivity().getApplicationContext(), holder.body, "Roboto-Regular");
					
					// Storing the holder on the row lets a recycled row skip the title and body
					// lookups.
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
					// The image view is looked up again on each bind, not read from the holder.
					currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
				}
				
				Item item = news.get(position);
				
				// Shows date and author when a timestamp is available, otherwise only the author
				if(item.getTimeStamp()>0) {
					// The timestamp is multiplied by 1000L, which forces long arithmetic, to turn
					// it into milliseconds for Date. For example, 1500000000 becomes 1500000000000
					// ms. The date is printed as dd/MM/yyyy HH:mm, followed by " | " and the
					// author.
					holder.title.setText(new StringBuilder(formatterPull.format(new Date(item.getTimeStamp()*1000L))).append(" | ").append(item.getAuthor()).toString());
				} else {
					holder.title.setText(item.getAuthor());
				}
				
				holder.body.setText(item.getTitle());
				
				// Cargar imagen de la noticia
				currentImage.setImageDrawable(null);
				if(currentImage != null) { // Nos aseguramos de que se ha cargado el elemento con esta id
					// The thumbnail is preferred over the full news photo. The image container is
					// hidden only when neither has a URL, and its visibility is reset on every
					// bind, so recycled rows don't carry the old state.
					if(item.getThumbnailPhoto() != null && item.getThumbnailPhoto().getUrl() != null) { // Miniatura de la noticia
						// Clearing to transparent first stops a recycled row from showing the
						// previous item's image while the new one loads.
						currentImage.setImageResource(android.R.color.transparent);
						convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
						
						ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getThumbnailPhoto().getUrl(), currentImage);
					} else if (item.getNewsPhoto() != null && item.getNewsPhoto().getUrl() != null) { // Foto de la noticia
						currentImage.setImageResource(android.R.color.transparent);
						convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);

						ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getNewsPhoto().getUrl(), currentImage);
					} else { // No image available
						convertView.findViewById(R.id.imageTagContent).setVisibility(View.GONE);
					}
				}
				
				currentView = convertView;
			}

			
			return currentView;
		}
	}
	
	// *********************************************************************
	// NEWS ITEM HOLDER
	// *********************************************************************
	
	/**
	 * Clase interna que define las vistas de cada item de la lista
	 */
	static class ViewHolder {
		public TextView title;
		public TextView body;
		/** ImageView de la noticia **/
		public ImageView imageTag;
	}
}
