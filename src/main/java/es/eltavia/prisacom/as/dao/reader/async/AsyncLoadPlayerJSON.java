package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.general.ConfigSettings;
import es.eltavia.prisacom.as.dao.model.player.Player;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONPlayer;
import es.eltavia.prisacom.as.utils.Reachability;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

/**
 * Clase para cargar la información de jugador desde Internet
 */
public class AsyncLoadPlayerJSON extends AsyncTask<String, Void, Player> {

	/**
	 * Interface para implementar los métodos de ejecución correcta o fallida
	 *
	 */
	public interface AsyncLoadPlayerJSONListener {
		/**
		 * Método llamado para el caso de fallo en la descarga
		 */
		public void onFailureExecute();
		
		/**
		 * Método llamado cuando el resultado es exitoso. 
		 * 
		 * @param player Objeto de jugador parseado y recuperado a través de la descarga de información
		 */
		public void onSuccessfulExecute(Player player);
	}

	/**
	 * Listener a notificar en caso de actualización correcta o fallida
	 */
	AsyncLoadPlayerJSONListener listener;
	
	/**
	 * Flag que indica si se ha producido un error o todo ha ido bien
	 */
	boolean error;
	
	/**
	 * Contexto de la aplicación
	 */
	Context appContext;

	/**
	 * Constructor e inicializador de la clase.
	 * 
	 * @param listener Listener a notificar cuando se lance el evento de descarga y parseo
	 * @param ctx Contexto de la aplicación
	 */
	public AsyncLoadPlayerJSON(AsyncLoadPlayerJSONListener listener, Context ctx) {
		// The listener may be null, in which case the result is computed but not reported.
		this.listener = listener;
		this.error = false;
		appContext = ctx;
	}

	/**
	 * Método que se ejecuta en background. En este caso se realiza la operación de descarga remota del fichero 
	 * y además se realiza el parsing del mismo, obteniendo el objeto de jugador correspondiente.
	 */
	@Override
	protected Player doInBackground(String... params) {
		this.error = false;
		Player currentPlayer = null;
		
		try {			
			// Without a connection the task fails at once and makes no download attempt.
			if (Reachability.isOnline(appContext)) {
				// 1.- Leemos el fichero remoto.
				String strFileContents;
				strFileContents = ReadRemote.readRemoteFile(params[0], true);
				// If the general settings or their config are missing, the resulting exception is
				// caught below and reported as a failure.
				ConfigSettings configSettings = RemoteDataDAO.getInstance(appContext).getGeneralSettings().getConfig();
				String urlPrefix = null;
				if (configSettings.getPrefixUrls() != null) {
					// urlPrefix stays null when there is no prefix map or no "imageURLPrefix"
					// entry, and the parser then receives null.
					urlPrefix = configSettings.getPrefixUrls().get("imageURLPrefix");				
				}
				
				// 2- Realizar la operación de parsing
				ParseJSONPlayer parseJSONPlayer = new ParseJSONPlayer();
				currentPlayer = parseJSONPlayer.parseJSONPlayer(strFileContents, urlPrefix);
				if (currentPlayer == null) {
					this.error = true;
				} 
			} else {
				this.error = true;
			}		
			
		} catch (IOException e) {
			// Both kinds of failure are logged at verbose level and turned into onFailureExecute.
			Log.v("Error parsing player", e.toString());
			this.error = true;
		} catch (Exception e) {
			Log.v("Error parsing player", e.toString());
			this.error = true;
		}	
		
		return currentPlayer;
	}

	/**
	 * Método que se realiza tras la finalización de la acción en background. Si todo ha ido correcto se notifica 
	 * al listener con el objeto player correspondiente al jugador parseado. En cambio, si se ha producido algún
	 * fallo se notifica al listener informando del error. 
	 */
	@Override
	protected void onPostExecute(Player result) {
		if (listener != null) {
			if (!this.error) {
				// result is non-null here, because a null player sets error.
				listener.onSuccessfulExecute(result);
			} else {
				listener.onFailureExecute();
			}
		}		
	}
}
