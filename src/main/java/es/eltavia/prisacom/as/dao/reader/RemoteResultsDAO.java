/*
 * A process-wide singleton that starts background downloads of match results, quiniela data and
 * currently playing games, then passes each outcome on to listeners registered for that kind of
 * data. Each load method first checks connectivity. When offline, it calls the matching
 * no-connection callback on the listeners straight away. When online, it turns a relative URL into
 * a full one using the configured data prefix and starts a new async reader that calls back into
 * this object. Those callbacks then loop over the listener list for that data kind. Adding a
 * results or quiniela listener replaces the current one, while playing listeners build up.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.dao.model.home.BlockResults;
import es.eltavia.prisacom.as.dao.model.result.Quiniela;
import es.eltavia.prisacom.as.dao.model.result.SportResultItem;
import es.eltavia.prisacom.as.dao.reader.async.AsyncHomeResultReader;
import es.eltavia.prisacom.as.dao.reader.async.AsyncPlayingReader;
import es.eltavia.prisacom.as.dao.reader.async.AsyncQuinielaReader;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;

public class RemoteResultsDAO implements
        AsyncHomeResultReader.AsyncHomeResultReaderListener,
        AsyncQuinielaReader.AsyncQuinielaReaderListener,
        AsyncPlayingReader.AsyncPlayingReaderListener {

    /**
     * Stays null until the first getInstance call and is then shared by every caller.
     */
    private static RemoteResultsDAO sInstance = null;
    /**
     * Comes from the first getInstance call only; contexts passed on later calls are ignored. It
     * is used for reachability checks, for building readers and for looking up the URL prefix.
     */
    private Context mContext = null;
    private ArrayList<RemoteResultsDAOListener> listeners;
    private ArrayList<RemoteResultsNewsDAOListener> listenersResults;
    private ArrayList<RemoteQuinielaNewsDAOListener> listenersQuiniela;
    private ArrayList<RemotePlayingGamesDAOListener> listenersPlaying;

    /**
     * Holds the most recently started reader of each kind; each load call overwrites the previous
     * reference.
     */
    private AsyncHomeResultReader asynResultsReader;
    private AsyncQuinielaReader asynQuinielaReader;
    private AsyncPlayingReader asynPlayingReader;

    /**
     * The lists are created here, so a non-null instance always has non-null lists. For example,
     * getInstance(a) followed by getInstance(b) returns the same object, still holding context a.
     */
    public static RemoteResultsDAO getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RemoteResultsDAO();
            sInstance.mContext = context;
            sInstance.listeners = new ArrayList<RemoteResultsDAOListener>();
            sInstance.listenersResults = new ArrayList<RemoteResultsNewsDAOListener>();
            sInstance.listenersQuiniela = new ArrayList<RemoteQuinielaNewsDAOListener>();
            sInstance.listenersPlaying = new ArrayList<RemotePlayingGamesDAOListener>();
        }
        return sInstance;
    }

    /**
     * Clearing before adding keeps at most one listener, so registering a second one drops the
     * first.
     */
    public void addListener(RemoteResultsDAOListener listener) {
        if (listeners != null) {
            listeners.clear();
            listeners.add(listener);
        }
    }

    /**
     * Only removes a listener that is present, so removing any other listener leaves the current
     * one registered.
     */
    public void removeListener(RemoteResultsDAOListener listener) {
        if (listeners != null) {
            if (sInstance.listeners.contains(listener)) {
                sInstance.listeners.remove(listener);
            }
        }
    }

    public void addResultsListener(RemoteResultsNewsDAOListener listener) {
        if (listenersResults != null) {
            listenersResults.clear();
            listenersResults.add(listener);
        }
    }

    public void removeResultsListener(RemoteResultsNewsDAOListener listener) {
        if (listenersResults != null) {
            if (listenersResults.contains(listener)) {
                listenersResults.remove(listener);
            }
        }
    }

    /**
     * Receives the caller's original input URL, without the prefix, so the listener can match the
     * failure to its own request.
     */
    private void responseNotConnectionRemoteResult(final String url) {
        if (listenersResults != null) {
            for (int i = 0; i < listenersResults.size(); i++) {
                listenersResults.get(i).onFailureNotConnectionRemoteResults(url);
            }
        }
    }

    /**
     * Replaces any current quiniela listener, the same way addResultsListener does.
     */
    public void addQuinielaListener(RemoteQuinielaNewsDAOListener listener) {
        if (listenersQuiniela != null) {
            listenersQuiniela.clear();
            listenersQuiniela.add(listener);
        }
    }

    public void removeQuinielaListener(RemoteQuinielaNewsDAOListener listener) {
        if (listenersQuiniela != null) {
            if (listenersQuiniela.contains(listener)) {
                listenersQuiniela.remove(listener);
            }
        }
    }

    /**
     * Called synchronously from loadQuinielaData, on the caller's thread, before any reader is
     * created.
     */
    private void responseNotConnectionRemoteQuiniela() {
        if (listenersQuiniela != null) {
            for (int i = 0; i < listenersQuiniela.size(); i++) {
                listenersQuiniela.get(i).onFailureNotConnectionRemoteQuiniela();
            }
        }
    }

    /**
     * Unlike the other add methods, this keeps existing entries and skips an instance that is
     * already present, so several listeners can receive playing updates at once.
     */
    public void addPlayingListener(RemotePlayingGamesDAOListener listener) {
        if (listenersPlaying != null) {
            if (!listenersPlaying.contains(listener)) {
                listenersPlaying.add(listener);
            }
        }
    }

    public void removePlayingListener(RemotePlayingGamesDAOListener listener) {
        if (listenersPlaying != null) {
            if (listenersPlaying.contains(listener)) {
                listenersPlaying.remove(listener);
            }
        }
    }

    private void responseNotConnectionRemotePlaying() {
        if (listenersPlaying != null) {
            for (int i = 0; i < listenersPlaying.size(); i++) {
                listenersPlaying.get(i).onFailureNotConnectionRemotePlaying();
            }
        }
    }

    public void loadResultRemoteData(final String inputUrl) {
        if (Reachability.isOnline(mContext)) {
            String url = inputUrl;
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = String.format("%s%s",
                        RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig()
                                .getPrefixUrl("dataURLPrefix"), url);
            }
            // This object is passed as the callback, so the outcome returns through
            // onSuccessfulHomeResultsExecute or onFailureHomeResultsExecute.
            asynResultsReader = new AsyncHomeResultReader(this, mContext);
            asynResultsReader.execute(url);
        } else {
            responseNotConnectionRemoteResult(inputUrl);
        }
    }

    /**
     * Resolves the URL the same way loadResultRemoteData does, but the quiniela callbacks carry no
     * URL, so listeners cannot tell which request a result belongs to.
     */
    public void loadQuinielaData(final String inputUrl) {
        if (Reachability.isOnline(mContext)) {
            String url = inputUrl;
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = String.format("%s%s",
                        RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig()
                                .getPrefixUrl("dataURLPrefix"), url);
            }
            asynQuinielaReader = new AsyncQuinielaReader(this, mContext);
            asynQuinielaReader.execute(url);
        } else {
            responseNotConnectionRemoteQuiniela();
        }
    }

    /**
     * Resolves the URL the same way and delivers the outcome to every playing listener currently
     * registered.
     */
    public void loadPlayingData(final String inputUrl) {
        if (Reachability.isOnline(mContext)) {
            String url = inputUrl;
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = String.format("%s%s",
                        RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig()
                                .getPrefixUrl("dataURLPrefix"), url);
            }
            asynPlayingReader = new AsyncPlayingReader(this, mContext);
            asynPlayingReader.execute(url);
        } else {
            responseNotConnectionRemotePlaying();
        }
    }

    /**
     * Passes the parsed block and the URL on to each results listener registered when the reader
     * finishes; if the list is empty, the result is dropped.
     */
    @Override
    public void onSuccessfulHomeResultsExecute(BlockResults blockResult, String url) {
        if (listenersResults != null) {
            for (int i = 0; i < listenersResults.size(); i++) {
                listenersResults.get(i).onSuccessRemoteResults(blockResult, url);
            }
        }
    }

    /**
     * Reports a failed download, as opposed to the no-connection case, along with the URL that was
     * requested.
     */
    @Override
    public void onFailureHomeResultsExecute(String url) {
        if (listenersResults != null) {
            for (int i = 0; i < listenersResults.size(); i++) {
                listenersResults.get(i).onFailureRemoteResults(url);
            }
        }
    }

    /**
     * Passes the parsed quiniela on to the single registered quiniela listener, if there is one.
     */
    @Override
    public void onSuccessfulQuinielaExecute(Quiniela quiniela) {
        if (listenersQuiniela != null) {
            for (int i = 0; i < listenersQuiniela.size(); i++) {
                listenersQuiniela.get(i).onSuccessRemoteQuiniela(quiniela);
            }
        }
    }

    @Override
    public void onFailureQuinielaExecute() {
        if (listenersQuiniela != null) {
            for (int i = 0; i < listenersQuiniela.size(); i++) {
                listenersQuiniela.get(i).onFailureRemoteQuiniela();
            }
        }
    }

    /**
     * Sends the same block to every playing listener in the order they were added.
     */
    @Override
    public void onSuccessfulPlayingExecute(BlockResults block) {
        if (listenersPlaying != null) {
            for (int i = 0; i < listenersPlaying.size(); i++) {
                listenersPlaying.get(i).onSuccessRemotePlaying(block);
            }
        }
    }

    @Override
    public void onFailurePlayingExecute() {
        if (listenersPlaying != null) {
            for (int i = 0; i < listenersPlaying.size(); i++) {
                listenersPlaying.get(i).onFailureRemotePlaying();
            }
        }
    }

    /**
     * Registered through addListener and removeListener; no method here calls any of its
     * callbacks.
     */
    public interface RemoteResultsDAOListener {
        void onSuccessRemoteconfig(ArrayList<SportResultItem> newItems);
        void onFailureRemoteconfig();
        void onFailureNotConnectionRemoteconfig();
    }

    /**
     * Each request ends in exactly one of these three callbacks per registered listener: success,
     * failed download, or no connection.
     */
    public interface RemoteResultsNewsDAOListener {
        void onSuccessRemoteResults(BlockResults blockResult, String url);
        void onFailureRemoteResults(String url);
        void onFailureNotConnectionRemoteResults(String url);
    }

    public interface RemoteQuinielaNewsDAOListener {
        void onSuccessRemoteQuiniela(Quiniela result);
        void onFailureRemoteQuiniela();
        void onFailureNotConnectionRemoteQuiniela();
    }

    /**
     * Any number of implementations may be registered at once through addPlayingListener.
     */
    public interface RemotePlayingGamesDAOListener {
        void onSuccessRemotePlaying(BlockResults block);
        void onFailureRemotePlaying();
        void onFailureNotConnectionRemotePlaying();
    }
}
