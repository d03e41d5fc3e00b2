/*
 * Fetches a list of opinion articles from a URL in the background, keeps the most recent result,
 * and fans out success, failure and no-connection events to registered listeners. Callers obtain
 * the shared instance through getInstance, register with addListener, then call loadOpinions; when
 * the network check passes, the URL is completed with a configured prefix if relative, and an
 * AsyncLoadOpinionsJSON reader is started with this object as its listener. The reader reports
 * back through onSuccessfulOpinionExecute or onFailureOpinionExecute, which store the list and
 * notify every listener. Each online load also rebuilds a fixed table from author name to relative
 * portrait path, read back with getAuthorImages.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.opinion.Opinion;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadOpinionsJSON;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts both as the data holder that screens query and as the callback target of the background
 * reader, so results and notifications all pass through this single object.
 */
public class OpinionDAO implements AsyncLoadOpinionsJSON.AsyncLoadOpinionsJSONListener{

	/**
	 * Holds the one shared instance; it is created lazily on the first getInstance call and never
	 * replaced afterwards.
	 */
	private static OpinionDAO sInstance = null;
	/**
	 * Context captured from the first getInstance call only; it is used for the network check, the
	 * configuration lookup and the reader, and later calls with another context do not change it.
	 */
	private Context mContext;
	
	//Detalles propios de la clase
	//Array de opiniones
	private ArrayList<Opinion> arrayOpinions = null;
	//Listeners del DAO
	private ArrayList<OpinionDAOListeners> listeners = null;
	//Elemento asincrono
	private AsyncLoadOpinionsJSON asyncLoadOpinionsJSONReader = null;

	/**
	 * Author name to relative image path table; it stays null until the first online loadOpinions
	 * call or a setAuthorImages call.
	 */
	private HashMap<String, String> urlAutores = null;
	
