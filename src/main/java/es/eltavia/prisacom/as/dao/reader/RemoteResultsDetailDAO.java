/*
 * Fetches the parts of a match detail screen from remote JSON URLs through one loader task per
 * section: the match detail itself, live feed, stats, game system, spades info and classification.
 * Each section follows the same path. A request checks connectivity, cancels the section's
 * previous loader, prefixes relative URLs and starts a new loader. The loader then calls back into
 * this object, which forwards the result to that section's registered listener. For the five
 * non-detail sections, the request also records the caller's URL under a fixed label in urlMap and
 * raises an updating flag. The success callback uses that label to cache the parsed result in map
 * keyed by the same URL, and every callback lowers the flag. getDetail cancels all section loaders
 * and resets their flags before loading a new match.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.match.GameSystem;
import es.eltavia.prisacom.as.dao.model.match.ItemClasification;
import es.eltavia.prisacom.as.dao.model.match.ItemDirecto;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.dao.model.match.SpadeInfo;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadClasificationMatchJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadDetailMatchJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadDirectoMatchJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadGameSystemMatchJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadSpadesMatchJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadStatsMatchJSON;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements each loader's listener interface so the async tasks report straight to this
 * singleton, which then re-dispatches to the screen-level listener interfaces declared below.
 */
