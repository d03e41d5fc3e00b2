/*
 * Holds one shared copy of the app's general settings, fetched by an async XML loader, and answers
 * lookups against it. refreshDatabaseWithNewResults starts the loader. On success the settings are
 * stored, alert subscriptions are brought in line with the tags the settings carry, the Atrappo
 * lookup starts when ads settings enable it, and listeners get onSuccessRemoteconfig. On any
 * failure listeners get onFailureRemoteconfig, and in the no-connection case any settings the
 * loader supplies are still kept. The section, key-map and template-path lookups read the stored
 * settings and return null or "" when nothing is loaded.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.content.SharedPreferences;

import es.eltavia.prisacom.as.dao.model.alert.NotificationNews;
import es.eltavia.prisacom.as.dao.model.general.GeneralSettings;
import es.eltavia.prisacom.as.dao.model.general.Group;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadDataXML;
import es.eltavia.prisacom.as.utils.Defines;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemoteDataDAO implements AsyncLoadDataXML.AsyncLoadDataXMLListener{

	// singleton
	private static RemoteDataDAO sInstance = null;

	// async load
	private AsyncLoadDataXML mainStaticLoadFeedXMLReader;
	
	
	// data
	private GeneralSettings generalSettings;
	
	// listeners
	private ArrayList<RemoteDataDAOListener> listeners;
	
	// context
	private Context mContext = null;
	
	/**
	 * get singleton instance
	 * 
	 * @param ctx
	 * @return
	 */
	public static RemoteDataDAO getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new RemoteDataDAO();

			sInstance.mContext = ctx;
			// The listener list exists only after getInstance; the first caller's context is kept
			// for preferences, files and the loader.
			sInstance.listeners = new ArrayList<RemoteDataDAO.RemoteDataDAOListener>();
		}
		return sInstance;
	}
	
	
	/**
	 * Register Listener
	 * 
	 * @param listener
	 */
	public void addListener(RemoteDataDAOListener listener) {
		// A listener registered twice is stored once, so it receives each event once.
		if (listeners != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(RemoteDataDAOListener listener) {
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}
	
	
	private void responseFailureRemoteConfig() {
		
		// Callbacks iterate over a copy, so a listener that adds or removes itself during a
		// callback does not disturb the loop; null entries are skipped.
		List<RemoteDataDAOListener> iterateList = new ArrayList<RemoteDataDAOListener>(listeners);
		if (iterateList != null) {
			int numListeners = iterateList.size();
			for (int i = 0; i < numListeners; i++) {
				if(iterateList.get(i) != null)
					iterateList.get(i).onFailureRemoteconfig();
			}
		}
	}
	
	private void responseUpdateToListeners()
	{
		List<RemoteDataDAOListener> iterateList = new ArrayList<RemoteDataDAOListener>(listeners);
		
		if (iterateList != null) {
			int numListeners = iterateList.size();
			for (int i = 0; i < numListeners; i++) {
				if(iterateList.get(i) != null)
					iterateList.get(i).onSuccessRemoteconfig();
			}
		}
	}
	
	// Load Remote Data

	/**
	 * Refresh Remote Data
	 */
	public void refreshDatabaseWithNewResults() {
		// Each call starts a new loader and keeps only its reference, so cancelGetData stops the
		// latest one.
		mainStaticLoadFeedXMLReader = null;
		mainStaticLoadFeedXMLReader = new AsyncLoadDataXML(this, mContext);
		mainStaticLoadFeedXMLReader.execute();
	}
	
	// cancelamos la llamada de cargar los datos remotos
	public void cancelGetData() {
		if (mainStaticLoadFeedXMLReader != null) {
			mainStaticLoadFeedXMLReader.cancel(true);
			mainStaticLoadFeedXMLReader = null;
		}
	}
	
	public String getPathTemplates(){
		// Reads "auxpath" from "ASPreferences", defaulting to "". With "v2" the path is filesDir +
		// "/unzippedHTMLtemplates/v2/"; with no value it ends in "//".
		SharedPreferences prefs = mContext.getSharedPreferences("ASPreferences", Context.MODE_PRIVATE);
		String pathAuxAS = prefs.getString("auxpath", "");
		String currentFilesDir = sInstance.mContext.getFilesDir() + "/unzippedHTMLtemplates/" + pathAuxAS + "/";
		File sectionCacheFile = new File(currentFilesDir);
		if (!sectionCacheFile.exists()) {
			// If that directory is missing, the same path is returned with a space before the
			// final slash (".../v2 /"), and that path's existence is not checked.
			currentFilesDir = sInstance.mContext.getFilesDir() + "/unzippedHTMLtemplates/" + pathAuxAS+ " /";
        }
		return currentFilesDir;
	}
	
	public String getTemplateDetail(){
		// With auxpath "v2" this gives filesDir + "/unzippedHTMLtemplates/v2/noticia.html".
		return getPathTemplates()+"noticia.html";
	}
	
	public String getAppJS(){
		return getPathTemplates()+"js/app.js";
	}
	
	@Override
	public void onLoadSuccessfulExecute(GeneralSettings generalSettings) {
		// Clearing the reference first makes cancelGetData a no-op once a load has finished.
		mainStaticLoadFeedXMLReader = null;
		if(generalSettings != null)
		{
			this.generalSettings = generalSettings;
			
						
			// Alert subscriptions are synced only when the version settings carry an alerts tag;
			// settings are stored and listeners notified either way.
			if(generalSettings.getVersionSettings() != null && generalSettings.getVersionSettings().getTagAlertas() != null)
			{
				// Alert state lives in a different preferences file from the "ASPreferences" file
				// used for template paths.
				SharedPreferences prefs = mContext.getSharedPreferences("es.eltavia.prisacom.as",	Context.MODE_PRIVATE);
				String tagAlertas = generalSettings.getVersionSettings().getTagAlertas();
				/////
				/*Configuracion Alert*/
				/////
				configureNotifications( prefs, tagAlertas);
			}
			//Lanzamos llamada API atrappo
			configureAtrappo(generalSettings);
			
			//notificamos a la UI el éxito recuperación de datos generales
			responseUpdateToListeners();
		}		
		else
		{
			// A null result counts as a failure, and the previously stored settings stay in place.
			responseFailureRemoteConfig();
		}
	}
	private void configureAtrappo(GeneralSettings generalSettings) {
		/*Configuracion Atrappo*/
		if(generalSettings.getAdsSettings() != null && generalSettings.getAdsSettings().getAtrappo_enable())
		{
			// Starts the lookup through AttrapoDAO only when the ads settings exist and enable it.
			AttrapoDAO.getInstance(sInstance.mContext).getAtrapoInfo();
		}
	}
	private void configureNotifications(SharedPreferences prefs, String tagAlertas) {

		/*Configuración Alertas globales*/
		//Recorremos todas las alertas globales
		if(generalSettings.getAlertSettings() != null && generalSettings.getAlertSettings().getBlockNews() != null && generalSettings.getAlertSettings().getBlockNews().getNotis() != null) {
			ArrayList<NotificationNews> notis = generalSettings.getAlertSettings().getBlockNews().getNotis();
			int numNotis = notis.size();
			for(int i = 0; i < numNotis; i++) {
				NotificationNews currentNotification = notis.get(i);
				//En el caso de que sea una alerta obligatoria, sólamente activamos la primera vez que se instala la aplicación
				if(currentNotification.getMandatory() && !prefs.contains(currentNotification.getTag() + "mandatory")) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean(currentNotification.getTag() + "mandatory", true);
					editor.commit();
					NotificationsDAO.getInstance(mContext).activeAlert(currentNotification.getTag(), true);
				}
			}
		}
		/*Configuración Alerta por grupos*/
		if(prefs.contains(Defines.NOTIFICATIONS_TAG_FROM_SERVER)){
			String oldTagAlertas = prefs.getString(Defines.NOTIFICATIONS_TAG_FROM_SERVER, "");
			// The comparison ignores case. When the stored tag "A" differs from the new "B", "A"
			// is deactivated, then "B" is activated, then "B" is stored; "a" versus "A" counts as
			// unchanged.
			if(!tagAlertas.equalsIgnoreCase(oldTagAlertas)){
				//1-recuperamos tagAlertas actual
				//2-desactivamos tagAlertas actual y activamos el remoto
				NotificationsDAO.getInstance(mContext).activeAlert(oldTagAlertas, false);
				NotificationsDAO.getInstance(mContext).activeAlert(tagAlertas, true);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(Defines.NOTIFICATIONS_TAG_FROM_SERVER, tagAlertas);
				editor.commit();
			}
		}else{
			// With no stored tag yet, the server tag is activated and saved as the baseline for
			// later comparisons.
			NotificationsDAO.getInstance(mContext).activeAlert(tagAlertas, true);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(Defines.NOTIFICATIONS_TAG_FROM_SERVER, tagAlertas);
			editor.commit();
		}
	}

	@Override
	public void onLoadFailureExecute() {
		mainStaticLoadFeedXMLReader = null;
		
		responseFailureRemoteConfig();
	}
	
	@Override
	public void onLoadFailureExecuteNotConexion(GeneralSettings generalSettings) {
		// Non-null settings from the loader replace the stored ones here, yet listeners still get
		// the failure callback, so getGeneralSettings may return data after a failure notice.
		mainStaticLoadFeedXMLReader = null;
		
		if(generalSettings != null)
		{
			this.generalSettings = generalSettings;
		}
		
		responseFailureRemoteConfig();
	}

	@Override
	public void onReadRemote() {
		// Unlike the success and failure callbacks, this loop walks the live list, not a copy.
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onReadRemote();
			}
		}
	}

	public interface RemoteDataDAOListener {
		public void onSuccessRemoteconfig();
		public void onFailureRemoteconfig();
		public void onReadRemote();
	}
	
	/**
	 * get general settings
	 *
	 * @return
	 */
	public GeneralSettings getGeneralSettings() {
		// Null until a successful load or a no-connection result delivers settings.
		return generalSettings;
	}
	

	public Section getSectionById(String idSection) {
		// Returns null when settings, config or groups are missing.
		if(getGeneralSettings()==null || getGeneralSettings().getConfig()==null || getGeneralSettings().getConfig().getAvailableGroups()==null){
			return null;
		}
        ArrayList<Group> groups = getGeneralSettings().getConfig().getAvailableGroups();
        int numGroups = groups.size();
        for(int i=0;i<numGroups;i++){
            for(int j=0;j<groups.get(i).getSections().size();j++) {
                Section section = groups.get(i).getSections().get(j);


                // The search runs depth-first over groups, then sections, subsections and
                // sub-subsections, and the first case-insensitive id match wins. Only top-level
                // sections must be available. Sections of type "pointer_view" are skipped. At the
                // top two levels the type must be non-null.
                if (section.isAvailable() && section.getId() != null && section.getId().equalsIgnoreCase(idSection) && !section.getType().equalsIgnoreCase("pointer_view")) {
                    return section;
                }

                if(section.getSubSections()!=null && section.getSubSections().size()>0){
                    int numSubsection = section.getSubSections().size();
                    for(int k=0;k<numSubsection;k++){
                        Section sub_section = section.getSubSections().get(k);

                        if (sub_section.getId() != null && sub_section.getId().equalsIgnoreCase(idSection)  && !sub_section.getType().equalsIgnoreCase("pointer_view")) {
                            return sub_section;
                        }

                        if(sub_section.getSubSections()!=null && sub_section.getSubSections().size()>0){
                            int numSubsubsection = sub_section.getSubSections().size();
                            for(int l=0;l<numSubsubsection;l++){
                                // The third level reads through getSubSection and skips null
                                // entries; a null type there still counts as a match.
                                Section sub_sub_section=sub_section.getSubSection(l);
                                //Comprobamos no sea una seccion vacia para que no falle
                                if (sub_sub_section!=null) {
                                    if (sub_sub_section.getId()!=null && sub_sub_section.getId().equalsIgnoreCase(idSection) && (sub_sub_section.getType()==null || !sub_sub_section.getType().equalsIgnoreCase("pointer_view"))) {
                                        return sub_sub_section;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return null;
	}


	public String getSpades(String key){
		// Returns "" when settings, config, the map or the key is missing. A key present with a
		// null value returns null.
		if(getGeneralSettings()==null || getGeneralSettings().getConfig()==null || getGeneralSettings().getConfig().getSpades()==null || !getGeneralSettings().getConfig().getSpades().containsKey(key)){
			return "";
		}
		return getGeneralSettings().getConfig().getSpades().get(key);
	}

	public String getGameSystem(String key){
		// Same lookup as getSpades, against the game-system map.
		if(getGeneralSettings()==null || getGeneralSettings().getConfig()==null || getGeneralSettings().getConfig().getGameSystem()==null || !getGeneralSettings().getConfig().getGameSystem().containsKey(key)){
			return "";
		}
		return getGeneralSettings().getConfig().getGameSystem().get(key);
	}


	public String getStatus(String key){
		// Same lookup, against the status map.
		if(getGeneralSettings()==null || getGeneralSettings().getConfig()==null || getGeneralSettings().getConfig().getStatus()==null || !getGeneralSettings().getConfig().getStatus().containsKey(key)){
			return "";
		}
		return getGeneralSettings().getConfig().getStatus().get(key);
	}

	public String getStatusBasket(String key){
		// Same lookup, against the basketball status map read through getStatus_basket.
		if(getGeneralSettings()==null || getGeneralSettings().getConfig()==null || getGeneralSettings().getConfig().getStatus_basket()==null || !getGeneralSettings().getConfig().getStatus_basket().containsKey(key)){
			return "";
		}
		return getGeneralSettings().getConfig().getStatus_basket().get(key);
	}
	
}
