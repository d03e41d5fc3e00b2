/*
 * Loads ad slider data from a remote URL at most once per five minutes and keeps the result in
 * singleton fields for views to read. getAtrapoInfo starts an AsyncAttrapo task, whose callbacks
 * land in responseAllInfoOk or responseInfoError. On success the first header slider, the app of
 * the day and the sorted body sliders are stored, and the single listener is told. Ads settings
 * are read from RemoteDataDAO both before the request and when its result arrives.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.ads.AdsSettings;
import es.eltavia.prisacom.as.dao.model.ads.AppDTO;
import es.eltavia.prisacom.as.dao.model.ads.AppSliderDTO;
import es.eltavia.prisacom.as.dao.model.ads.AtrappoInfoDTO;
import es.eltavia.prisacom.as.dao.reader.async.AsyncAttrapo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AttrapoDAO implements AsyncAttrapo.AsyncAttrapoXMLListener {

	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final int MIN_TIME_TO_UPDATE = 5 * 60 * 1000;

	private static AttrapoDAO sInstance;

	private Context mContext;
	private AttrapoDAOListener listener;
	private Date lastCalldData;

	/**
	 * Header sliders keyed by display position; after a load it holds at most one entry.
	 */
	private HashMap<Integer, AppSliderDTO> teams;
	private AppDTO firstApp;
	private List<AppSliderDTO> channels;

	/**
	 * Indicates when the atrappo info is loaded or has something wrong
	 */
	public static interface AttrapoDAOListener {
		public void onSuccesfulAtrapoLoaded();

		public void onUnsuccesfulAtrapoLoaded();
	}

	private Date lastBuildData;

	private AsyncAttrapo mainAsyncTaskAtrappo;

	/**
	 * Singleton pattern to get the unique instance
	 * 
	 * @param ctx
	 * @return AttrapoDAO singleton instance
	 */
	public static AttrapoDAO getInstance(final Context ctx) {
		if (sInstance == null) {
			sInstance = new AttrapoDAO();
			sInstance.mContext = ctx;
		}
		return sInstance;
	}

	// Agrega un listener para avisar al presentador de que hay algo nuevo que
	// mostrar
	public void addListener(AttrapoDAOListener listener) {
		// Only one listener is kept, so adding one replaces any earlier one; removeListener clears
		// it whatever argument is passed.
		sInstance.listener = listener;
	}

	// Elimna el listener para avisar al presentador de que hay algo nuevo que
	// mostrar
	public void removeListener(AttrapoDAOListener listener) {
		sInstance.listener = null;
	}

	public List<AppSliderDTO> getBodyData() {
		// Body sliders are returned only once the header map exists, that is, after an enabled
		// successful load.
		return (sInstance.teams != null) ? sInstance.channels : null;
	}

	public AppDTO getAppDay() {
		return (sInstance.firstApp != null) ? sInstance.firstApp : null;
	}

	public ArrayList<Integer> getHeaderPosition() {
		ArrayList<Integer> pos = new ArrayList<Integer>();
		if (sInstance.teams != null) {
			Iterator<Integer> it = sInstance.teams.keySet().iterator();
			while (it.hasNext()) {
				pos.add(it.next());
			}
		}
		// HashMap keys come out in no fixed order, so they are sorted ascending; the list is empty
		// when nothing has been loaded.
		Collections.sort(pos);
		return pos;
	}

	public HashMap<Integer, AppSliderDTO> getHeaderData() {
		return (sInstance.teams != null) ? sInstance.teams : null;
	}

	public void setHeaderData(final HashMap<Integer, AppSliderDTO> newData) {
		sInstance.teams = newData;
	}

	/**
	 * Main Method, remember call it to fill the entire object
	 */
	public void getAtrapoInfo() {

		AdsSettings adsSettings = RemoteDataDAO.getInstance(mContext)
				.getGeneralSettings().getAdsSettings();

		// lastCalldData is set when a request starts. For 300000 ms after that, listeners get
		// onSuccesfulAtrapoLoaded straight away from the fields already held, and no request is
		// made. resetLastCalldData clears it so the next call fetches again.
		if (sInstance.getLastCalldData() != null
				&& (new Date().getTime() <= sInstance.getLastCalldData()
						.getTime() + MIN_TIME_TO_UPDATE)) {
			informToListeners();
		} else {
			// With no ads settings, no request is made and the listener is not called.
			if (adsSettings != null) {
				lastCalldData = new Date();
				// Cargamos el atrappo
				mainAsyncTaskAtrappo = new AsyncAttrapo(this, mContext);
				mainAsyncTaskAtrappo.execute(adsSettings.getAtrappo_url());
			}
		}
	}

	protected void responseInfoError() {

		if (sInstance != null) {
			if (listener != null) {
				listener.onUnsuccesfulAtrapoLoaded();
			}
		}
	}

	protected void responseAllInfoOk(AtrappoInfoDTO result) {

		if (sInstance != null) {
			// tenemos que chequear la configuracion de los temas de atrapo
			AdsSettings adsSettings = RemoteDataDAO.getInstance(mContext)
					.getGeneralSettings().getAdsSettings();

			// When atrappo is disabled, the stored fields keep their old values and the listener
			// gets the failure callback.
			if (adsSettings.getAtrappo_enable() == true) {

				sInstance.teams = new HashMap<Integer, AppSliderDTO>();
				List<AppSliderDTO> homChan = result.getHeader();
				// Sorts the result's header list in place by order. Headers with orders 4, 2 and 7
				// put 2 first, and that slider is stored under the configured position if it is
				// above 0, or else under its own order 2.
				Collections.sort(homChan, new ChannelComparator());

				if (homChan.size() > 0) {
					AppSliderDTO appSliderDTO = homChan.get(0);
					if (adsSettings.getAtrappo_position() > 0) {
						sInstance.teams.put(adsSettings.getAtrappo_position(), appSliderDTO);
					} else {
						sInstance.teams.put(appSliderDTO.getOrder(), appSliderDTO);
					}
				}

				sInstance.firstApp = result.getAppDay();
				sInstance.channels = result.getSliders();

				Collections.sort(sInstance.channels, new ChannelComparator());

				// Records when stored data was last rebuilt, which is kept apart from when a
				// request last started.
				sInstance.lastBuildData = new Date();

				informToListeners();
			} else {
				if (listener != null) {
					listener.onUnsuccesfulAtrapoLoaded();
				}

			}

		}
	}

	/**
	 * Informs the listener about the success of loading the atrappo info
	 */
	private void informToListeners() {
		if (listener != null) {
			listener.onSuccesfulAtrapoLoaded();
		}
	}

	public Date getLastBuildDate() {
		return sInstance.lastBuildData;
	}

	public Date getLastCalldData() {
		return lastCalldData;
	}

	public void resetLastCalldData() {
		lastCalldData = null;
	}

	@Override
	public void onSuccessfulAttrapoExecute(AtrappoInfoDTO atrappoInfoDTO) {
		responseAllInfoOk(atrappoInfoDTO);
	}

	@Override
	public void onFailureAttrapoExecute() {
		responseInfoError();
	}

	class ChannelComparator implements Comparator<AppSliderDTO> {
		@Override
		public int compare(AppSliderDTO o1, AppSliderDTO o2) {
			// Sorts ascending by order: orders 2 and 5 give -3, so 2 sorts first.
			return o1.getOrder() - o2.getOrder();
		}
	}

}
