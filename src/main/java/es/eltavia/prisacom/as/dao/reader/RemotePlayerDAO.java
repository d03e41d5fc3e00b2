/*
 * Shared loader of a player's card: callers register listeners, loadPlayer starts a background
 * player JSON task for a URL, and this object, acting as that task's listener, relays success with
 * the parsed player or failure to every registered listener. The first context given to
 * getInstance is kept for every later load.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import java.util.ArrayList;

import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.reader.async.AsyncLoadPlayerJSON;

/**
 * Carga la ficha de un jugador y avisa a sus listeners.
 */
public class RemotePlayerDAO implements AsyncLoadPlayerJSON.AsyncLoadPlayerJSONListener {

	private static RemotePlayerDAO sInstance = null;
	private Context mContext;
	private ArrayList<RemotePlayerDAOListener> listeners = new ArrayList<RemotePlayerDAOListener>();

	public interface RemotePlayerDAOListener {
		void onSuccessPlayerRemoteconfig(Player player);

		void onFailurePlayerRemoteconfig();
	}

	public static RemotePlayerDAO getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new RemotePlayerDAO();
			sInstance.mContext = ctx;
		}
		return sInstance;
	}

	/**
	 * A listener already registered is not added again, so none hears a result twice.
	 */
	public void addListener(RemotePlayerDAOListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void removeListener(RemotePlayerDAOListener l) {
		listeners.remove(l);
	}

	public void loadPlayer(String url) {
		new AsyncLoadPlayerJSON(this, mContext).execute(url);
	}

	@Override
	public void onSuccessfulExecute(Player player) {
		// Walks a copy so a listener may register or unregister listeners from inside its
		// callback.
		for (RemotePlayerDAOListener l : new ArrayList<RemotePlayerDAOListener>(listeners)) {
			l.onSuccessPlayerRemoteconfig(player);
		}
	}

	@Override
	public void onFailureExecute() {
		for (RemotePlayerDAOListener l : new ArrayList<RemotePlayerDAOListener>(listeners)) {
			l.onFailurePlayerRemoteconfig();
		}
	}
}