public class RemoteResultsDetailDAO implements
        AsyncLoadDetailMatchJSON.AsyncLoadDetailCarruselJSONListener,
        AsyncLoadDirectoMatchJSON.AsyncLoadDirectoJSONListenerCarruse,
        AsyncLoadStatsMatchJSON.AsyncLoadStatsMatchJSONListener,
        AsyncLoadGameSystemMatchJSON.AsyncLoadGameSystemMatchJSONListener,
        AsyncLoadSpadesMatchJSON.AsyncSpadesCarruselJSONListener,
        AsyncLoadClasificationMatchJSON.AsyncLoadClasificationMatchJSONListener {
    /**
     * Created lazily by getInstance; every later call returns this same object.
     */
    private static RemoteResultsDetailDAO sInstance;
    /**
     * Context from the first getInstance call only; used for connectivity checks, for constructing
     * loaders and for looking up RemoteDataDAO settings.
     */
    private Context mContext;
    /**
     * The six listener lists stay null until getInstance fills them. Because each add method
     * clears its list first, each list holds at most one listener.
     */
    private ArrayList<RemoteResultsDetailDAOListener> listeners = null;
    private ArrayList<RemoteResultsDetailDAODirectoListener> directoListeners = null;
    private ArrayList<RemoteResultsDetailDAOStatsListener> statsListeners = null;
    private ArrayList<RemoteResultsDetailDAOGameSystemListener> gameSystemListeners = null;
    private ArrayList<RemoteResultsDetailDAOSpadesListener> spadesListeners = null;
    private ArrayList<RemoteResultsDetailDAOClasificationListener> clasificationListeners = null;

    /**
     * Variables de cache
     */
    private static HashMap<String, Object> map = null;
    /**
     * Maps a fixed section label to the last URL requested for that section. Success callbacks
     * look up the label here to find the cache key for map. For example, getStats("s.json") stores
     * the stats label with "s.json", and the stats success later caches under "s.json".
     */
    private static HashMap<String, String> urlMap = null;
    /**
     * Returns the shared map object itself, so caller changes affect the keys the success
     * callbacks use. It is null before the first getInstance call.
     */
    public static HashMap<String, String> getUrlMap() {
        return urlMap;
    }

    /**
     * Both static caches are created only together with the instance, so they exist from the first
     * call on. The ctx passed to later calls is ignored.
     */
    public static RemoteResultsDetailDAO getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new RemoteResultsDetailDAO();
            sInstance.mContext = ctx;
            sInstance.listeners = new ArrayList();
            sInstance.directoListeners = new ArrayList();
            sInstance.statsListeners = new ArrayList();
            sInstance.gameSystemListeners = new ArrayList();
            sInstance.spadesListeners = new ArrayList();
            sInstance.clasificationListeners = new ArrayList();

            map = new HashMap<>();
            urlMap = new HashMap<>();
        }

        return sInstance;
    }

    /**
     * DETAIL RESULTS AsyncTask
     */
    public interface RemoteResultsDetailDAOListener {
        void onSuccessResultsDetailconfig(Match config);
        void onFailureResultsDetailconfig();
        void onFailureNotConnectionResultsDetailconfig();
    }

    /**
     * Clears the list before adding, so registering replaces whatever listener was there. The null
     * check only matters for an instance not built by getInstance.
     */
    public void addListener(RemoteResultsDetailDAOListener l) {
        if (listeners != null) {
            listeners.clear();
            this.listeners.add(l);
        }
    }

    /**
     * Goes through sInstance rather than this. These are the same object when the instance came
     * from getInstance.
     */
    public void removeListener(RemoteResultsDetailDAOListener l) {
        if (listeners != null && sInstance.listeners.contains(l)) {
            sInstance.listeners.remove(l);
        }
    }

    /**
     * Kept so a new getDetail call can cancel the previous detail request.
     */
    private AsyncLoadDetailMatchJSON loadCarruselDetailJSONReader = null;

    /**
     * Loads a new match. Besides starting the detail loader, it cancels every section loader and
     * lowers all five section flags, so isUpdatingAnyInformation returns false until sections are
     * requested again.
     */
    public void getDetail(String url) {

        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            stopAsyncTasks();
            setLiveInfoUpdating(false);
            setStatsUpdating(false);
            setGameSystemUpdating(false);
            setSpadesUpdating(false);
            setClasificationUpdating(false);

            // Relative paths get the "dataURLPrefix" from the general settings config. A value
            // such as "match/1.json" becomes that prefix plus "match/1.json", while http or https
            // URLs pass through unchanged.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + url;
            }
            Log.v("Detai Match", "Match Detail URL " + url);
            // Cancels the earlier detail loader, with true allowing the running task to be
            // interrupted, before replacing the reference.
            if (loadCarruselDetailJSONReader != null) {
                loadCarruselDetailJSONReader.cancel(true);
            }
            loadCarruselDetailJSONReader = new AsyncLoadDetailMatchJSON(this, mContext);
            loadCarruselDetailJSONReader.execute(url);
        } else {
            // When offline, the listener is told at once on the calling thread and no task is
            // started.
            responseNotConnectionRemoteConfig();
        }
    }

    /**
     * The detail result is forwarded to each listener but is not written to the cache map.
     */
    @Override
    public void onSuccessfulDetailExecute(Match results) {

        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {

                listeners.get(i).onSuccessResultsDetailconfig(results);
            }
        }
    }

    @Override
    public void onFailureDetailExecute() {

        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {

                listeners.get(i).onFailureResultsDetailconfig();
            }
        }
    }

    private void responseNotConnectionRemoteConfig() {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFailureNotConnectionResultsDetailconfig();
            }
        }
    }


    /**
     * DIRECTO RESULTS
     */
    private AsyncLoadDirectoMatchJSON matchDirectoAsyncTask = null;
    /**
     * True from the moment getDirecto starts a request until its success, failure or offline
     * callback runs.
     */
    private boolean isLiveInfoUpdating = false;
    public interface RemoteResultsDetailDAODirectoListener {
        void onSuccessDirecto(ArrayList<ItemDirecto> config);
        void onFailureDirecto();
        void onFailureDirectoNotConnection();
    }

    public void addDirectoListener(RemoteResultsDetailDAODirectoListener l) {
        if (directoListeners != null) {
            directoListeners.clear();
            this.directoListeners.add(l);
        }
    }

    public void removeDirectoListener(RemoteResultsDetailDAODirectoListener l) {
        if (directoListeners != null && directoListeners.contains(l)) {
            directoListeners.remove(l);
        }
    }

    /**
     * Records the URL under the live-feed label before any prefix is added. This keeps the cache
     * key equal to what the caller passed, so getDetailCached(urlString) finds the result later.
     */
    public void getDirecto(String urlString) {
        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            urlMap.put("En Directo", urlString);

            // The flag is raised before the loader starts, so isUpdatingAnyInformation already
            // reports true while the task is pending.
            setLiveInfoUpdating(true);
            if (matchDirectoAsyncTask != null) {
                matchDirectoAsyncTask.cancel(true);
            }
            String url = urlString;
            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + urlString;
            }
            matchDirectoAsyncTask = new AsyncLoadDirectoMatchJSON(this, mContext);
            matchDirectoAsyncTask.execute(url);
        } else {
            responseDirectoNotConnection();
        }
    }

    //--------------------------------------------------------------------------------------------------------
    // CALLBACKS FROM AsyncTask
    //--------------------------------------------------------------------------------------------------------
    @Override
    public void onSuccessfulDirectoExecute(ArrayList<ItemDirecto> results) {

        // The cache key is read from urlMap when the result arrives. If cleanCache emptied urlMap
        // in the meantime, get returns null and HashMap stores the result under the null key.
        map.put(urlMap.get("En Directo"), results);
        setLiveInfoUpdating(false);
        if (directoListeners != null) {
            for (int i = 0; i < directoListeners.size(); i++) {
                directoListeners.get(i).onSuccessDirecto(results);
            }
        }
    }

    @Override
    public void onFailureDirectoExecute() {
        setLiveInfoUpdating(false);
        if (directoListeners != null) {
            for (int i = 0; i < directoListeners.size(); i++) {
                directoListeners.get(i).onFailureDirecto();
            }
        }
    }

    /**
     * Lowers the flag on the offline path too, which keeps the flag false whenever no live request
     * is running.
     */
    private void responseDirectoNotConnection() {
        setLiveInfoUpdating(false);
        if (directoListeners != null) {
            for (int i = 0; i < directoListeners.size(); i++) {
                directoListeners.get(i).onFailureDirectoNotConnection();
            }
        }
    }


    /**
     * STATS RESULTS
     */
    AsyncLoadStatsMatchJSON matchStatsAsyncTask = null;
    /**
     * Raised by getStats and lowered by any of its three outcomes.
     */
    private boolean isStatsUpdating = false;
    public interface RemoteResultsDetailDAOStatsListener {
        void onSuccessStats(StatsFromMatch config);
        void onFailureStats();
        void onFailureNotConnection();
    }

    public void addStatsListener(RemoteResultsDetailDAOStatsListener l) {
        if (statsListeners != null) {
            statsListeners.clear();
            this.statsListeners.add(l);
        }
    }

    public void removeStatsListener(RemoteResultsDetailDAOStatsListener l) {
        if (statsListeners != null && statsListeners.contains(l)) {
            statsListeners.remove(l);
        }
    }

    /**
     * Same request flow as getDirecto, using the "Estadísticas" label in urlMap.
     */
    public void getStats(String urlString) {
        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            // The label is written with a Unicode escape for the accented i and must match the
            // string used on read in onSuccessfulStatsExecute exactly, or the lookup returns null.
            urlMap.put("Estad\u00edsticas", urlString);

            setStatsUpdating(true);
            if (matchStatsAsyncTask != null) {
                matchStatsAsyncTask.cancel(true);
            }
            String url = urlString;
            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + urlString;
            }
            matchStatsAsyncTask = new AsyncLoadStatsMatchJSON(this, mContext);
            matchStatsAsyncTask.execute(url);
        } else {
            responseNotConnectionStats();
        }

    }

    /**
     * Lowers the flag, caches the stats under the recorded URL, then notifies the listener.
     */
    @Override
    public void onSuccessfulStatsExecute(StatsFromMatch results) {

        setStatsUpdating(false);
        map.put(urlMap.get("Estad\u00edsticas"), results);
        if (statsListeners != null) {
            for (int i = 0; i < statsListeners.size(); i++) {
                statsListeners.get(i).onSuccessStats(results);
            }
        }
    }

    @Override
    public void onFailureStatsExecute() {

        setStatsUpdating(false);
        if (statsListeners != null) {
            for (int i = 0; i < statsListeners.size(); i++) {
                statsListeners.get(i).onFailureStats();
            }
        }
    }

    private void responseNotConnectionStats() {
        setStatsUpdating(false);
        if (statsListeners != null) {
            for (int i = 0; i < statsListeners.size(); i++) {
                statsListeners.get(i).onFailureNotConnection();
            }
        }
    }

    /**
     * GAME SYSTEM RESULTS
     */
    AsyncLoadGameSystemMatchJSON matchGameSystemAsyncTask = null;
    /**
     * Tracks the request started by getPlantilla, which fetches the game system section.
     */
    private boolean isGameSystemUpdating = false;

    public interface RemoteResultsDetailDAOGameSystemListener {
        void onSuccessGameSystem(GameSystem config);

        void onFailureGameSystem();

        void onFailureGameSystemNotConnection();
    }

    public void addGameSystemListener(RemoteResultsDetailDAOGameSystemListener l) {
        if (gameSystemListeners != null) {
            gameSystemListeners.clear();
            this.gameSystemListeners.add(l);
        }
    }

    public void removeGameSystemListener(RemoteResultsDetailDAOGameSystemListener
                                                 l) {
        if (gameSystemListeners != null && gameSystemListeners.contains(l)) {
            gameSystemListeners.remove(l);
        }
    }

    /**
     * Loads the GameSystem section. It follows the same flow as the other sections, using the
     * "Plantilla" label as the urlMap key.
     */
    public void getPlantilla(String urlString) {
        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            urlMap.put("Plantilla", urlString);

            setGameSystemUpdating(true);
            if (matchGameSystemAsyncTask != null) {
                matchGameSystemAsyncTask.cancel(true);
            }
            String url = urlString;
            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + urlString;
            }

            matchGameSystemAsyncTask = new AsyncLoadGameSystemMatchJSON(this, mContext);
            matchGameSystemAsyncTask.execute(url);
        } else {
            responseGameSystemNotConnectionStats();
        }
    }

    /**
     * Caches the GameSystem under the URL recorded for "Plantilla", after the flag is lowered.
     */
    @Override
    public void onSuccessfulGameSystemExecute(GameSystem results) {
        setGameSystemUpdating(false);
        map.put(urlMap.get("Plantilla"), results);
        if (gameSystemListeners != null) {
            for (int i = 0; i < gameSystemListeners.size(); i++) {
                gameSystemListeners.get(i).onSuccessGameSystem(results);
            }
        }
    }

    @Override
    public void onFailureGameSystemExecute() {

        setGameSystemUpdating(false);
        if (gameSystemListeners != null) {
            for (int i = 0; i < gameSystemListeners.size(); i++) {
                gameSystemListeners.get(i).onFailureGameSystem();
            }
        }
    }

    private void responseGameSystemNotConnectionStats() {
        setGameSystemUpdating(false);
        if (gameSystemListeners != null) {
            for (int i = 0; i < gameSystemListeners.size(); i++) {
                gameSystemListeners.get(i).onFailureGameSystemNotConnection();
            }
        }
    }

    /**
     * LAS PICAS DE AS RESULTS AsyncTask
     */
    AsyncLoadSpadesMatchJSON spadesCarruselAsyncTask = null;
    /**
     * Tracks the spades request between getSpades and its callbacks.
     */
    private boolean isSpadesUpdating = false;

    public interface RemoteResultsDetailDAOSpadesListener {
        void onSuccessSpades(SpadeInfo config);

        void onFailureSpades();

        void onFailureSpadesNotConnection();
    }

    public void addSpadesListener(RemoteResultsDetailDAOSpadesListener l) {
        if (spadesListeners != null) {
            spadesListeners.clear();
            this.spadesListeners.add(l);
        }
    }

    /**
     * Like removeListener, this reads the list through sInstance.
     */
    public void removeSpadesListener(RemoteResultsDetailDAOSpadesListener l) {
        if (spadesListeners != null && sInstance.spadesListeners.contains(l)) {
            sInstance.spadesListeners.remove(l);
        }
    }

    /**
     * Loads the SpadeInfo section, recording its URL under "Las Picas de AS" before prefixing.
     */
    public void getSpades(String urlString) {

        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            urlMap.put("Las Picas de AS", urlString);

            setSpadesUpdating(true);
            if (spadesCarruselAsyncTask != null) {
                spadesCarruselAsyncTask.cancel(true);
            }
            String url = urlString;
            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + urlString;
            }

            spadesCarruselAsyncTask = new AsyncLoadSpadesMatchJSON(this, mContext);
            spadesCarruselAsyncTask.execute(url);
        } else {
            responseNotConnectionSpades();
        }
    }

    @Override
    public void onSuccessfulSpadesExecute(SpadeInfo results) {

        // The cache key comes from the "Las Picas de AS" label recorded at request time.
        map.put(urlMap.get("Las Picas de AS"), results);
        setSpadesUpdating(false);
        if (spadesListeners != null) {
            for (int i = 0; i < spadesListeners.size(); i++) {
                spadesListeners.get(i).onSuccessSpades(results);
            }
        }
    }

    @Override
    public void onFailureSpadesExecute() {
        setSpadesUpdating(false);
        if (spadesListeners != null) {
            for (int i = 0; i < spadesListeners.size(); i++) {
                spadesListeners.get(i).onFailureSpades();
            }
        }
    }

    private void responseNotConnectionSpades() {
        setSpadesUpdating(false);
        if (spadesListeners != null) {
            for (int i = 0; i < spadesListeners.size(); i++) {
                spadesListeners.get(i).onFailureSpadesNotConnection();
            }
        }
    }

    /**
     * Clasifcation RESULTS
     */
    AsyncLoadClasificationMatchJSON clasificationCarruselAsyncTask = null;
    /**
     * Tracks the classification request between getClasification and its callbacks.
     */
    private boolean isClasificationUpdating = false;

    public interface RemoteResultsDetailDAOClasificationListener {
        void onSuccessClasification(ArrayList<ItemClasification> config);
        void onFailureClasification();
        void onFailureClasificationNotConnection();
    }

    public void addClasificationListener(RemoteResultsDetailDAOClasificationListener l) {
        if (clasificationListeners != null) {
            clasificationListeners.clear();
            this.clasificationListeners.add(l);
        }
    }

    public void removeClasificationListener(RemoteResultsDetailDAOClasificationListener
                                                    l) {
        if (clasificationListeners != null && clasificationListeners.contains(l)) {
            clasificationListeners.remove(l);
        }
    }

    /**
     * Loads the classification list, recording the URL under "Clasificacion" with no accent. That
     * same string is used on read in the success callback.
     */
    public void getClasification(String urlString) {
        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            urlMap.put("Clasificacion", urlString);

            setClasificationUpdating(true);
            if (clasificationCarruselAsyncTask != null) {
                clasificationCarruselAsyncTask.cancel(true);
            }
            String url = urlString;
            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + urlString;
            }

            clasificationCarruselAsyncTask = new AsyncLoadClasificationMatchJSON(this, mContext);
            clasificationCarruselAsyncTask.execute(url);
        } else {
            responseNotConnectionClasification();
        }
    }

    @Override
    public void onSuccessfulClasificationExecute(ArrayList<ItemClasification> results) {

        // Caches the list of ItemClasification before lowering the flag and notifying the
        // listener.
        map.put(urlMap.get("Clasificacion"), results);
        setClasificationUpdating(false);
        if (clasificationListeners != null) {
            for (int i = 0; i < clasificationListeners.size(); i++) {
                clasificationListeners.get(i).onSuccessClasification(results);
            }
        }
    }

    @Override
    public void onFailureClasificationExecute() {
        setClasificationUpdating(false);
        if (clasificationListeners != null) {
            for (int i = 0; i < clasificationListeners.size(); i++) {
                clasificationListeners.get(i).onFailureClasification();
            }
        }
    }

    private void responseNotConnectionClasification() {
        setClasificationUpdating(false);
        if (clasificationListeners != null) {
            for (int i = 0; i < clasificationListeners.size(); i++) {
                clasificationListeners.get(i).onFailureClasificationNotConnection();
            }
        }
    }



    /**
     * GETTERS & SETTERS
     */
    public void cleanCache() {
        // Empties both the result cache and the label-to-URL map. Any request still pending when
        // this runs will later cache its result under the null key.
        map.clear();
        urlMap.clear();
    }

    /**
     * Returns null both for an unknown key and for a key mapped to null. For example, after
     * getStats("s.json") succeeds, getDetailCached("s.json") returns the StatsFromMatch, which the
     * caller must cast.
     */
    public Object getDetailCached(String key) {
        return map.containsKey(key) ? map.get(key) : null;
    }

    /**
     * True while any of the five section requests is in flight. The detail loader started by
     * getDetail has no flag and is not counted here.
     */
    public boolean isUpdatingAnyInformation(){
        return (isLiveInfoUpdating() || isStatsUpdating() || isGameSystemUpdating()
                || isSpadesUpdating() || isClasificationUpdating());
    }

    /**
     * Cancels each section loader that has been created but leaves the flags alone. getDetail
     * resets the flags itself right after calling this.
     */
    private void stopAsyncTasks(){
        if (spadesCarruselAsyncTask != null){
            spadesCarruselAsyncTask.cancel(true);
        }
        if (matchGameSystemAsyncTask != null){
            matchGameSystemAsyncTask.cancel(true);
        }
        if (matchStatsAsyncTask != null){
            matchStatsAsyncTask.cancel(true);
        }
        if (matchStatsAsyncTask != null){
            matchStatsAsyncTask.cancel(true);
        }
        if (matchDirectoAsyncTask != null){
            matchDirectoAsyncTask.cancel(true);
        }

        if (clasificationCarruselAsyncTask != null){
            clasificationCarruselAsyncTask.cancel(true);
        }
    }

    public boolean isLiveInfoUpdating() {
        return isLiveInfoUpdating;
    }

    /**
     * The setters are public, so code outside this class can change the flags that
     * isUpdatingAnyInformation reads.
     */
    public void setLiveInfoUpdating(boolean liveInfoUpdating) {
        isLiveInfoUpdating = liveInfoUpdating;
    }

    public boolean isStatsUpdating() {
        return isStatsUpdating;
    }

    public void setStatsUpdating(boolean statsUpdating) {
        isStatsUpdating = statsUpdating;
    }

    public boolean isGameSystemUpdating() {
        return isGameSystemUpdating;
    }

    public void setGameSystemUpdating(boolean gameSystemUpdating) {
        isGameSystemUpdating = gameSystemUpdating;
    }

    public boolean isSpadesUpdating() {
        return isSpadesUpdating;
    }

    public void setSpadesUpdating(boolean spadesUpdating) {
        isSpadesUpdating = spadesUpdating;
    }

    public boolean isClasificationUpdating() {
        return isClasificationUpdating;
    }

    public void setClasificationUpdating(boolean clasificationUpdating) {
        isClasificationUpdating = clasificationUpdating;
    }
}
