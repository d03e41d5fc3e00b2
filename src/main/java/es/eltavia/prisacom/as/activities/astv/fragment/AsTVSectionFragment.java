/*
 * Shows the videos of one subsection of a section, where the subsection is picked from a dialog
 * listing the section's available subsections. onCreateView builds the subsection lists, and
 * configureView wires the header, the video list and the swipe loader. loadInformation either
 * reuses videos that RemoteVideosDAO already holds for the subsection URL, or registers as
 * listener and requests them; the success or failure callback then fills the list or shows the
 * error panel. Tapping a video plays its enclosure URL directly, or first asks NewsDAO for a
 * geoblock-checked URL, and either way hands playback to FrontPageActivity.
 */
package es.eltavia.prisacom.as.activities.astv.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.model.video.VideoItem;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteVideosDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.AlertManager;
import es.eltavia.prisacom.as.utils.Defines;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;

/**
 * 
 * Fragment de los toggle screens
 * 
 */
public class AsTVSectionFragment extends SectionFragment implements RemoteVideosDAO.RemoteVideosDAOListener, 
									NewsDAO.NewsDAOVideoGeoBlock {
	
	/**
	 * The adapter reads currentArrayVideoItems directly, so replacing that field and calling
	 * notifyDataSetChanged on this adapter is how the list refreshes.
	 */
	private VideoAdapter videoAdapter;
	/**
	 * Index into listSectionsItems and listItems of the subsection on screen; it starts from the
	 * "position" argument and is overwritten by every reload or dialog choice.
	 */
	private int currentPosition;
	private SwipeRefreshLayout swipeRefreshLayout = null;
	/**
	 * Replaced wholesale by the list the DAO returns, never appended to.
	 */
	private ArrayList<VideoItem> currentArrayVideoItems = new ArrayList<VideoItem>();
	private ListView videoList = null;
	/**
	 * Checked against the list size in onSuccessVideoGeoBlock before it is used as an index.
	 */
	private int currentPositionVideo = -1; // Posicion el video actual cuando seleccionamos alguno
	
	
	/**
	 * Built together with listItems in createMenuDialogOptions, so index i in both lists refers to
	 * the same subsection.
	 */
	private ArrayList<Section> listSectionsItems;
	private ArrayList<String> listItems;
	/**
	 * Assigned in configureView from getErrorContainer.
	 */
	protected View errorContainer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must hold an Integer under "position"; if the value is missing, unboxing
		// it throws a NullPointerException here.
		currentPosition = (Integer) getArguments().get("position");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stored because VideoAdapter.getView inflates its rows with this inflater.
		this.inflater = inflater;
		
		// Generamos la View y configuramos el objeto base
		generalView = inflater.inflate(R.layout.fragment_astv_section, container, false);
		
		// reloadVideoData, the callbacks and the statistics calls all index listSectionsItems, so
		// these lists have to exist first; if the section has no subsections they are never
		// created.
		createMenuDialogOptions();
		
		return generalView;
	}
	
	@Override
	public void onDestroy() {
		// Cancels the pending video call and detaches from both singleton DAOs, so their later
		// callbacks are not delivered to this destroyed fragment.
		super.onDestroy();
		
		// Paramos las peticiones de servidor
		RemoteVideosDAO.getInstance(mContext).cancelCall();
		RemoteVideosDAO.getInstance(mContext).removeVideosListener(this);
		NewsDAO.getInstance(mContext).removeVideoBlockListener(this);
		
		// Limpiamos el Array de valores
		if(currentArrayVideoItems != null) {
			currentArrayVideoItems.clear();
			// Once this is null, getCount in the adapter reports zero rows.
			currentArrayVideoItems = null;
		}
		
		videoAdapter = null;
	}	
	
	/**
	 * Inicializa las vistas y variables comunes
	 */
	@Override
	protected void configureView() {
		// No se pide publicidad en onResume
		needToCallAdsOnResume = false;
		
		// Inicializamos las vistas
		errorContainer = getErrorContainer();
		// configureListView creates videoAdapter and videoList and configureSwipeLoader creates
		// the refresh layout; reloadVideoData uses all of them together with errorContainer.
		configureListViewEndPoints();
		configureListView();
		configureSwipeLoader();
	}
	
	@Override
	public void loadInformation() {
		// Shows whichever subsection currentPosition holds, which at first is the "position"
		// argument.
		reloadVideoData(currentPosition);
	}
	
	/**
	 * The cached branch updates the views synchronously, makes no request and no ads call, and
	 * stops only the swipe indicator; the other branch shows the spinner and waits for
	 * onSuccessRemoteVideos or onFailureRemoteVideos.
	 */
	public void reloadVideoData(int itemSelected) {
		currentPosition = itemSelected;
		
		Section currentSubsection = listSectionsItems.get(itemSelected);
		
		if(RemoteVideosDAO.getInstance(mContext).isVideosLoaded(currentSubsection.getUrl())) {
			currentArrayVideoItems = RemoteVideosDAO.getInstance(mContext).getVideosPreloaded(currentSubsection.getUrl());
			videoAdapter.notifyDataSetChanged();
			generalView.findViewById(R.id.selectedEndPoint).setVisibility(View.VISIBLE);
			setHeaderName(currentSubsection.getName());
			videoList.setVisibility(View.VISIBLE);
			errorContainer.setVisibility(View.INVISIBLE);
			swipeRefreshLayout.setRefreshing(false);
		} else {
			startAnimating();
			updateVideoData(itemSelected);
		}
	}
	
	/**
	 * The listener is registered before the request is issued and each callback removes it again;
	 * ads for the subsection's home ad section are requested on every fetch, pull-to-refresh
	 * included.
	 */
	private void updateVideoData(int position) {
		currentPosition = position;
		Section item = listSectionsItems.get(position);
		
		RemoteVideosDAO.getInstance(mContext).addVideosListener(this);
		RemoteVideosDAO.getInstance(mContext).getVideosInfo(item.getUrl());
		
		callToAds(listSectionsItems.get(position).getPubliSectionHome());
	}
	
	@Override
	protected View getErrorContainer() {
		// Tapping anywhere on the error panel retries through loadInformation, which reuses cached
		// videos if the DAO has them by then.
		RelativeLayout errorContent = (RelativeLayout) generalView.findViewById(R.id.errorContent);
		TextView message = (TextView) errorContent.findViewById(R.id.errorMessage);
		FontUtils.setCustomfont(mContext, message, "Roboto-Regular");
		errorContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadInformation();
			}
		});
		
		return errorContent;
	}

	/**
	 * Configuramos el boton desplegable de toggle screen
	 */
	private void configureListViewEndPoints() {
		// The title shows the parent section's name; the caption starts with the generic news
		// string and is replaced by the subsection name once a load finishes.
		TextView section_title = (TextView) generalView.findViewById(R.id.section_title);
		FontUtils.setCustomfont(getActivity().getApplicationContext(), section_title, "Roboto-Bold");
		section_title.setText(section.getName());
		
		TextView section_caption = (TextView) generalView.findViewById(R.id.section_caption);
		FontUtils.setCustomfont(getActivity().getApplicationContext(), section_caption, "Roboto-Regular");
		section_caption.setText(getResources().getString(R.string.news_name));
		
		// This button opens the subsection chooser; it is made visible after every load, whether
		// it succeeds or fails.
		generalView.findViewById(R.id.selectedEndPoint).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				createDialog();
			}
		});
	}
	
	/**
	 * Configuramos el List donde aparecen los videos
	 */
	private void configureListView() {
		// Inicializamos el adaptador
		videoAdapter = new VideoAdapter();
		
		// A null divider with zero height removes the list separators; each row draws its own
		// space_separator instead.
		videoList = (ListView) generalView.findViewById(R.id.videoList);
		videoList.setDivider(null);
		videoList.setDividerHeight(0);
		videoList.setCacheColorHint(0);
		videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				goToVideo(position);
			}
		});
		
		videoList.setAdapter(videoAdapter);
	}	
	
	/** 
	 * SwipeRefresh Loader
	 */
	private void configureSwipeLoader() {
		swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
		    @Override
		    public void onRefresh() {
				// Fetched again: loadInformation would show the cached list.
				updateVideoData(currentPosition);
		    }
		});
		// Configure the refreshing colors
		swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
	}
	
	/**
	 * Pone en texto el nombre del toggle screen seleccionado
	 * @param name
	 */
	private void setHeaderName(String name) {
		((TextView) generalView.findViewById(R.id.section_caption)).setText(name);
	}
	
	/**
	 * Cierra el pulltorefresh
	 */
	private void closePullToRefresh(String date) {
		// Guards against a call made before configureSwipeLoader has run.
		if(swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	/**
	 * Entra en un video
	 * @param pos
	 */
	private void goToVideo(Integer pos) {
		// When offline, no item is looked up and no request is sent; only the no-internet alert is
		// shown.
		if(Reachability.isOnline(mContext)) {
			VideoItem videoItem = currentArrayVideoItems.get(pos);
			// Kept because the geoblock response carries only a URL, so onSuccessVideoGeoBlock
			// uses this index to find the tapped item again.
			currentPositionVideo = pos; // Guardamos el video que hemos pulsado
			
			// A non-empty enclosure URL is played directly, with no geoblock request.
			if(videoItem.getUrlEnclosure() != null && videoItem.getUrlEnclosure().length() > 0) {
				// Video normal, asi pues load como si nada
				loadVideoOnScreen(videoItem, videoItem.getUrlEnclosure());
			} else {
				if(videoItem.getIdBC() != null) {
					startAnimating();
				}
				
				NewsDAO.getInstance(mContext).addVideoBlockListener(this);
				// The request key is the item's idBC with Defines.GEOBLOCK_BU appended; the answer
				// arrives in onSuccessVideoGeoBlock or onFailureVideoGeoBlock.
				NewsDAO.getInstance(mContext).requestVideoBlock(videoItem.getIdBC() + Defines.GEOBLOCK_BU);
			}
		} else {
			errVideoRegion(getResources().getString(R.string.video_error_message_no_internet));	
		}
		
	}
	
	/**
	 * Takes the statistics fields and the detail ad section from the subsection at
	 * currentPosition, so that index must still match the list the video came from.
	 */
	private void loadVideoOnScreen(VideoItem videoItem, String urlContent) {
		((FrontPageActivity) getActivity()).loadVideoOnScreen(
				videoItem.getTitle(), 
				urlContent,
				listSectionsItems.get(currentPosition).getOmSection(),
				listSectionsItems.get(currentPosition).getOmSubSection(),
				listSectionsItems.get(currentPosition).getOmSubSubSection(),
				listSectionsItems.get(currentPosition).getOmPageName(),
				listSectionsItems.get(currentPosition).getPubliSectionDetail());
	}
	
	/**
	 * Crea los los valores de la lista del menu del dialog
	 */
	public void createMenuDialogOptions() {
		// Only available subsections are kept: with A available, B not and C available, the lists
		// become [A, C] and their names, so dialog item 1 means C and not the section's second
		// subsection.
		if(section.getSubSections() != null) {
			listSectionsItems = new ArrayList<Section>();
			listItems = new ArrayList<String>();
			
			int numSections = section.getSubSections().size();
			for(int i=0; i<numSections; i++) {
				if(section.getSubSection(i).isAvailable()) {
					listSectionsItems.add(section.getSubSection(i));
					listItems.add(section.getSubSection(i).getName());
				}
			}
		} 
	}
	
	
	/**
	 * Creamos y mostramos el dialog con los toggle screens
	 */
	public void createDialog() {
		if(section.getSubSections() != null) {
	        // Dialog item indexes equal indexes in listItems, and therefore in listSectionsItems.
	        CharSequence[] charSequenceItems = listItems.toArray(new CharSequence[listItems.size()]);
	
	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        builder.setTitle(getResources().getString(R.string.choose_section));
	        builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
	        	
	            public void onClick(DialogInterface dialog, int item) {
					// updateVideoData sets currentPosition before callToOmniture runs, so the
					// statistics call reports the subsection just chosen.
					startAnimating();
					
					updateVideoData(item); // Cargamos el nuevo valor
					
					((FrontPageActivity) getActivity()).reloadMenu(listSectionsItems.get(item));
					
					callToOmniture();
	            }

	        });
	        
	        // The dialog window is a square at 90% of the activity width, for example 1080 gives
	        // 972 by 972, and the size is applied after show().
	        int w=(int) (((FrontPageActivity) getActivity()).getWidth()*0.9);
	        AlertDialog alert = builder.create();
	        alert.show();
	        alert.getWindow().setLayout(w, w);
		}
	}
	
	@Override
	public void onSuccessRemoteVideos(String url, ArrayList<VideoItem> videos) {
		// The listener is one-shot: it is removed before the result is used.
		RemoteVideosDAO.getInstance(mContext).removeVideosListener(this);
		fillInformationAction(videos);
	}
	
	private void fillInformationAction(ArrayList<VideoItem> videos) {
		// The header name comes from listItems at the same index used for listSectionsItems.
		setHeaderName(listItems.get(currentPosition));
		currentArrayVideoItems = videos;
		videoList.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		generalView.findViewById(R.id.selectedEndPoint).setVisibility(View.VISIBLE);
		
		String currentUrl = listSectionsItems.get(currentPosition).getUrl();
		
		// Stops the swipe indicator when the load came from pull-to-refresh.
		closePullToRefresh(RemoteVideosDAO.getInstance(mContext).getDateVideoUpdated(currentUrl));
		videoAdapter.notifyDataSetChanged();
		stopAnimating();
	}

	@Override
	public void onFailureRemoteVideos(String url) {
		RemoteVideosDAO.getInstance(mContext).removeVideosListener(this);
		errorInformationAction();
	}
	
	private void errorInformationAction() {
		setHeaderName(listItems.get(currentPosition));
		// The list is hidden so the error panel shows in its place; both the spinner and the swipe
		// indicator are stopped.
		videoList.setVisibility(View.INVISIBLE);
		errorContainer.setVisibility(View.VISIBLE);
		closePullToRefresh(null);
		stopAnimating();
		generalView.findViewById(R.id.selectedEndPoint).setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccessVideoGeoBlock(String urlVideo) {

		NewsDAO.getInstance(mContext).removeVideoBlockListener(this);
		stopAnimating();
		// -1 means no video has been tapped, and the size check covers a list that was replaced by
		// a shorter one since the tap; both cases fall back to the region error.
		if(currentPositionVideo != -1 && currentArrayVideoItems.size() > currentPositionVideo) {
			VideoItem videoItem = currentArrayVideoItems.get(currentPositionVideo);
			loadVideoOnScreen(videoItem, urlVideo);
		} else {
			errVideoRegion(getResources().getString(R.string.video_error_message_region));
		}
	}

	@Override
	public void onFailureVideoGeoBlock() {
		NewsDAO.getInstance(mContext).removeVideoBlockListener(this);
		stopAnimating();
		errVideoRegion(getResources().getString(R.string.video_error_message_region));
	}
	
	/**
	 * Shows an alert with the video_error title and a single button that only dismisses it.
	 */
	private void errVideoRegion(String message) {
		AlertManager.showAlertOkDialog(
				getActivity(), 
				message, 
				getResources().getString(R.string.video_error),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}
	
	@Override
	protected void callToOmniture() {
		// Reports the current subsection's statistics fields, the fixed string "portada" and two
		// null arguments.
		Section subsection = listSectionsItems.get(currentPosition);
		StatisticsDAO.getInstance(mContext).sendStatisticsState(
				getActivity().getApplication(), 
				subsection.getOmSection(),
				subsection.getOmSubSection(),
				subsection.getOmSubSubSection(), 
				null, 
				"portada", 
				subsection.getOmPageName(),
				null);
	}

	@Override
	public void callToAds() {
		// Uses the same home ad section as updateVideoData does.
		Section subsection = listSectionsItems.get(currentPosition);
		callToAds(subsection.getPubliSectionHome());
	}
	
	/**
	 * Adapter over the enclosing fragment's currentArrayVideoItems, with a single row type.
	 */
	class VideoAdapter extends BaseAdapter {
		
	    private static final int ITEM_NORMAL= 0;
	    private static final int TOTAL_ITEM= 1;

		public VideoAdapter() {}

		@Override
		public int getCount() {
			// currentArrayVideoItems is null after onDestroy, which gives zero rows.
			return currentArrayVideoItems != null? currentArrayVideoItems.size() : 0;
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
			return currentArrayVideoItems.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			// Every id is 0; BaseAdapter does not report stable ids by default.
			return 0;
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView currentImage;
			TextView title;
	        // Fonts are set only on a fresh inflate, because a recycled row already has them.
	        if (convertView == null) {
	        	convertView = inflater.inflate(R.layout.frontpage_video_item, null);
	
	        	FontUtils.setCustomfont(mContext, (TextView) convertView.findViewById(R.id.title_section), "Roboto-Regular");
	        	FontUtils.setCustomfont(mContext, (TextView) convertView.findViewById(R.id.view_more_title), "Roboto-Regular");
	        	FontUtils.setCustomfont(mContext, (TextView) convertView.findViewById(R.id.title_video), "Roboto-Medium");
	        }

			RelativeLayout title_section_layout = (RelativeLayout) convertView.findViewById(R.id.title_section_layout);
			// The section header inside the shared row layout is always hidden in this list.
			title_section_layout.setVisibility(View.GONE);
			currentImage = (ImageView) convertView.findViewById(R.id.background_video_image);
			title = (TextView) convertView.findViewById(R.id.title_video);
            
			VideoItem videoItem = (VideoItem) getItem(position);
            title.setText(videoItem.getTitle());
            
			// Clears the picture so a recycled row never keeps the previous item's thumbnail.
			currentImage.setImageDrawable(null);
			if (currentImage != null){
				if(videoItem.getUrlThumbnail() != null) {
					currentImage.setVisibility(View.VISIBLE);
					ImageDAO.getInstance(getActivity()).loadImageNoResize(videoItem.getUrlThumbnail(), currentImage);
				} else {
					currentImage.setVisibility(View.GONE);
				}
			}
 
 
			FrameLayout space_separator = (FrameLayout) convertView.findViewById(R.id.space_separator);
			// The last row hides its separator: with 5 items, position 4 gives 5 >= 5, so it is
			// GONE.
			if(position+1 >= currentArrayVideoItems.size()){
				space_separator.setVisibility(View.GONE);
			}else{
				space_separator.setVisibility(View.VISIBLE);
			}
			
	        return convertView;
		}
		
	}
}
