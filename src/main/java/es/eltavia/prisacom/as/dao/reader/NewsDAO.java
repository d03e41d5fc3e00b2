package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.calendar.Fase;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.async.AsyncCalendarNewsJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncClasificationNewsJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadNewsJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncResultsNewsJSON;
import es.eltavia.prisacom.as.dao.reader.async.AsyncVideoGeoBlockJSON;
import es.eltavia.prisacom.as.utils.Reachability;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsDAO implements AsyncLoadNewsJSON.AsyncLoadNewsJSONListener,AsyncClasificationNewsJSON.AsyncClasificationNewsJSONListener,AsyncCalendarNewsJSON.AsyncCalendarNewsJSONListener,AsyncResultsNewsJSON.AsyncResultsNewsJSONListener,
AsyncVideoGeoBlockJSON.AsyncVideoGeoBlockJSONListener {
	
	/**
	 * Built only by getInstance, which also fills in mContext, the listener lists and the sections
	 * map; a NewsDAO made with new directly has those still null.
	 */
	private static NewsDAO sInstance = null;
	/**
	 * Context from the first getInstance call; later calls do not replace it. It is used for
	 * reachability checks, resources and the other DAO singletons.
	 */
	private Context mContext = null;
	/**
	 * Each task field holds at most one running request of its kind; starting a new request
	 * cancels the previous task and drops it.
	 */
	private AsyncLoadNewsJSON asyncLoadNewsJSON = null;
	private AsyncClasificationNewsJSON asyncClasificationNewsJSON = null;
	private AsyncCalendarNewsJSON asyncCalendarNewsJSON = null;
	private AsyncVideoGeoBlockJSON asyncVideoGeoBlockJSON = null;
	/**
	 * The add*Listener methods clear their list before adding, so each list holds at most one
	 * listener, and the response* loops reach only that one.
	 */
	private ArrayList<NewsDAOListener> listeners = null;
	private ArrayList<NewsDAOClasificationListener> listenersClasification = null;
	private ArrayList<NewsDAOCalendarListener> listenersCalendar = null;
	private ArrayList<NewsDAOResultsListener> listenersResults = null;
	private ArrayList<NewsDAOVideoGeoBlock> listenersVideoBlock = null;
	private AsyncResultsNewsJSON asyncResultsNewsJSON = null;
	
	/**
	 * In-memory cache of parsed sections, keyed by the URL the news task reports back or by the
	 * raw URL given to isCacheNews.
	 */
	private HashMap<String,SectionNewsSections> sections = null;
	/**
	 * Results, classification and calendar data, each keyed by the newsURL that the task callback
	 * reports; the setters can swap out these maps whole.
	 */
	private Map<String,Fase> mapResultFase = new HashMap<String,Fase>();
	private Map<String,Fase> mapClasificationFase = new HashMap<String,Fase>();
	private Map<String,ArrayList<Fase>> mapCalendarFases = new HashMap<String,ArrayList<Fase>>();

	/**
	 * Maps a section ID, compared case-insensitively, to a drawable resource name and loads that
	 * drawable. Any ID not listed keeps the generic header name, and so do several listed ones,
	 * such as the _masdeporte_ sections. For example "_FUTBOL_BBVA" and
	 * "_futbol_primera_clasificacion" both resolve to the ligabbva header. SectionID must be
	 * non-null, since equalsIgnoreCase is called on it.
	 */
	public Drawable getIconDrawable(String SectionID){
		
		String hexa = "elementos_comunes_icn_cabeceragenerico";
		
		if (SectionID.equalsIgnoreCase("_ashoy")){
			hexa = "elementos_comunes_icn_cabecera_ashoy"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_portada")){
			hexa = "elementos_comunes_icn_cabecera_futbol"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_bbva")){
			hexa = "elementos_comunes_icn_cabecera_ligabbva"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_primera_clasificacion")){
			hexa = "elementos_comunes_icn_cabecera_ligabbva"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_ligaadelante")){
			hexa = "elementos_comunes_icn_cabecera_ligaadelante"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_champions")){
			hexa = "elementos_comunes_icn_cabecera_championsleague"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_europaliga")){
			hexa = "elementos_comunes_icn_cabecera_europaleague"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_copadelrey")){
			hexa = "elementos_comunes_icn_cabecera_ligacopadelrey"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_segundab")){
			hexa = "elementos_comunes_icn_cabecera_futbol"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_tercera")){
			hexa = "elementos_comunes_icn_cabecera_futbol"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_internacional")){
			hexa = "elementos_comunes_icn_cabecera_futbolinternacional"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_mundial")){
			hexa = "elementos_comunes_icn_cabecera_futbolmundial"; 
		}
		else if (SectionID.equalsIgnoreCase("_futbol_seleccion")){
			hexa = "elementos_comunes_icn_cabecera_futbolseleccion"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_portada")){
			hexa = "elementos_comunes_icn_cabecera_baloncestoportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_acb")){
			hexa = "elementos_comunes_icn_cabecera_ligaendesa"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_eurocup")){
			hexa = "elementos_comunes_icn_cabecera_eurocup"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_mundial")){
			hexa = "elementos_comunes_icn_cabecera_baloncestoworldcup"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_nba")){
			hexa = "elementos_comunes_icn_cabecera_nba"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_eurobasket")){
			hexa = "elementos_comunes_icn_cabecera_eurobasket"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_euroliga")){
			hexa = "elementos_comunes_icn_cabecera_euroleague"; 
		}
		else if (SectionID.equalsIgnoreCase("_baloncesto_copadelrey")){
			hexa = "elementos_comunes_icn_cabecera_coparey"; 
		}
		else if (SectionID.equalsIgnoreCase("_motor_portada")){
			hexa = "elementos_comunes_icn_cabecera_motorportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_motor_formula1")){
			hexa = "elementos_comunes_icn_cabecera_f1"; 
		}
		else if (SectionID.equalsIgnoreCase("_motor_motociclismo")){
			hexa = "elementos_comunes_icn_cabecera_motogp"; 
		}
		else if (SectionID.equalsIgnoreCase("_motor_masmotor")){
			hexa = "elementos_comunes_icn_cabecera_motorportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_motor_motomercado")){
			hexa = "elementos_comunes_icn_cabecera_motorportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_portada")){
			hexa = "elementos_comunes_icn_cabecera_tenisportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_openaustralia")){
			hexa = "elementos_comunes_icn_cabecera_tenisopen"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_rolandgarros")){
			hexa = "elementos_comunes_icn_cabecera_tenisrolandgarros"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_wimbledon")){
			hexa = "elementos_comunes_icn_cabecera_teniswimbledon"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_usopen")){
			hexa = "elementos_comunes_icn_cabecera_tenisusopen"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_copadavis")){
			hexa = "elementos_comunes_icn_cabecera_tenisdavis"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_finalatp")){
			hexa = "elementos_comunes_icn_cabecera_tenisatp"; 
		}
		else if (SectionID.equalsIgnoreCase("_tenis_masters1000")){
			hexa = "elementos_comunes_icn_cabecera_tenisportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_ciclismo_portada")){
			hexa = "elementos_comunes_icn_cabecera_ciclismoportada"; 
		}
		else if (SectionID.equalsIgnoreCase("_ciclismo_vueltaespana")){
			hexa = "elementos_comunes_icn_cabecera_vueltaciclista"; 
		}
		else if (SectionID.equalsIgnoreCase("_ciclismo_tourfrancia")){
			hexa = "elementos_comunes_icn_cabecera_tourfrance"; 
		}
		else if (SectionID.equalsIgnoreCase("_ciclismo_giroitalia")){
			hexa = "elementos_comunes_icn_cabecera_giroitalia"; 
		}
		else if (SectionID.equalsIgnoreCase("_ciclismo_mundial")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_balonmano")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_vela")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_polideportivo")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_futbolsala")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_natacion")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_boxeo")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_esqui")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_atletismo")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_nosotras")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_golf")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}
		else if (SectionID.equalsIgnoreCase("_masdeporte_rugby")){
			hexa = "elementos_comunes_icn_cabeceragenerico"; 
		}

		// Turns the resource name into a drawable id through DrawableUtils, using the context
		// saved by getInstance.
		int res = DrawableUtils.getDrawableId(mContext, hexa, 0);
		Drawable d = mContext.getResources().getDrawable(res);
		return d;
	}
	
	/**
	 * Creates the instance lazily and sets every collection on first use. Later calls return the
	 * same object and ignore their ctx argument.
	 */
	public static NewsDAO getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new NewsDAO();
			sInstance.mContext = ctx;
			sInstance.listeners = new ArrayList<NewsDAOListener>();
			sInstance.listenersClasification = new ArrayList<NewsDAOClasificationListener>();
			sInstance.listenersCalendar = new ArrayList<NewsDAOCalendarListener>();
			sInstance.listenersResults = new ArrayList<NewsDAOResultsListener>();
			sInstance.listenersVideoBlock = new ArrayList<NewsDAOVideoGeoBlock>();
			sInstance.sections = new HashMap<String, SectionNewsSections>();
		}
		return sInstance;
	}

	// Only one listener is kept: the list is cleared before the new one is added
	public void addListener(NewsDAOListener l) {
		if(listeners != null){
			listeners.clear();
		}
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	/**
	 * Removal matches with equals. A listener that is not registered leaves the list unchanged.
	 */
	public void removeListener(NewsDAOListener l) {
		if (listeners != null) {
			if (sInstance.listeners.contains(l)) {
				sInstance.listeners.remove(l);
			}
		}
	}

	/**
	 * Sends a news failure, with the section URL, to each registered listener. It is used both for
	 * the offline case and for task failures.
	 */
	private void responseFailureRemoteNews(String SectionURL){
		if(listeners != null){
			for (int i=0; i <listeners.size(); i++){
				listeners.get(i).onFailureRemoteNews(SectionURL);
			}			
		}		
	}
	
	private void responseSuccessRemoteNews(String SectionURL, SectionNewsSections SectionData){
		if(listeners != null){
			for (int i=0; i <listeners.size(); i++){
				listeners.get(i).onSuccessRemoteNews(SectionURL, SectionData);
			}			
		}		
	}
	
	/**
	 * Same single-listener rule as addListener: any earlier classification listener is dropped.
	 */
	public void addClasificationListener(NewsDAOClasificationListener l) {
		if(listenersClasification != null){
			listenersClasification.clear();
		}
		listenersClasification.add(l);
	}

	public void removeClasificationListener(NewsDAOClasificationListener l) {
		if (listenersClasification != null) {
			if (sInstance.listenersClasification.contains(l)) {
				sInstance.listenersClasification.remove(l);
			}
		}
	}

	private void responseClasificationFailureRemoteNews(){
		if(listenersClasification != null){
			for (int i=0; i <listenersClasification.size(); i++){
				listenersClasification.get(i).onFailureClasificationRemoteNews();
			}			
		}		
	}
	
	/**
	 * Success carries no data; a listener reads it back through getClasificationFase once this
	 * fires.
	 */
	private void responseClasificationSuccessRemoteNews(){
		if(listenersClasification != null){
			for (int i=0; i <listenersClasification.size(); i++){
				listenersClasification.get(i).onSuccessClasificationRemoteNews();
			}			
		}		
	}
	
	/**
	 * Replaces any earlier calendar listener with l.
	 */
	public void addCalendarListener(NewsDAOCalendarListener l) {
		if(listenersCalendar != null){
			listenersCalendar.clear();
		}
		listenersCalendar.add(l);
	}

	public void removeCalendarListener(NewsDAOCalendarListener l) {
		if (listenersCalendar != null) {
			if (sInstance.listenersCalendar.contains(l)) {
				sInstance.listenersCalendar.remove(l);
			}
		}
	}

	private void responseCalendarFailureRemoteNews(){
		if(listenersCalendar != null){
			for (int i=0; i <listenersCalendar.size(); i++){
				listenersCalendar.get(i).onFailureCalendarRemoteNews();
			}			
		}		
	}
	
	private void responseCalendarSuccessRemoteNews(){
		if(listenersCalendar != null){
			for (int i=0; i <listenersCalendar.size(); i++){
				listenersCalendar.get(i).onSuccessCalendarRemoteNews();
			}			
		}		
	}
	
	/**
	 * Here the add happens inside the null check, so with a null list nothing is registered.
	 */
	public void addResultsListener(NewsDAOResultsListener l) {
		if(listenersResults != null){
			listenersResults.clear();
			listenersResults.add(l);
		}
	}

	public void removeResultsListener(NewsDAOResultsListener l) {
		if (listenersResults != null) {
			if (sInstance.listenersResults.contains(l)) {
				sInstance.listenersResults.remove(l);
			}
		}
	}

	private void responseResultsFailureRemoteNews(){
		if(listenersResults != null){
			for (int i=0; i <listenersResults.size(); i++){
				listenersResults.get(i).onFailureResultsRemoteNews();
			}			
		}		
	}
	
	private void responseResultsSuccessRemoteNews(){
		if(listenersResults != null){
			for (int i=0; i <listenersResults.size(); i++){
				listenersResults.get(i).onSuccessResultsRemoteNews();
			}			
		}		
	}
	
	/**
	 * Entry point for section news. When offline, the failure callback runs on the caller's thread
	 * before this method returns, and no task is started.
	 */
	public void getNewsInfo(String SectionURL){
		if (Reachability.isOnline(mContext)){
			loadMainSettings(SectionURL);
		}
		else{
			// Offline: the listener is told at once, with the same SectionURL the caller gave.
			responseFailureRemoteNews(SectionURL);
		}
	}
	
	/**
	 * Starts a fresh news task for SectionURL, after cancelling the previous one with
	 * cancel(true), so only the newest request can deliver a result.
	 */
	private void loadMainSettings(String SectionURL) { 
		if(asyncLoadNewsJSON!=null){
			asyncLoadNewsJSON.cancel(true);
			asyncLoadNewsJSON = null;
		}
		asyncLoadNewsJSON = new AsyncLoadNewsJSON(this, mContext);		
		// The URL passes through unchanged when it is null, already absolute, or when any link of
		// the RemoteDataDAO settings chain, or the dataServiceURLPrefix value, is missing.
		String finalURL = SectionURL;
		if (finalURL!=null && !finalURL.startsWith("http://") && !finalURL.startsWith("https://") && RemoteDataDAO.getInstance(mContext) != null && RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null &&
				RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig() != null && RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") != null){
			String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix");
			finalURL = url + finalURL; 
		}
		// The task reports back through onSuccessfulExecute or onFailureExecute on this object.
		asyncLoadNewsJSON.execute(finalURL);
	} 
	
	/**
	 * Same offline/online split as getNewsInfo, for classification data.
	 */
	public void getClasificationInfo(String SectionURL){
		if (Reachability.isOnline(mContext)){
			loadClasification(SectionURL);
		}
		else{
			responseClasificationFailureRemoteNews();
		}
	}
	
	/**
	 * Unlike loadMainSettings, this uses the dataURLPrefix key and has no null checks, so
	 * SectionURL must be non-null and the general settings must already be loaded. The old task is
	 * cancelled before the URL is built.
	 */
	private void loadClasification(String SectionURL){ 
		if(asyncClasificationNewsJSON != null){
			asyncClasificationNewsJSON.cancel(true);
			asyncClasificationNewsJSON = null;
		}		
		String finalURL = SectionURL;
		// Only relative URLs get the prefix; the getClasificationFase lookup builds its key the
		// same way.
		if (!finalURL.startsWith("http://") && !finalURL.startsWith("https://")){
			String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix");
			finalURL = url + finalURL; 
		}
		asyncClasificationNewsJSON = new AsyncClasificationNewsJSON(this, mContext);
		asyncClasificationNewsJSON.execute(finalURL);
	} 
	
	/**
	 * Calendar request; the offline path notifies failure at once.
	 */
	public void getCalendarInfo(String SectionURL){
		if (Reachability.isOnline(mContext)){
			loadCalendar(SectionURL);
		}
		else{
			responseCalendarFailureRemoteNews();
		}
	}
	
	/**
	 * Same cancel, prefix and execute order as loadClasification, with dataURLPrefix, ending in
	 * onSuccessfulCalendarExecute or onFailureCalendarExecute.
	 */
	private void loadCalendar(String SectionURL){ 
		if(asyncCalendarNewsJSON != null){
			asyncCalendarNewsJSON.cancel(true);
			asyncCalendarNewsJSON = null;
		}	
		String finalURL = SectionURL;
		if (!finalURL.startsWith("http://") && !finalURL.startsWith("https://")){
			String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix");
			finalURL = url + finalURL; 
		}
		asyncCalendarNewsJSON = new AsyncCalendarNewsJSON(this, mContext);
		asyncCalendarNewsJSON.execute(finalURL);
	} 
	
	/**
	 * Results request; the offline path notifies failure at once.
	 */
	public void getResultsInfo(String SectionURL){
		if (Reachability.isOnline(mContext)){
			loadResults(SectionURL);
		}
		else{
			responseResultsFailureRemoteNews();
		}
	}
	
	/**
	 * Same pattern as loadCalendar. getResultFase applies the same prefix rule when it looks up
	 * stored results.
	 */
	private void loadResults(String SectionURL){ 
		if(asyncResultsNewsJSON != null){
			asyncResultsNewsJSON.cancel(true);
			asyncResultsNewsJSON = null;
		}	
		String finalURL = SectionURL;
		if (!finalURL.startsWith("http://") && !finalURL.startsWith("https://")){
			String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix");
			finalURL = url + finalURL; 
		}
		
		asyncResultsNewsJSON = new AsyncResultsNewsJSON(this, mContext);
		asyncResultsNewsJSON.execute(finalURL);
	} 
	
	/**
	 * Returns true when the section is in memory or in the database cache. A database hit is
	 * copied into memory, so getCacheNews can return it afterwards, which makes this call the one
	 * to make first. The sections map is keyed by the raw SectionURL.
	 */
	public boolean isCacheNews(String SectionURL){
		boolean isCached = true;
		// The prefix is read even when the memory check below succeeds, so the general settings
		// must be loaded for any call.
		String url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix");
		
		if (!sInstance.sections.containsKey(SectionURL)){ //Not exist in memory model
			// The database key is always dataServiceURLPrefix + SectionURL, whether SectionURL is
			// relative or not.
			SectionNewsSections SectionData = DatabaseDAO.getInstance(mContext).getCachedNews(url+SectionURL);
			if (SectionData!= null){ //Exist in database cache
				// Promoted under the raw SectionURL, the same key getCacheNews uses.
				sections.put(SectionURL, SectionData);
			}
			else{
				isCached = false;
			}
		}
		return isCached;
	}
	
	/**
	 * Reads memory only and returns null on a miss; it never goes to the database, so a section
	 * held only in the database shows up here only after isCacheNews has run.
	 */
	public SectionNewsSections getCacheNews(String SectionURL){
		SectionNewsSections SectionData = null;
		if (sInstance.sections.containsKey(SectionURL)){
			SectionData = sInstance.sections.get(SectionURL);
		}	
		return SectionData;
	}

	/**
	 * Stores before notifying, so a listener can call getCacheNews with the same URL inside
	 * onSuccessRemoteNews. A later success for the same URL overwrites the entry.
	 */
	@Override
	public void onSuccessfulExecute(String SectionURL, SectionNewsSections SectionData) {
		sInstance.sections.put(SectionURL, SectionData);
		responseSuccessRemoteNews(SectionURL, SectionData);
	}

	/**
	 * Nothing is stored or removed on failure, so any earlier cached section stays readable.
	 */
	@Override
	public void onFailureExecute(String SectionURL) {
		responseFailureRemoteNews(SectionURL);
	}
	
	/**
	 * Stores under newsURL as the task reports it, replacing earlier data for that key, then
	 * notifies.
	 */
	@Override
	public void onSuccessfulClasificationExecute(Fase clasificationData, String newsURL) {
		mapClasificationFase.put(newsURL, clasificationData);
		responseClasificationSuccessRemoteNews();
	}

	@Override
	public void onFailureClasificationExecute(String newsURL) {
		responseClasificationFailureRemoteNews();
	}

	/**
	 * Returns the map itself, not a copy, so changes made by the caller change what the lookups
	 * see.
	 */
	public Map<String, Fase> getMapClasificationFase() {
		return mapClasificationFase;
	}

	/**
	 * Replaces the store used by both the callbacks and getClasificationFase from then on.
	 */
	public void setMapClasificationFase(Map<String, Fase> mapClasificationFase) {
		this.mapClasificationFase = mapClasificationFase;
	}

	/**
	 * Builds the same full URL that loadClasification requested and looks it up. It returns null
	 * when nothing is stored.
	 */
	public Fase getClasificationFase(String newsURL) {
		Fase fase = null;
		String finalURL = newsURL;
		// Example: with prefix P, "tabla.json" is looked up as P + "tabla.json"; a null newsURL is
		// looked up as a null key.
		if(finalURL != null && !finalURL.startsWith("http://") && !finalURL.startsWith("https://") ){
			finalURL = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + finalURL;
		}
			
		// The map can be null only after setMapClasificationFase(null); this check returns null in
		// that case.
		if(mapClasificationFase != null){
			if(mapClasificationFase.containsKey(finalURL)){
				fase = mapClasificationFase.get(finalURL);	
			}
		}
		
		return fase;
	}
	
	/**
	 * Stores the list of phases under the reported newsURL, replacing earlier data, then tells the
	 * calendar listener.
	 */
	@Override
	public void onSuccessfulCalendarExecute(ArrayList<Fase> calendarData, String newsURL) {
		mapCalendarFases.put(newsURL, calendarData);
		responseCalendarSuccessRemoteNews();
	}

	@Override
	public void onFailureCalendarExecute(String newsURL) {
		responseCalendarFailureRemoteNews();
	}

	/**
	 * Live map, not a copy; see getMapClasificationFase.
	 */
	public Map<String, ArrayList<Fase>> getMapCalendarFases() {
		return mapCalendarFases;
	}
	
	public void setMapCalendarFases(Map<String, ArrayList<Fase>> mapCalendarFases) {
		this.mapCalendarFases = mapCalendarFases;
	}
	
	/**
	 * Lookup key is built with the same dataURLPrefix rule as loadCalendar; returns null when
	 * nothing is stored.
	 */
	public ArrayList<Fase> getCalendarFases(String newsURL) {
		ArrayList<Fase> fases = null;
		String finalURL = newsURL;
		if(finalURL != null && !finalURL.startsWith("http://") && !finalURL.startsWith("https://") ){
			finalURL = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + finalURL;
		}
		if(mapCalendarFases != null){
			if(mapCalendarFases.containsKey(finalURL)){
				fases = mapCalendarFases.get(finalURL);	
			}
		}
		
		return fases;
	}
	
	/**
	 * Stores the result phase under the reported newsURL before notifying, so the listener can
	 * read it through getResultFase.
	 */
	@Override
	public void onSuccessfulResultsExecute(Fase resultData, String newsURL) {
		mapResultFase.put(newsURL, resultData);
		responseResultsSuccessRemoteNews();
	}

	@Override
	public void onFailureResultsExecute(String newsURL) {
		responseResultsFailureRemoteNews();
	}
	
	/**
	 * Live map, not a copy.
	 */
	public Map<String, Fase> getMapResultFase() {		
		return mapResultFase;
	}

	public void setMapResultFase(Map<String, Fase> mapResultFase) {
		this.mapResultFase = mapResultFase;
	}

	/**
	 * Same prefixing and lookup as getClasificationFase, over the results map.
	 */
	public Fase getResultFase(String newsURL) {
		Fase fase = null;
		String finalURL = newsURL;
		if(finalURL != null && !finalURL.startsWith("http://") && !finalURL.startsWith("https://") ){
			finalURL = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") + finalURL;
		}
			
		if(mapResultFase != null){
			if(mapResultFase.containsKey(finalURL)){
				fase = mapResultFase.get(finalURL);	
			}
		}
		
		return fase;
	}
	
	/**
	 * Returns a drawable id for a competition, or -1. Checks run in order and the first match
	 * wins. "copa_del_rey" picks a different icon for sportID 1 and for sportID 3. With any other
	 * sportID it matches nothing, and a later "mundial" check only fires for sportID 3. An unknown
	 * identifier falls back to the futbol_off icon for sportID 1 and the basket_off icon for
	 * sportID 3; otherwise it stays -1.
	 */
	public int imageResultsBySport(String competicionIdentifier, int sportID){
		// -1 is returned for a null identifier, and for any identifier that matches no branch when
		// sportID is neither 1 nor 3.
		int idietifier = -1;		
		if ( competicionIdentifier!=null){
					
			// Example: ("mundial", 1) skips the sportID 3 branch and reaches the sportID==1
			// fallback, so it returns home_resultados_icn_futbol_off.
			if (competicionIdentifier.equalsIgnoreCase("alemania")) idietifier =  R.drawable.home_resultados_icn_bundesliga;
			else if (competicionIdentifier.equalsIgnoreCase("champions")) idietifier =  R.drawable.home_resultados_icn_champions;
			else if (competicionIdentifier.equalsIgnoreCase("copa_del_rey") && sportID==1) idietifier =  R.drawable.home_resultados_icn_copadelrey;
			else if (competicionIdentifier.equalsIgnoreCase("europa_league")) idietifier =  R.drawable.home_resultados_icn_europaleague;
			else if (competicionIdentifier.equalsIgnoreCase("segunda")) idietifier =  R.drawable.home_resultados_icn_ligaadelante;
			else if (competicionIdentifier.equalsIgnoreCase("primera")) idietifier =  R.drawable.home_resultados_icn_ligabbva;
			else if (competicionIdentifier.equalsIgnoreCase("Primera División")) idietifier =  R.drawable.home_resultados_icn_ligabbva;
			else if (competicionIdentifier.equalsIgnoreCase("francia")) idietifier =  R.drawable.home_resultados_icn_ligue1;
			else if (competicionIdentifier.equalsIgnoreCase("inglaterra")) idietifier =  R.drawable.home_resultados_icn_premierleague;
			else if (competicionIdentifier.equalsIgnoreCase("italia")) idietifier =  R.drawable.home_resultados_icn_seriaa;
			else if (competicionIdentifier.equalsIgnoreCase("copa_del_rey") && sportID==3) idietifier =  R.drawable.home_resultados_icn_copadelreybasket;
			else if (competicionIdentifier.equalsIgnoreCase("eurocup")) idietifier =  R.drawable.home_resultados_icn_eurocup;
			else if (competicionIdentifier.equalsIgnoreCase("euroliga")) idietifier =  R.drawable.home_resultados_icn_euroliga;
			else if (competicionIdentifier.equalsIgnoreCase("acb")) idietifier =  R.drawable.home_resultados_icn_ligaendesa;
			else if (competicionIdentifier.equalsIgnoreCase("mundial") && sportID==3) idietifier =  R.drawable.home_resultados_icn_worldcupbasket;
			else if (competicionIdentifier.equalsIgnoreCase("nba")) idietifier =  R.drawable.home_resultados_icn_nba;
			else if (competicionIdentifier.equalsIgnoreCase("nba_allstar")) idietifier =  R.drawable.home_resultados_icn_nba;
			else if (competicionIdentifier.equalsIgnoreCase("formula_1")) idietifier =  R.drawable.home_resultados_icn_f1;
			else if (competicionIdentifier.equalsIgnoreCase("moto2")) idietifier =  R.drawable.home_resultados_icn_moto2;
			else if (competicionIdentifier.equalsIgnoreCase("moto3")) idietifier =  R.drawable.home_resultados_icn_moto3;
			else if (competicionIdentifier.equalsIgnoreCase("motogp")) idietifier =  R.drawable.home_resultados_icn_motogp;
			else if (competicionIdentifier.equalsIgnoreCase("masters_1000_madrid")) idietifier =  R.drawable.home_resultados_icn_tenismasters1000;
			else if (competicionIdentifier.equalsIgnoreCase("masters_1000_canada")) idietifier =  R.drawable.home_resultados_icn_tenismasters1000;
			else if (competicionIdentifier.equalsIgnoreCase("masters_1000_cincinnati")) idietifier =  R.drawable.home_resultados_icn_tenismasters1000;
			else if (competicionIdentifier.equalsIgnoreCase("roland_garros")) idietifier =  R.drawable.home_resultados_icn_tenisrolandgarros;
			else if (competicionIdentifier.equalsIgnoreCase("roland_garros_femenino")) idietifier =  R.drawable.home_resultados_icn_tenisrolandgarros;
			else if (competicionIdentifier.equalsIgnoreCase("us_open")) idietifier =  R.drawable.home_resultados_icn_tenisusopen;
			else if (competicionIdentifier.equalsIgnoreCase("us_open_femenino")) idietifier =  R.drawable.home_resultados_icn_tenisusopen;
			else if (competicionIdentifier.equalsIgnoreCase("wimbledon")) idietifier =  R.drawable.home_resultados_icn_teniswimbeldon;
			else if (competicionIdentifier.equalsIgnoreCase("wimbledon_femenino")) idietifier =  R.drawable.home_resultados_icn_teniswimbeldon;
			else if (competicionIdentifier.equalsIgnoreCase("giro_italia")) idietifier =  R.drawable.home_resultados_icn_giroitalia;
			else if (competicionIdentifier.equalsIgnoreCase("tour_francia")) idietifier =  R.drawable.home_resultados_icn_tour;
			else if (competicionIdentifier.equalsIgnoreCase("vuelta_espana")) idietifier =  R.drawable.home_resultados_icn_vueltaciclista;
			else if (sportID==1) idietifier =  R.drawable.home_resultados_icn_futbol_off;
			else if (sportID==3) idietifier =  R.drawable.home_resultados_icn_basket_off;
		}		
		return idietifier;
	}
	
	/**
	 * Geo-block request for a video. Unlike the other loaders, it always joins geoServiceURLPrefix
	 * with SectionURL, even when SectionURL is absolute, and it starts the task inline instead of
	 * through a load method.
	 */
	public void requestVideoBlock(String SectionURL){
		if (Reachability.isOnline(mContext)){
			if(asyncVideoGeoBlockJSON != null){
				asyncVideoGeoBlockJSON.cancel(true);
				asyncVideoGeoBlockJSON = null;
			}	
			asyncVideoGeoBlockJSON = new AsyncVideoGeoBlockJSON(this, mContext);
			// The general settings must be loaded here, since the prefix chain is followed without
			// null checks.
			asyncVideoGeoBlockJSON.execute(RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("geoServiceURLPrefix") + SectionURL);
		}
		else{
			// Offline: the failure is signalled with no URL, since NewsDAOVideoGeoBlock's failure
			// callback has no parameter.
			responseFailureVideoBlock();
		}
	}
	
	/**
	 * Replaces any earlier video listener with l.
	 */
	public void addVideoBlockListener(NewsDAOVideoGeoBlock l) {
		if(listenersVideoBlock != null){
			listenersVideoBlock.clear();
		}
		listenersVideoBlock.add(l);
	}

	public void removeVideoBlockListener(NewsDAOVideoGeoBlock l) {
		if (listenersVideoBlock != null) {
			if (sInstance.listenersVideoBlock.contains(l)) {
				sInstance.listenersVideoBlock.remove(l);
			}
		}
	}

	/**
	 * Tells the single video listener about the failure, whether it came from the offline check or
	 * from the task.
	 */
	private void responseFailureVideoBlock(){
		if(listenersVideoBlock != null){
			for (int i=0; i <listenersVideoBlock.size(); i++){
				listenersVideoBlock.get(i).onFailureVideoGeoBlock();
			}			
		}		
	}
	
	/**
	 * Passes on the finished video URL. Unlike the other notifiers it has no null check; the list
	 * is never null once getInstance has run.
	 */
	private void responseSuccessVideoBlock(String SectionURL){
		for (int i=0; i <listenersVideoBlock.size(); i++){
			listenersVideoBlock.get(i).onSuccessVideoGeoBlock(SectionURL);
		}				
	}

	/**
	 * Builds the playable URL as videoURLPrefix + Video and ignores SectionURL. Nothing is cached,
	 * so the listener only ever receives the built URL.
	 */
	@Override
	public void onSuccessfulVideoGeoBlock(String Video, String SectionURL) {
		// Example: with prefix V and Video "abc", the listener receives V + "abc".
		String finalURL = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("videoURLPrefix") + Video;
		responseSuccessVideoBlock(finalURL);
	}

	@Override
	public void onFailureVideoGeoBlock(String SectionURL) {
		responseFailureVideoBlock();
	}
	
	/**
	 * Callback for section news. On success it receives the URL and the parsed sections; on
	 * failure it receives only the URL.
	 */
	public interface NewsDAOListener{
		public void onSuccessRemoteNews(String SectionURL, SectionNewsSections SectionData);
		public void onFailureRemoteNews(String SectionURL);	
	}
	
	/**
	 * Signal-only callbacks; the data must be fetched afterwards through getClasificationFase.
	 */
	public interface NewsDAOClasificationListener{
		public void onSuccessClasificationRemoteNews();
		public void onFailureClasificationRemoteNews();	
	}
	
	/**
	 * Signal-only callbacks; the data is read through getCalendarFases.
	 */
	public interface NewsDAOCalendarListener{
		public void onSuccessCalendarRemoteNews();
		public void onFailureCalendarRemoteNews();	
	}
	
	/**
	 * Signal-only callbacks; the data is read through getResultFase.
	 */
	public interface NewsDAOResultsListener{
		public void onSuccessResultsRemoteNews();
		public void onFailureResultsRemoteNews();	
	}
	
	/**
	 * On success it receives the full video URL built from videoURLPrefix; failure carries no
	 * detail.
	 */
	public interface NewsDAOVideoGeoBlock{
		public void onSuccessVideoGeoBlock(String finalURL);
		public void onFailureVideoGeoBlock();	
	}
}
