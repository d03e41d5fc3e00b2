/*
 * Shows the video items of one front-page tab section as a single scrolling list. loadInformation
 * keeps the non-empty block titles of the section passed as the "section" argument. Every count or
 * row lookup then walks those titles, fetches each block from RemoteHomeNewsDAO and treats their
 * item lists as one list joined end to end. Tapping a row plays the first video's URL through
 * FrontPageActivity, or asks NewsDAO for a geo-checked URL and handles the answer in the listener
 * callbacks. Pull-to-refresh hands the reload to the FrontPageFragment held by the same fragment
 * manager.
 */
package es.eltavia.prisacom.as.activities.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.news.fragment.NewsFragment;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteHomeNewsDAO;
import es.eltavia.prisacom.as.utils.AlertManager;
import es.eltavia.prisacom.as.utils.Defines;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.Reachability;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class that contains logic to manage a list of videos extracted from FrontPage
 *
 */

public class FrontPageVideosFragment extends NewsFragment implements NewsDAO.NewsDAOVideoGeoBlock{

	/** Visual components */
	private TabPageSection tabPageSection=null;
	/**
	 * Non-empty block titles in block order, duplicates kept; while null, every position helper
	 * treats the list as empty and the row count is 0.
	 */
	private ArrayList<String> validBlockTitles=null;
	private ListView videoList=null;
	private SwipeRefreshLayout swipeRefreshLayout=null;
	private VideoAdapter adapter=null;
	/**
	 * Row tapped most recently, or -1 before any tap; the geo-block success callback uses it to
	 * look the item up again.
	 */
	private int currentPosition=-1;
	
