/*
 * Singleton that fetches a video list for a URL on a background AsyncLoadVideosXML task, caches it
 * per URL with a timestamp, and passes the outcome to one registered listener. getVideosInfo
 * checks connectivity, records the URL in currentUrl and starts loadRemoteVideos. loadRemoteVideos
 * completes relative URLs, cancels the previous task and starts a new one. The task then calls
 * back onSuccessfulVideosExecute or onFailureVideosExecute, and both key their work by currentUrl,
 * so a result always belongs to the most recent request.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.general.EndPointItem;
import es.eltavia.prisacom.as.dao.model.video.VideoItem;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadVideosXML;
import es.eltavia.prisacom.as.utils.Reachability;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RemoteVideosDAO implements AsyncLoadVideosXML.AsyncLoadVideosXMLListener {
	
	//Singleton
	private static RemoteVideosDAO sInstance;
	private Context mContext;
	private ArrayList<RemoteVideosDAOListener> videoListeners;
	
	//Control del acceso a datos
	private HashMap<String, String> dateVideoUpdated;
	private ArrayList<EndPointItem> endPoints;
	private HashMap<String, ArrayList<VideoItem>> videos;
	private String currentUrl;
	
	//Otros
	private AsyncLoadVideosXML videosStaticLoadVideosXMLReader;
	
	/**
	 * Only the first call builds the instance, so the Context given then is kept and the ctx of
	 * later calls is ignored.
	 */
	public static RemoteVideosDAO getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new RemoteVideosDAO();
			sInstance.mContext = ctx;
			sInstance.videoListeners = new ArrayList<RemoteVideosDAOListener>();
			sInstance.videos = new HashMap<String, ArrayList<VideoItem>>();
			sInstance.dateVideoUpdated = new HashMap<String, String>();
		}
		return sInstance;
	}
	
	/**
	 * Clears the list before adding, so only the last listener added receives callbacks and any
	 * earlier one is dropped.
	 */
	public void addVideosListener(RemoteVideosDAOListener listElem) {
		if (videoListeners != null) {
			videoListeners.clear();
			videoListeners.add(listElem);
		}
	}
	
	public void removeVideosListener(RemoteVideosDAOListener listElem) {
		if (videoListeners != null && videoListeners.contains(listElem)) {
			videoListeners.remove(listElem);
		}
	}
	
	private void responseRemoteVideosSuccess(String url, ArrayList<VideoItem> videos) {
		if (videoListeners != null) {
			for (int i = 0; i < videoListeners.size(); i++) {
				videoListeners.get(i).onSuccessRemoteVideos(url, videos);
			}	
		}
	}

	private void responseRemoteVideosFailure(String url) {
		if (videoListeners != null) {
			for (int i = 0; i < videoListeners.size(); i++) {
				videoListeners.get(i).onFailureRemoteVideos(url);
			}	
		}
	}
	
	/**
	 * When offline, the failure goes to the listener at once with the given url, and currentUrl
	 * and the cache stay unchanged.
	 */
	public void getVideosInfo(String url) {
		if (Reachability.isOnline(mContext)) {
			// currentUrl must be set before the task starts, because the task callbacks use it to
			// key the cache and the notification.
			currentUrl = url;
			loadRemoteVideos(currentUrl);
 		} else { 
 			responseRemoteVideosFailure(url);
		}
	}
	
	private void loadRemoteVideos(String url) {
		String fullUrl =url;
		//Las URLs relativas se completan con el prefijo del servicio de datos
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			fullUrl = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") + fullUrl;
		}
		// Cancelling the previous task keeps one request in flight, so an older response cannot be
		// stored under the newer currentUrl.
		if (videosStaticLoadVideosXMLReader != null) {
			videosStaticLoadVideosXMLReader.cancel(true);
		}
		videosStaticLoadVideosXMLReader = new AsyncLoadVideosXML(this, mContext);
		videosStaticLoadVideosXMLReader.execute(fullUrl);
	}
	
	/**
	 * Provoca la cancelación de las llamadas asíncronas que se realizan en la clase
	 */
	public void cancelCall() {
		if (videosStaticLoadVideosXMLReader != null) {
			// The listeners are cleared as well, so a caller must add itself again before a later
			// request will notify it.
			if (videoListeners != null) videoListeners.clear();
			videosStaticLoadVideosXMLReader.cancel(true);
			videosStaticLoadVideosXMLReader = null;
		}
	}

	public boolean isEndPointsPreLoaded() {
		// Returns false while endPoints is null or empty.
		return endPoints != null && endPoints.size() > 0;
	}
	
	public ArrayList<EndPointItem> getEndPointsPreloaded() {
		return endPoints;
	}
	
	/**
	 * The key is the URL passed to getVideosInfo; an entry holding an empty list counts as not
	 * loaded.
	 */
	public boolean isVideosLoaded(String idVideo) {
		return videos.containsKey(idVideo) && videos.get(idVideo).size() > 0;
	}
	
	/**
	 * Returns null for a URL that has never loaded successfully.
	 */
	public ArrayList<VideoItem> getVideosPreloaded(String idVideo) {
		return videos.containsKey(idVideo) ? videos.get(idVideo) : null;
	}
	
	/**
	 * Holds the time of the last successful load for that URL, or null if there has been none.
	 */
	public String getDateVideoUpdated(String idVideo) {
		return dateVideoUpdated.get(idVideo);
	}
	
	public interface RemoteVideosDAOListener {
		public void onSuccessRemoteVideos(String idVideo, ArrayList<VideoItem> videos);
		public void onFailureRemoteVideos(String idVideo);
	}

	@Override
	public void onSuccessfulVideosExecute(ArrayList<VideoItem> videos) {
		// Replaces any list cached earlier for the same URL.
		this.videos.put(currentUrl, videos);
		// Day, short month name in the device locale, two-digit year, then 24-hour time and a
		// literal " h" suffix.
		SimpleDateFormat dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
		dateVideoUpdated.put(currentUrl, dateFormatPull.format(new Date()));
		responseRemoteVideosSuccess(currentUrl, videos);
	}

	@Override
	public void onFailureVideosExecute() {
		responseRemoteVideosFailure(currentUrl);
	}

}