	/**
	 * Only the first call builds the instance and its listener list, so listeners is non-null for
	 * any instance obtained here; the context argument of every later call is ignored.
	 */
	public static OpinionDAO getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new OpinionDAO();
			sInstance.mContext = context;
			sInstance.listeners = new ArrayList<OpinionDAOListeners>();
		}
		return sInstance;
	}
	
	/**
	 * Callbacks a screen implements to learn how a load ended: exactly one of the three is sent
	 * per loadOpinions call, except that a cancelled load may send none.
	 */
	public interface OpinionDAOListeners {
		public void onSuccessOpinionsAction();
		public void onFailureOpinionsAction();
		public void onFailureNotConnectionNotification();
	}
	
	/**
	 * Registers a listener at most once, using equals via contains, so adding the same object
	 * twice still yields one notification per event.
	 */
	public void addListener(OpinionDAOListeners listener) {
		if (listeners != null) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	/**
	 * Unregisters the listener if present; removing one that was never added does nothing.
	 */
	public void removeListener(OpinionDAOListeners listener) {
		if (listeners != null) {
			if (sInstance.listeners.contains(listener)) {
				sInstance.listeners.remove(listener);
			}
		}
		
	}
	
	/**
	 * Notifies each registered listener of a successful load, in the order they were added; it
	 * runs after arrayOpinions has been set, so listeners can read the new list from
	 * getOpinionsArray.
	 */
	private void responseSuccesfulOpinions() {
		if (listeners != null) {
			for (int j=0; j<listeners.size(); j++) {
				listeners.get(j).onSuccessOpinionsAction();
			}
		}
	}
	
	/**
	 * Notifies each listener that the background load failed; the previously stored opinion list
	 * is left untouched.
	 */
	private void responseFailureOpinions() {
		if (listeners != null) {
			for (int j=0; j<listeners.size(); j++) {
				listeners.get(j).onFailureOpinionsAction();
			}
		}
	}
	
	/**
	 * Notifies each listener that no request was made because the device was reported offline; it
	 * runs synchronously inside loadOpinions, before that call returns.
	 */
	private void responseNotConnection() {
		if (listeners != null) {
			for (int j=0; j<listeners.size(); j++) {
				listeners.get(j).onFailureNotConnectionNotification();
			}
		}
	}
	
	/**
	 * Funcion que lanza la descarga de las opiniones de la url indicada
	 */
	public void loadOpinions(String url) {
		//Se lanza el servicio de carga de las opiniones
        if (Reachability.isOnline(mContext)) {
        	
        	//Creamos todas las url  con imagenes de autores
        	configureUrlImagesAuthors();
        	
        	// Final address handed to the reader, chosen by the branch below.
        	String urlConnection;
        	
        	//Las url relativas se completan con el prefijo de la configuracion
        	if (!url.startsWith("http://") && !url.startsWith("https://")){
				urlConnection = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl(
						"dataServiceURLPrefix")+url ;	
        	} else {
        		// Absolute http or https addresses are used exactly as given.
        		urlConnection = url;
        	}
        	
        	// A fresh reader is built for every load with this object as its listener, and the
        	// field is overwritten, so cancelCall can reach only the most recent reader.
        	asyncLoadOpinionsJSONReader = new AsyncLoadOpinionsJSON(OpinionDAO.this, mContext);
        	// Starts the background request; results arrive later through
        	// onSuccessfulOpinionExecute or onFailureOpinionExecute.
        	asyncLoadOpinionsJSONReader.execute(urlConnection);
        }
        else {
        	//No hay conexion
        	responseNotConnection();
        }
	}
	
	/**
	 * Funcion que cancela la llamada asincrona
	 */
	public void cancelCall() {
		// Does nothing when no load has been started since the last cancel, so repeated calls are
		// harmless.
		if (asyncLoadOpinionsJSONReader != null) {
			// Clears the stored list in place, so any reference earlier returned by
			// getOpinionsArray sees it empty as well.
			if (arrayOpinions != null) {
				arrayOpinions.clear();
			}
			
			// Asks the reader to stop, allowing interruption of its running work, then drops the
			// reference so a second cancelCall returns at once.
			asyncLoadOpinionsJSONReader.cancel(true);
			asyncLoadOpinionsJSONReader = null;
		}
	}
	
	
	/**
	 * Returns the live list reference, not a copy; it is null before the first successful load and
	 * empty after a cancel that found a stored list.
	 */
	public ArrayList<Opinion> getOpinionsArray() {
		return arrayOpinions;
	}
	/**
	 * Replaces the stored list directly without notifying listeners.
	 */
	public void setOpinionsArray(ArrayList<Opinion> articles) {
		this.arrayOpinions = articles;
	}

	/**
	 * Called by the reader when parsing succeeds; the list is stored first and listeners are told
	 * afterwards, so during their callback getOpinionsArray already returns the new articles.
	 */
	@Override
	public void onSuccessfulOpinionExecute(ArrayList<Opinion> articles) {
		arrayOpinions = articles;
		responseSuccesfulOpinions();
	}
	
	/**
	 * Called by the reader on a failed load; it only forwards the event and does not clear the
	 * existing list.
	 */
	@Override
	public void onFailureOpinionExecute() {
		responseFailureOpinions();
	}
	
	/**
	 * Returns the live map built by the last online load or given to setAuthorImages; the paths
	 * carry no scheme or host.
	 */
	public HashMap<String, String> getAuthorImages(){
		return urlAutores;
	}
	
	/**
	 * Installs a caller-supplied map, which the next online loadOpinions call discards and
	 * rebuilds.
	 */
	public void setAuthorImages(HashMap<String, String> urlAutores){
		this.urlAutores = urlAutores;
	}
	
	/**
	 * Rebuilds the author portrait table from scratch each time it runs, discarding earlier
	 * entries and any map set through setAuthorImages.
	 */
	private void configureUrlImagesAuthors(){
		
		// A new map object is created instead of clearing the old one, so a map returned earlier
		// by getAuthorImages keeps its old contents.
		urlAutores = new HashMap<String, String>();
		// Each key is "Columnista" plus a three-digit, zero-padded number and maps to the file
		// with the same number in lower case, for example "Columnista 007" to
		// "img/comunes/fotos/autores/60/columnista_007.jpg"; all keys differ, so no entry
		// overwrites another.
		urlAutores.put("Columnista 001", "img/comunes/fotos/autores/60/columnista_001.jpg");
		urlAutores.put("Columnista 002", "img/comunes/fotos/autores/60/columnista_002.jpg");	
		urlAutores.put("Columnista 003", "img/comunes/fotos/autores/60/columnista_003.jpg");
		urlAutores.put("Columnista 004", "img/comunes/fotos/autores/60/columnista_004.jpg");
		urlAutores.put("Columnista 005", "img/comunes/fotos/autores/60/columnista_005.jpg");
		urlAutores.put("Columnista 006", "img/comunes/fotos/autores/60/columnista_006.jpg");
		urlAutores.put("Columnista 007", "img/comunes/fotos/autores/60/columnista_007.jpg");
		urlAutores.put("Columnista 008", "img/comunes/fotos/autores/60/columnista_008.jpg");
		urlAutores.put("Columnista 009", "img/comunes/fotos/autores/60/columnista_009.jpg");
		urlAutores.put("Columnista 010", "img/comunes/fotos/autores/60/columnista_010.jpg");
		urlAutores.put("Columnista 011", "img/comunes/fotos/autores/60/columnista_011.jpg");
		urlAutores.put("Columnista 012", "img/comunes/fotos/autores/60/columnista_012.jpg");
		urlAutores.put("Columnista 013", "img/comunes/fotos/autores/60/columnista_013.jpg");
		urlAutores.put("Columnista 014", "img/comunes/fotos/autores/60/columnista_014.jpg");
		urlAutores.put("Columnista 015", "img/comunes/fotos/autores/60/columnista_015.jpg");
		urlAutores.put("Columnista 016", "img/comunes/fotos/autores/60/columnista_016.jpg");
		urlAutores.put("Columnista 017", "img/comunes/fotos/autores/60/columnista_017.jpg");
		urlAutores.put("Columnista 018", "img/comunes/fotos/autores/60/columnista_018.jpg");
		// Last entry of the table, which holds 175 entries numbered 001 to 175; names outside this
		// range get null from the map.
		urlAutores.put("Columnista 019", "img/comunes/fotos/autores/60/columnista_019.jpg");
		urlAutores.put("Columnista 020", "img/comunes/fotos/autores/60/columnista_020.jpg");
		urlAutores.put("Columnista 021", "img/comunes/fotos/autores/60/columnista_021.jpg");
		urlAutores.put("Columnista 022", "img/comunes/fotos/autores/60/columnista_022.jpg");
		urlAutores.put("Columnista 023", "img/comunes/fotos/autores/60/columnista_023.jpg");
		urlAutores.put("Columnista 024", "img/comunes/fotos/autores/60/columnista_024.jpg");
		urlAutores.put("Columnista 025", "img/comunes/fotos/autores/60/columnista_025.jpg");
		urlAutores.put("Columnista 026", "img/comunes/fotos/autores/60/columnista_026.jpg");
		urlAutores.put("Columnista 027", "img/comunes/fotos/autores/60/columnista_027.jpg");
		urlAutores.put("Columnista 028", "img/comunes/fotos/autores/60/columnista_028.jpg");
		urlAutores.put("Columnista 029", "img/comunes/fotos/autores/60/columnista_029.jpg");
		urlAutores.put("Columnista 030", "img/comunes/fotos/autores/60/columnista_030.jpg");
		urlAutores.put("Columnista 031", "img/comunes/fotos/autores/60/columnista_031.jpg");
		urlAutores.put("Columnista 032", "img/comunes/fotos/autores/60/columnista_032.jpg");
		urlAutores.put("Columnista 033", "img/comunes/fotos/autores/60/columnista_033.jpg");
		urlAutores.put("Columnista 034", "img/comunes/fotos/autores/60/columnista_034.jpg");
		urlAutores.put("Columnista 035", "img/comunes/fotos/autores/60/columnista_035.jpg");
		urlAutores.put("Columnista 036", "img/comunes/fotos/autores/60/columnista_036.jpg");
		urlAutores.put("Columnista 037", "img/comunes/fotos/autores/60/columnista_037.jpg");
		urlAutores.put("Columnista 038", "img/comunes/fotos/autores/60/columnista_038.jpg");
		urlAutores.put("Columnista 039", "img/comunes/fotos/autores/60/columnista_039.jpg");
		urlAutores.put("Columnista 040", "img/comunes/fotos/autores/60/columnista_040.jpg");
		urlAutores.put("Columnista 041", "img/comunes/fotos/autores/60/columnista_041.jpg");
		urlAutores.put("Columnista 042", "img/comunes/fotos/autores/60/columnista_042.jpg");
		urlAutores.put("Columnista 043", "img/comunes/fotos/autores/60/columnista_043.jpg");
		urlAutores.put("Columnista 044", "img/comunes/fotos/autores/60/columnista_044.jpg");
		urlAutores.put("Columnista 045", "img/comunes/fotos/autores/60/columnista_045.jpg");
		urlAutores.put("Columnista 046", "img/comunes/fotos/autores/60/columnista_046.jpg");
		urlAutores.put("Columnista 047", "img/comunes/fotos/autores/60/columnista_047.jpg");
		urlAutores.put("Columnista 048", "img/comunes/fotos/autores/60/columnista_048.jpg");
		urlAutores.put("Columnista 049", "img/comunes/fotos/autores/60/columnista_049.jpg");
		urlAutores.put("Columnista 050", "img/comunes/fotos/autores/60/columnista_050.jpg");
		urlAutores.put("Columnista 051", "img/comunes/fotos/autores/60/columnista_051.jpg");
		urlAutores.put("Columnista 052", "img/comunes/fotos/autores/60/columnista_052.jpg");
		urlAutores.put("Columnista 053", "img/comunes/fotos/autores/60/columnista_053.jpg");
		urlAutores.put("Columnista 054", "img/comunes/fotos/autores/60/columnista_054.jpg");
		urlAutores.put("Columnista 055", "img/comunes/fotos/autores/60/columnista_055.jpg");
		urlAutores.put("Columnista 056", "img/comunes/fotos/autores/60/columnista_056.jpg");
		urlAutores.put("Columnista 057", "img/comunes/fotos/autores/60/columnista_057.jpg");
		urlAutores.put("Columnista 058", "img/comunes/fotos/autores/60/columnista_058.jpg");
		urlAutores.put("Columnista 059", "img/comunes/fotos/autores/60/columnista_059.jpg");
		urlAutores.put("Columnista 060", "img/comunes/fotos/autores/60/columnista_060.jpg");
		urlAutores.put("Columnista 061", "img/comunes/fotos/autores/60/columnista_061.jpg");
		urlAutores.put("Columnista 062", "img/comunes/fotos/autores/60/columnista_062.jpg");
		urlAutores.put("Columnista 063", "img/comunes/fotos/autores/60/columnista_063.jpg");
		urlAutores.put("Columnista 064", "img/comunes/fotos/autores/60/columnista_064.jpg");
		urlAutores.put("Columnista 065", "img/comunes/fotos/autores/60/columnista_065.jpg");
		urlAutores.put("Columnista 066", "img/comunes/fotos/autores/60/columnista_066.jpg");
		urlAutores.put("Columnista 067", "img/comunes/fotos/autores/60/columnista_067.jpg");
		urlAutores.put("Columnista 068", "img/comunes/fotos/autores/60/columnista_068.jpg");
		urlAutores.put("Columnista 069", "img/comunes/fotos/autores/60/columnista_069.jpg");
		urlAutores.put("Columnista 070", "img/comunes/fotos/autores/60/columnista_070.jpg");
		urlAutores.put("Columnista 071", "img/comunes/fotos/autores/60/columnista_071.jpg");
		urlAutores.put("Columnista 072", "img/comunes/fotos/autores/60/columnista_072.jpg");
		urlAutores.put("Columnista 073", "img/comunes/fotos/autores/60/columnista_073.jpg");
		urlAutores.put("Columnista 074", "img/comunes/fotos/autores/60/columnista_074.jpg");
		urlAutores.put("Columnista 075", "img/comunes/fotos/autores/60/columnista_075.jpg");
		urlAutores.put("Columnista 076", "img/comunes/fotos/autores/60/columnista_076.jpg");
		urlAutores.put("Columnista 077", "img/comunes/fotos/autores/60/columnista_077.jpg");
		urlAutores.put("Columnista 078", "img/comunes/fotos/autores/60/columnista_078.jpg");
		urlAutores.put("Columnista 079", "img/comunes/fotos/autores/60/columnista_079.jpg");
		urlAutores.put("Columnista 080", "img/comunes/fotos/autores/60/columnista_080.jpg");
		urlAutores.put("Columnista 081", "img/comunes/fotos/autores/60/columnista_081.jpg");
		urlAutores.put("Columnista 082", "img/comunes/fotos/autores/60/columnista_082.jpg");
		urlAutores.put("Columnista 083", "img/comunes/fotos/autores/60/columnista_083.jpg");
		urlAutores.put("Columnista 084", "img/comunes/fotos/autores/60/columnista_084.jpg");
		urlAutores.put("Columnista 085", "img/comunes/fotos/autores/60/columnista_085.jpg");
		urlAutores.put("Columnista 086", "img/comunes/fotos/autores/60/columnista_086.jpg");
		urlAutores.put("Columnista 087", "img/comunes/fotos/autores/60/columnista_087.jpg");
		urlAutores.put("Columnista 088", "img/comunes/fotos/autores/60/columnista_088.jpg");
		urlAutores.put("Columnista 089", "img/comunes/fotos/autores/60/columnista_089.jpg");
		urlAutores.put("Columnista 090", "img/comunes/fotos/autores/60/columnista_090.jpg");
		urlAutores.put("Columnista 091", "img/comunes/fotos/autores/60/columnista_091.jpg");
		urlAutores.put("Columnista 092", "img/comunes/fotos/autores/60/columnista_092.jpg");
		urlAutores.put("Columnista 093", "img/comunes/fotos/autores/60/columnista_093.jpg");
		urlAutores.put("Columnista 094", "img/comunes/fotos/autores/60/columnista_094.jpg");
		urlAutores.put("Columnista 095", "img/comunes/fotos/autores/60/columnista_095.jpg");
		urlAutores.put("Columnista 096", "img/comunes/fotos/autores/60/columnista_096.jpg");
		urlAutores.put("Columnista 097", "img/comunes/fotos/autores/60/columnista_097.jpg");
		urlAutores.put("Columnista 098", "img/comunes/fotos/autores/60/columnista_098.jpg");
		urlAutores.put("Columnista 099", "img/comunes/fotos/autores/60/columnista_099.jpg");
		urlAutores.put("Columnista 100", "img/comunes/fotos/autores/60/columnista_100.jpg");
		urlAutores.put("Columnista 101", "img/comunes/fotos/autores/60/columnista_101.jpg");
		urlAutores.put("Columnista 102", "img/comunes/fotos/autores/60/columnista_102.jpg");
		urlAutores.put("Columnista 103", "img/comunes/fotos/autores/60/columnista_103.jpg");
		urlAutores.put("Columnista 104", "img/comunes/fotos/autores/60/columnista_104.jpg");
		urlAutores.put("Columnista 105", "img/comunes/fotos/autores/60/columnista_105.jpg");
		urlAutores.put("Columnista 106", "img/comunes/fotos/autores/60/columnista_106.jpg");
		urlAutores.put("Columnista 107", "img/comunes/fotos/autores/60/columnista_107.jpg");
		urlAutores.put("Columnista 108", "img/comunes/fotos/autores/60/columnista_108.jpg");
		urlAutores.put("Columnista 109", "img/comunes/fotos/autores/60/columnista_109.jpg");
		urlAutores.put("Columnista 110", "img/comunes/fotos/autores/60/columnista_110.jpg");
		urlAutores.put("Columnista 111", "img/comunes/fotos/autores/60/columnista_111.jpg");
		urlAutores.put("Columnista 112", "img/comunes/fotos/autores/60/columnista_112.jpg");
		urlAutores.put("Columnista 113", "img/comunes/fotos/autores/60/columnista_113.jpg");
		urlAutores.put("Columnista 114", "img/comunes/fotos/autores/60/columnista_114.jpg");
		urlAutores.put("Columnista 115", "img/comunes/fotos/autores/60/columnista_115.jpg");
		urlAutores.put("Columnista 116", "img/comunes/fotos/autores/60/columnista_116.jpg");
		urlAutores.put("Columnista 117", "img/comunes/fotos/autores/60/columnista_117.jpg");
		urlAutores.put("Columnista 118", "img/comunes/fotos/autores/60/columnista_118.jpg");
		urlAutores.put("Columnista 119", "img/comunes/fotos/autores/60/columnista_119.jpg");
		urlAutores.put("Columnista 120", "img/comunes/fotos/autores/60/columnista_120.jpg");
		urlAutores.put("Columnista 121", "img/comunes/fotos/autores/60/columnista_121.jpg");
		urlAutores.put("Columnista 122", "img/comunes/fotos/autores/60/columnista_122.jpg");
		urlAutores.put("Columnista 123", "img/comunes/fotos/autores/60/columnista_123.jpg");
		urlAutores.put("Columnista 124", "img/comunes/fotos/autores/60/columnista_124.jpg");
		urlAutores.put("Columnista 125", "img/comunes/fotos/autores/60/columnista_125.jpg");
		urlAutores.put("Columnista 126", "img/comunes/fotos/autores/60/columnista_126.jpg");
		urlAutores.put("Columnista 127", "img/comunes/fotos/autores/60/columnista_127.jpg");
		urlAutores.put("Columnista 128", "img/comunes/fotos/autores/60/columnista_128.jpg");
		urlAutores.put("Columnista 129", "img/comunes/fotos/autores/60/columnista_129.jpg");
		urlAutores.put("Columnista 130", "img/comunes/fotos/autores/60/columnista_130.jpg");
		urlAutores.put("Columnista 131", "img/comunes/fotos/autores/60/columnista_131.jpg");
		urlAutores.put("Columnista 132", "img/comunes/fotos/autores/60/columnista_132.jpg");
		urlAutores.put("Columnista 133", "img/comunes/fotos/autores/60/columnista_133.jpg");
		urlAutores.put("Columnista 134", "img/comunes/fotos/autores/60/columnista_134.jpg");
		urlAutores.put("Columnista 135", "img/comunes/fotos/autores/60/columnista_135.jpg");
		urlAutores.put("Columnista 136", "img/comunes/fotos/autores/60/columnista_136.jpg");
		urlAutores.put("Columnista 137", "img/comunes/fotos/autores/60/columnista_137.jpg");
		urlAutores.put("Columnista 138", "img/comunes/fotos/autores/60/columnista_138.jpg");
		urlAutores.put("Columnista 139", "img/comunes/fotos/autores/60/columnista_139.jpg");
		urlAutores.put("Columnista 140", "img/comunes/fotos/autores/60/columnista_140.jpg");
		urlAutores.put("Columnista 141", "img/comunes/fotos/autores/60/columnista_141.jpg");
		urlAutores.put("Columnista 142", "img/comunes/fotos/autores/60/columnista_142.jpg");
		urlAutores.put("Columnista 143", "img/comunes/fotos/autores/60/columnista_143.jpg");
		urlAutores.put("Columnista 144", "img/comunes/fotos/autores/60/columnista_144.jpg");
		urlAutores.put("Columnista 145", "img/comunes/fotos/autores/60/columnista_145.jpg");
		urlAutores.put("Columnista 146", "img/comunes/fotos/autores/60/columnista_146.jpg");
		urlAutores.put("Columnista 147", "img/comunes/fotos/autores/60/columnista_147.jpg");
		urlAutores.put("Columnista 148", "img/comunes/fotos/autores/60/columnista_148.jpg");
		urlAutores.put("Columnista 149", "img/comunes/fotos/autores/60/columnista_149.jpg");
		urlAutores.put("Columnista 150", "img/comunes/fotos/autores/60/columnista_150.jpg");
		urlAutores.put("Columnista 151", "img/comunes/fotos/autores/60/columnista_151.jpg");
		urlAutores.put("Columnista 152", "img/comunes/fotos/autores/60/columnista_152.jpg");
		urlAutores.put("Columnista 153", "img/comunes/fotos/autores/60/columnista_153.jpg");
		urlAutores.put("Columnista 154", "img/comunes/fotos/autores/60/columnista_154.jpg");
		urlAutores.put("Columnista 155", "img/comunes/fotos/autores/60/columnista_155.jpg");
		urlAutores.put("Columnista 156", "img/comunes/fotos/autores/60/columnista_156.jpg");
		urlAutores.put("Columnista 157", "img/comunes/fotos/autores/60/columnista_157.jpg");
		urlAutores.put("Columnista 158", "img/comunes/fotos/autores/60/columnista_158.jpg");
		urlAutores.put("Columnista 159", "img/comunes/fotos/autores/60/columnista_159.jpg");
		urlAutores.put("Columnista 160", "img/comunes/fotos/autores/60/columnista_160.jpg");
		urlAutores.put("Columnista 161", "img/comunes/fotos/autores/60/columnista_161.jpg");
		urlAutores.put("Columnista 162", "img/comunes/fotos/autores/60/columnista_162.jpg");
		urlAutores.put("Columnista 163", "img/comunes/fotos/autores/60/columnista_163.jpg");
		urlAutores.put("Columnista 164", "img/comunes/fotos/autores/60/columnista_164.jpg");
		urlAutores.put("Columnista 165", "img/comunes/fotos/autores/60/columnista_165.jpg");
		urlAutores.put("Columnista 166", "img/comunes/fotos/autores/60/columnista_166.jpg");
		urlAutores.put("Columnista 167", "img/comunes/fotos/autores/60/columnista_167.jpg");
		urlAutores.put("Columnista 168", "img/comunes/fotos/autores/60/columnista_168.jpg");
		urlAutores.put("Columnista 169", "img/comunes/fotos/autores/60/columnista_169.jpg");
		urlAutores.put("Columnista 170", "img/comunes/fotos/autores/60/columnista_170.jpg");
		urlAutores.put("Columnista 171", "img/comunes/fotos/autores/60/columnista_171.jpg");
		urlAutores.put("Columnista 172", "img/comunes/fotos/autores/60/columnista_172.jpg");
		urlAutores.put("Columnista 173", "img/comunes/fotos/autores/60/columnista_173.jpg");
		urlAutores.put("Columnista 174", "img/comunes/fotos/autores/60/columnista_174.jpg");
		urlAutores.put("Columnista 175", "img/comunes/fotos/autores/60/columnista_175.jpg");
	}
}
