/*
 * Loads tag section data from a remote URL. A singleton checks connectivity, adds the
 * "dataServiceURLPrefix" to relative URLs when the settings chain is available, and runs an
 * AsyncTagReader. That reader reports back through callbacks, which are forwarded to the single
 * registered listener. Nothing is cached.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.async.AsyncTagReader;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;

/**
 * The async reader reports its result to this object, which passes it on to the listener.
 */
public class RemoteTagDAO implements AsyncTagReader.AsyncTagReaderListener {
    private static RemoteTagDAO sInstance = null;
    private Context mContext = null;
    private AsyncTagReader asynSettingsReader;

    private ArrayList<RemoteTagDAOListener> listeners;

    /**
     * Only the first call's context is stored; later calls return the same instance.
     */
    public static RemoteTagDAO getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new RemoteTagDAO();
            sInstance.mContext = ctx;
            sInstance.listeners = new ArrayList();
        }

        return sInstance;
    }

    /**
     * LISTENERS
     */
    public interface RemoteTagDAOListener {
        void onSuccessRemoteconfig(SectionNewsSections config);

        void onFailureRemoteconfig();

        void onFailureNotConnectionRemoteconfig();
    }

    /**
     * Clears the list first, so registering a listener replaces the previous one.
     */
    public void addListener(RemoteTagDAOListener l) {
        if (listeners != null) {
            listeners.clear();
            this.listeners.add(l);
        }
    }

    public void removeListener(RemoteTagDAOListener l) {
        if (listeners != null && sInstance.listeners.contains(l)) {
            sInstance.listeners.remove(l);
        }
    }


    /**
     * Methods
     */
    public void loadTagData(String url) {

        boolean isOnline = Reachability.isOnline(mContext);

        if (isOnline) {
            // The prefix is added only when the URL is relative and every step of the settings
            // lookup is non-null. Otherwise the URL is passed to the reader unchanged.
            if (!url.startsWith("http://") && !url.startsWith("https://") && RemoteDataDAO.getInstance(mContext) != null
                    && RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null
                    && RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig() != null
                    && RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") != null) {
                url = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") + url;
            }
            // Each call creates a new reader and overwrites the stored reference to the previous
            // one.
            asynSettingsReader = new AsyncTagReader(this, mContext);
            asynSettingsReader.execute(url);


        } else {
            //response not connection
            responseNotConnectionRemoteConfig();

        }
    }

    private void responseNotConnectionRemoteConfig() {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFailureNotConnectionRemoteconfig();
            }
        }

    }

    /**
     * CALLBACKS AsyncREadr
     */
    @Override
    public void onSuccessfulTagExecute(SectionNewsSections results) {

        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onSuccessRemoteconfig(results);
            }
        }
    }

    @Override
    public void onFailureTagExecute() {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFailureRemoteconfig();
            }
        }
    }

    /**
     * UTILS
     */
    public boolean isURLNeedOut(String urlOut) {
        // Returns true for null or empty input and false when the URL contains the host substring
        // checked on the next line. Every other string gives true.
        if (urlOut == null || urlOut.length() <= 0) return true;
        if (urlOut.contains("as.com/")) return false;

        return true;
    }


}
