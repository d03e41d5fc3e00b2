/*
 * Fetches photo galleries through asynchronous XML readers and passes each result to the
 * registered listeners. A successful list load replaces the static gallery list. A detail load
 * then either fills the photos of the entry at a requested position in that list, or builds a new
 * item for a direct URL and caches it in a map keyed by its link. A list load must finish before
 * getDetailGallery(int) is called, because that method indexes the stored list. When offline, each
 * request calls a no-connection callback and starts no load.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.photo.GalleryMediaItem;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadDetailGalleryXML;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadGalleryXML;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;
import java.util.HashMap;

public class RemoteGalleryDAO implements AsyncLoadGalleryXML.AsyncLoadGalleryXMLListener, AsyncLoadDetailGalleryXML.AsyncLoadDetailGalleryXMLListener {
	// Attributes * * * * * * * * * *
    private static RemoteGalleryDAO sInstance;
    /**
     * Each request creates a new reader in these fields, so they only refer to the most recent
     * load.
     */
    private AsyncLoadGalleryXML mainStaticLoadPhotosXMLReader;
    private AsyncLoadDetailGalleryXML detailStaticLoadPhotosXMLReader;

	// Listener * * * * * * * * * *
	public interface RemotePhotosDAOListener {
        public void onSuccessRemoteconfig(ArrayList<GalleryMediaItem> remoteGallery);
        public void onFailureRemoteconfig();
        public void onFailureNotConnection();
    }

	public interface RemotePhotosDetailDAOListener {
        public void onSuccessDetailRemoteconfig(GalleryMediaItem remoteGallery);
        public void onFailureDetailRemoteconfig();
        public void onFailureDetailNotConnection();
    }

	private Context mContext;
	/**
	 * A value of -1 marks a detail load made from a URL; any other value is an index into
	 * galleries.
	 */
	private int currentGallery;
	private ArrayList<RemotePhotosDAOListener> listeners;
	private ArrayList<RemotePhotosDetailDAOListener> detailListeners;
	/**
	 * Null until the first list load succeeds, and shared by every instance.
	 */
	private static ArrayList<GalleryMediaItem> galleries;
	/**
	 * Keyed by the link passed back with a URL-based detail result, so loading the same link again
	 * overwrites the earlier entry.
	 */
	private static HashMap<String, GalleryMediaItem> galleriesHas;

	// Singleton * * * * * * * * * *
	public static RemoteGalleryDAO getInstance (Context ctx) {
		// Only the Context given on the first call is kept; later calls ignore their argument.
		if (sInstance == null) {
			sInstance = new RemoteGalleryDAO();
			sInstance.mContext = ctx;
			sInstance.listeners = new ArrayList<RemoteGalleryDAO.RemotePhotosDAOListener>();
			sInstance.detailListeners = new ArrayList<RemoteGalleryDAO.RemotePhotosDetailDAOListener>();
			galleriesHas = new HashMap<String, GalleryMediaItem>();
		}
		return sInstance;
	}

	// Listener Implements * * * * * * * * * *

	public void addListener(RemotePhotosDAOListener listener) {
		if (listeners != null) {
			// Duplicates are not checked, so a listener added twice is notified twice.
			listeners.add(listener);
		}
	}

	public void removeListener(RemotePhotosDAOListener listener) {
		if (listeners != null) {
			// ArrayList.remove(Object) drops only the first occurrence of a listener that was
			// added twice.
			if (sInstance.listeners.contains(listener))
				sInstance.listeners.remove(listener);
		}
	}

	private void responseFailureRemoteConfig() {
		if (listeners != null) {
			int i = 0;
			// Listeners are notified in the order they were added.
			for (i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureRemoteconfig();
			}
		}
	}

	private void responseNotConnection() {
		if (listeners != null) {
			int i = 0;
			for (i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureNotConnection();
			}
		}
	}

	private void responseSuccessRemoteConfig(ArrayList<GalleryMediaItem> galleries) {
		if (listeners != null) {
			int i = 0;
			for (i = 0; i < listeners.size(); i++) {
				listeners.get(i).onSuccessRemoteconfig(galleries);
			}
		}
	}

	public void addDetailListener(RemotePhotosDetailDAOListener listener) {
		if (detailListeners != null) {
			detailListeners.add(listener);
		}
	}

	public void removeDetailListener(RemotePhotosDetailDAOListener listener) {
		if (detailListeners != null) {
			if (detailListeners.contains(listener))
				detailListeners.remove(listener);
		}
	}

	private void responseDetailFailureRemoteConfig() {
		if (detailListeners != null) {
			int i = 0;
			for (i = 0; i < detailListeners.size(); i++) {
				detailListeners.get(i).onFailureDetailRemoteconfig();
			}
		}
	}

	private void responseDetailNotConnection() {
		if (detailListeners != null) {
			int i = 0;
			for (i = 0; i < detailListeners.size(); i++) {
				detailListeners.get(i).onFailureDetailNotConnection();
			}
		}
	}

	private void responseDetailSuccessRemoteConfig(GalleryMediaItem gallery) {
		if (detailListeners != null) {
			int i = 0;
			for (i = 0; i < detailListeners.size(); i++) {
				detailListeners.get(i).onSuccessDetailRemoteconfig(gallery);
			}
		}
	}
	
	public void getGalleries (String url) {
		if (Reachability.isOnline(mContext)) {
			loadMainSettings(url);
		} else {
			responseNotConnection();
		}
	}

	private void loadMainSettings(String url) {
		// A relative path gets the configured "dataServiceURLPrefix" in front, so "galleries.xml"
		// becomes that prefix followed by "galleries.xml".
		if (!url.startsWith("http://") &&
				!url.startsWith("https://")) {
            url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix")+url;
        }
		mainStaticLoadPhotosXMLReader = new AsyncLoadGalleryXML(this, mContext);
		// The result comes back through onSuccessfulExecute or onFailureExecute on this object.
		mainStaticLoadPhotosXMLReader.execute(url);
	}

	public void getDetailGallery (int position) {
		if (Reachability.isOnline(mContext)) {
			// This is set before the load starts because loadDetailSettings gives it to the
			// reader's own listener, which sets it again for onSuccessDetailfulExecute when that
			// result arrives, so each result is stored by the position it was requested for.
			currentGallery = position;
			// The position must be a valid index into a gallery list that has already been loaded.
			loadDetailSettings(galleries.get(position));
		} else {
			responseDetailNotConnection();
		}
	}

	private void loadDetailSettings(GalleryMediaItem gallery) {
		// The listener captures the position at this moment. Its result is therefore stored at
		// that position even if another request changes currentGallery in the meantime.
		detailStaticLoadPhotosXMLReader = new AsyncLoadDetailGalleryXML(detailListenerFor(currentGallery), mContext);
		String url = gallery.getLink();
		if (url != null)
			url = gallery.getLink().replace(".html", ".ai.xml");
		detailStaticLoadPhotosXMLReader.execute(url);
	}

	public void getDetailGallery (String url) {
		if (Reachability.isOnline(mContext)) {
			// The -1 value makes onSuccessDetailfulExecute create a new item and cache it by link
			// instead of writing into the list.
			currentGallery = -1;
			loadDetailSettings(url);
		} else {
			responseDetailNotConnection();
		}
	}

	private void loadDetailSettings(String url) {
		if (!url.startsWith("http://") &&
				!url.startsWith("https://")) {
            url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix")+url;
        }
		detailStaticLoadPhotosXMLReader = new AsyncLoadDetailGalleryXML(detailListenerFor(-1), mContext);
		detailStaticLoadPhotosXMLReader.execute(url);
	}

	/**
	 * The wrapper restores currentGallery before it delegates. onSuccessDetailfulExecute reads
	 * that field to decide where to store the photos, so the value must be right when it runs.
	 */
	private AsyncLoadDetailGalleryXML.AsyncLoadDetailGalleryXMLListener detailListenerFor(final int position) {
		return new AsyncLoadDetailGalleryXML.AsyncLoadDetailGalleryXMLListener() {
			@Override
			public void onSuccessDetailfulExecute(ArrayList<ItemMedia> galItem, String galleryDetaillink) {
				currentGallery = position;
				RemoteGalleryDAO.this.onSuccessDetailfulExecute(galItem, galleryDetaillink);
			}

			@Override
			public void onFailureDetailExecute() {
				RemoteGalleryDAO.this.onFailureDetailExecute();
			}
		};
	}

	// Aux Methods * * * * * * * * * *

    public boolean isGalleryDetailPreLoaded(String galleryDetailLink) {
    	return galleriesHas.containsKey(galleryDetailLink);
    }

    public boolean isGalleryPreLoaded() {
		// An empty list counts as not loaded.
		return (galleries != null && galleries.size() > 0);
	}

    public boolean isGalleryDetailPreLoaded(int numGallery) {
		// Out-of-range positions give false; for example, with three galleries, numGallery 3
		// returns false.
		return (galleries != null &&
				galleries.size() > numGallery &&
				galleries.get(numGallery).getPhotos().size() > 0);
	}
    
    public GalleryMediaItem getGalleryDetailPreloaded (String galleryDetailLink) {
		return galleriesHas.get(galleryDetailLink);
	}

    public GalleryMediaItem getGalleryDetailPreloaded (int numGallery) {
		// There is no bounds check here, so callers should first check the index with
		// isGalleryDetailPreLoaded(int).
		return galleries.get(numGallery);
	}
    
	public ArrayList<GalleryMediaItem> getGalleryPreloaded () {
		return galleries;
	}

	// Implements Listener ASYNC * * * * * * * * * * *

	@Override
	public void onSuccessfulExecute(ArrayList<GalleryMediaItem> galItems) {
		// The whole list is replaced, so photos filled into entries of the previous list are no
		// longer reachable through it.
		galleries = galItems;
		responseSuccessRemoteConfig(galleries);
	}

	@Override
	public void onFailureExecute() {
		responseFailureRemoteConfig();
	}

	@Override
	public void onSuccessDetailfulExecute(ArrayList<ItemMedia> galItem,
			String galleryDetaillink) {
		GalleryMediaItem gallery = null;
		// This case updates the photos of the existing list entry in place, so any holder of that
		// item sees the new photos.
		if (currentGallery >= 0) {
			gallery = galleries.get(currentGallery);
			gallery.setPhotos(galItem);
		} else {
			gallery = new GalleryMediaItem();
			gallery.setPhotos(galItem);
			gallery.setLink(galleryDetaillink);
			galleriesHas.put(galleryDetaillink, gallery);
		}
		responseDetailSuccessRemoteConfig(gallery);
	}

	@Override
	public void onFailureDetailExecute() {
		responseDetailFailureRemoteConfig();
	}
}