	/*
	 * Inherit methods
	 */
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Kept in the inherited field because the adapter's getView inflates rows with it.
		this.inflater=inflater;
		generalView = inflater.inflate(R.layout.fragment_frontpage_videos, container, false);
		// Without a "section" argument tabPageSection stays null, so loadInformation builds an
		// empty title list.
		if(this.getArguments().containsKey("section")){
			this.tabPageSection=(TabPageSection)this.getArguments().getSerializable("section");
		}
		return generalView;
	}
	
	
	@Override
	protected void configureView(){
		// The adapter is created here, so configureView must run before loadInformation, which
		// calls notifyDataSetChanged on it.
		super.configureView();
		errorContainer = getErrorContainer();
		this.configureVideoList();
		this.configureSwipeLoader();
	}
	
	/*
	 * Private methods
	 */
	/**
	 * Get videoList view object
	 */
	private void configureVideoList(){
		this.videoList=(ListView)generalView.findViewById(R.id.videoList);
		this.adapter=new VideoAdapter();
		videoList.setAdapter(adapter);
		videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Only the position is used to find the tapped item.
            	goToDetail(view, position, id);
            }
		});
	}
	
	/**
	 * Get SwipeRefreshLayout view object
	 */
	private void configureSwipeLoader(){
		this.swipeRefreshLayout=(SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshAction();
			}
		});
		// Three colours used by the refresh spinner animation.
		this.swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}
	
	
	private void refreshAction(){
		// The spinner is stopped at once; the reload is only handed off, and its progress is not
		// shown here.
		this.swipeRefreshLayout.setRefreshing(false);
		final List<Fragment> fragments=getFragmentManager().getFragments();
		for(Fragment f:fragments){
			// Matches the exact class only, so a subclass would not be found; if no match exists,
			// nothing is reloaded.
			if(f.getClass().equals(FrontPageFragment.class)){
				((FrontPageFragment)f).loadInformation();
				break;
			}
		}
	}
	
	
	private void loadVideosOnList(){
		// Makes the ListView call getCount and getView again, and they read the blocks from the
		// DAO afresh.
		this.adapter.notifyDataSetChanged();
	}
	
	/*
	 * Overrided methods
	 */

	/*
	 * Extract from current section the list of titles of its blocks
	 */
	@Override
	public void loadInformation() {
		super.loadInformation();
		if (this.validBlockTitles!=null) {
			this.validBlockTitles.clear();
			this.validBlockTitles = new ArrayList<String>();
		}else{
			// Both branches end with a new empty list, so titles from an earlier load are never
			// kept.
			this.validBlockTitles = new ArrayList<String>();
		}
		
		if (tabPageSection !=null && tabPageSection.getBlocks()!=null) {
			final int sizeBlocks=tabPageSection.getBlocks().size();
			SectionBlockItem currentSectionBlockItem=null;
			for (int i = 0; i < sizeBlocks; i++) {
				currentSectionBlockItem = tabPageSection.getBlocks().get(i);
				// Example: block titles "A", "", null, "B" give the list ["A", "B"].
				if (currentSectionBlockItem.getTitle()!=null && currentSectionBlockItem.getTitle().length()>0) {
					this.validBlockTitles.add(currentSectionBlockItem.getTitle());
				}
			}
		}
		
		loadVideosOnList();
	}
	

	protected void goToDetail(View view, int position, long id) {
		// When offline, the no-internet alert is shown and the item is never resolved.
		if (Reachability.isOnline(mContext)) {
			Item item = getItemInPosition(position);
			// Stored before branching so the asynchronous callback can find the same row.
			currentPosition = position;
			
			// A ready, non-empty URL on the first video is played directly with no network
			// request.
			if (item.getVideos().get(0) != null && item.getVideos().get(0).getUrl() != null && item.getVideos().get(0).getUrl().length() > 0) {
				loadVideoOnScreen(item, item.getVideos().get(0).getUrl());
			} else {
				if (item.getVideos().get(0) != null && item.getVideos().get(0).getIdBC() != null) {
					startAnimation();
				}
				// Registered before the request so the success or failure callback can reach this
				// fragment; the id sent is idBC followed by Defines.GEOBLOCK_BU.
				NewsDAO.getInstance(mContext).addVideoBlockListener(this);
				NewsDAO.getInstance(mContext).requestVideoBlock(item.getVideos().get(0).getIdBC() + Defines.GEOBLOCK_BU);
			}
		} else {
			errVideoRegion(getResources().getString(R.string.video_error_message_no_internet));
		}
	}
	
	/*
	 * Private Scope
	 */
	private void loadVideoOnScreen(Item currentItem, String urlContent) {
		((FrontPageActivity) getActivity()).loadVideoOnScreen(currentItem.getTitle(), urlContent, this.getArguments().getString("omSection"), this.getArguments().getString("omSubSection"), this.getArguments().getString("omSubSubSection"), this.getArguments().getString("omPageName"), this.getArguments().getString("publiKey"));
	}

	/**
	 * The row count is the sum of the sizes of each block's loaded item list, and only blocks with
	 * at least one loaded item are counted. Positions are resolved against the same loaded lists.
	 */
	private int getTotalNumVideo(){
		BlockNews currentBlock=null;
		int numTotalVid=0;
		if (this.validBlockTitles!=null) {
			final int numTitles=this.validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				final String title=this.validBlockTitles.get(i);
				// Each lookup reads the DAO's current block, so the count reflects data loaded
				// after loadInformation ran; example: blocks of 3, missing and 2 items give 5.
				currentBlock=(BlockNews)RemoteHomeNewsDAO.getInstance(this.mContext).getNewsBlock(title);
				if(currentBlock!=null && currentBlock.getItems()!=null && currentBlock.getItems().size()>0){
					/**
					 * Variable que almacena el numero de elementos que hay en la lista de items de este bloque.
					 */
					numTotalVid=numTotalVid+currentBlock.getItems().size();
				}
			}
		}
		return numTotalVid;
	}
	
	/**
	 * Subtracts each block's size from the position in order; a result of exactly zero means the
	 * row begins the next block. With sizes 3 and 2, position 3 gives 0 (true), and position 4
	 * gives 1 and then -1 (false).
	 */
	private boolean isFirstItemType(int position){
		int numElements=position;
		BlockNews currentBlock=null;
		if (this.validBlockTitles!=null) {
			final int numTitles=this.validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				final String title=this.validBlockTitles.get(i);
				currentBlock=(BlockNews)RemoteHomeNewsDAO.getInstance(this.mContext).getNewsBlock(title);
				if(currentBlock!=null && currentBlock.getItems()!=null){
					numElements= numElements - currentBlock.getItems().size();
					if(numElements==0){
						return true;
					}else{
						if(numElements<0){
							return false;
						}
					}
				}
			}
		}
		return false;
	}
	
	
	private Item getItemInPosition(int position){
		// Running count of rows in the blocks already passed.
		int numElements=0;
		BlockNews currentBlock=null;
		if (this.validBlockTitles!=null) {
			final int numTitles=this.validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				final String title=this.validBlockTitles.get(i);
				currentBlock=(BlockNews)RemoteHomeNewsDAO.getInstance(this.mContext).getNewsBlock(title);
				if(currentBlock!=null && currentBlock.getItems()!=null){
					final int numItems=currentBlock.getItems().size();
					// The first block whose end passes the position holds the row. With sizes 3
					// and 2, position 4 passes over the first block (offset 3) and returns item 1
					// of the second.
					if((numElements+numItems)>position){
						/**Se debe restar los elementos del bloque comprendido*/
						int itemRealPosition=position-numElements;
						return currentBlock.getItem(itemRealPosition);
					}
					numElements=numElements+numItems;
				}
			}
		}
		// Positions beyond the last loaded item resolve to null.
		return null;
	}
	
	private String getNameSectionByPosition(int position){
		int numElements=0;
		// Stays empty when the position is beyond every block.
		String nameSection="";
		BlockNews currentBlock=null;
		if (this.validBlockTitles!=null) {
			final int numTitles=this.validBlockTitles.size();
			for (int i = 0; i < numTitles; i++) {
				final String title=this.validBlockTitles.get(i);
				currentBlock=(BlockNews)RemoteHomeNewsDAO.getInstance(this.mContext).getNewsBlock(title);
				if(currentBlock!=null && currentBlock.getItems()!=null){
					final int numItems=currentBlock.getItems().size();
					if((numElements+numItems)>position){
						// Uses the block's own title as returned by the DAO, not the entry in
						// validBlockTitles.
						nameSection=currentBlock.getTitle();
						break;
					}
					numElements=numElements+numItems;
				}
			}
		}
		return nameSection;
	}
	
	
	/*
	 * Listener methods
	 */
	@Override
	public void onSuccessVideoGeoBlock(final String urlVideo) {
		// Unregistered on every outcome, so each registration serves one response.
		NewsDAO.getInstance(mContext).removeVideoBlockListener(this);
		stopAnimation();

		// The item is looked up again because block data may have changed since the tap; if the
		// row is gone, the region error is shown instead.
		if (currentPosition != -1 && getItemInPosition(currentPosition)!=null) {
			Item item = getItemInPosition(currentPosition);
			loadVideoOnScreen(item, urlVideo);
		} else {
			errVideoRegion(getResources().getString(R.string.video_error_message_region));
		}
	}

	@Override
	public void onFailureVideoGeoBlock() {
		NewsDAO.getInstance(mContext).removeVideoBlockListener(this);
		stopAnimation();

		// Failure has the same cleanup as success and then always shows the region error.
		errVideoRegion(getResources().getString(R.string.video_error_message_region));
	}
	
	private void errVideoRegion(String message) {
		// One-button alert whose only action is to close itself.
		AlertManager.showAlertOkDialog(getActivity(), message, getResources().getString(R.string.video_error), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * A section header lives inside the row layout and is shown or hidden per row, so a single
	 * view type is enough.
	 */
	class VideoAdapter extends BaseAdapter {
		private SimpleDateFormat formatterRow=null; 
		private static final int ITEM_NORMAL=0;
		/**
		 * Number of view types, not an item type.
		 */
		private static final int TOTAL_ITEM=1;
		
		public VideoAdapter() {
			this.formatterRow = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
		}
		
		@Override
		public int getCount() {
			// Recomputed on every call by walking all blocks in the DAO.
			return getTotalNumVideo();
		}
		
		@Override
		public int getItemViewType(int position) {
			return ITEM_NORMAL;
		}

		@Override
	    public int getViewTypeCount() {
	        return TOTAL_ITEM;
	    }
		
		@Override
		public Object getItem(int position) {
			return getItemInPosition(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView currentImage=null;
			Item videoItem=null;
	
			if(convertView==null){
				// Fonts are applied only when a row is inflated; recycled rows keep the fonts they
				// were given.
				convertView=inflater.inflate(R.layout.frontpage_video_item, null);
				
				FontUtils.setCustomfont(mContext, ((TextView)convertView.findViewById(R.id.title_section)), "Roboto-Regular");
				FontUtils.setCustomfont(mContext, ((TextView)convertView.findViewById(R.id.view_more_title)), "Roboto-Regular");
				FontUtils.setCustomfont(mContext, ((TextView)convertView.findViewById(R.id.title_video)), "Roboto-Medium");
				
			}
			
			RelativeLayout titleSectionLayout=(RelativeLayout)convertView.findViewById(R.id.title_section_layout);
			
			// Every block's first row gets a header, except row 0.
			if (position!=0 && isFirstItemType(position)) {
				titleSectionLayout.setVisibility(View.VISIBLE);
				TextView titleSection=((TextView)convertView.findViewById(R.id.title_section));
				titleSection.setText(getNameSectionByPosition(position));
			}else{
				// Must be hidden explicitly because a recycled row may still show a header from
				// its last position.
				titleSectionLayout.setVisibility(View.GONE);
			}
			currentImage = (ImageView)convertView.findViewById(R.id.background_video_image);
			
			TextView title=((TextView)convertView.findViewById(R.id.title_video));
			videoItem=(Item)getItem(position);
			
			title.setText(videoItem.getTitle());
			
			// Cleared before the asynchronous load so a recycled row does not briefly show its
			// previous image.
			currentImage.setImageDrawable(null);
			if (currentImage !=null) {
				// The video photo is preferred, then the thumbnail; with neither, the image view
				// is hidden.
				if (videoItem.getVideoPhoto() != null && videoItem.getVideoPhoto().getUrlPhoto() != null) {
					currentImage.setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(videoItem.getVideoPhoto().getUrlPhoto(), currentImage);
				}else if (videoItem.getThumbnailPhoto() != null && videoItem.getThumbnailPhoto().getUrl() != null) {
					currentImage.setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(videoItem.getThumbnailPhoto().getUrl(), currentImage);
				}else{
					currentImage.setVisibility(View.GONE);
				}
			}
			
			FrameLayout spaceSeparator=(FrameLayout)convertView.findViewById(R.id.space_separator);
			// The last row, counted against the loaded items, has no separator beneath it.
			if((position+1)>=getTotalNumVideo()){
				spaceSeparator.setVisibility(View.GONE);
			}else{
				spaceSeparator.setVisibility(View.VISIBLE);
			}
				
				
				
			return convertView;
		}
	
	}//VideoAdapter

}
