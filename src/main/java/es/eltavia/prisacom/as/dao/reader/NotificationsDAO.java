/*
 * Keeps push alert subscriptions in step between PushManager's tag set and local flags in the
 * ASPreferences shared preferences, and works out counts and icons for alert screens from those
 * flags. activeAlert writes a tag both remotely and locally, and the status and count methods read
 * the boolean flags back. activeAgrupacion keeps group counters under "Agrupacion_" keys and an
 * "&&"-separated list of entity names under "Entidades"; getNumAgrupacionActive and getActiveTeams
 * read them. getInstance must run first to set up the preferences, a shared editor and the
 * listener list.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.urbanairship.push.PushManager;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.alert.Agrupacion;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionComplex;
import es.eltavia.prisacom.as.dao.model.alert.AgrupacionSimple;
import es.eltavia.prisacom.as.dao.model.alert.Entidad;
import es.eltavia.prisacom.as.dao.model.alert.TagAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class NotificationsDAO {
	private static final String TAG = "NOTIFICATIONSDAO";

	// Singleton
	private static NotificationsDAO sInstance = null;

	private Context mContext;
	private SharedPreferences sp;

	private static final String SEPARATOR="&&";
	
	/**
	 * One editor is created in getInstance and reused by every write, and each write path commits
	 * it.
	 */
	private SharedPreferences.Editor editor;

	public interface NotificationsDAOListener {
		public void onSuccessNotification();

		public void onFailureNotification();

		public void onFailureNotConnectionNotification();
	}

	private ArrayList<NotificationsDAOListener> listeners;

	/**
	 * Singleton pattern to get the unique instance
	 * 
	 * @param ctx
	 *            <code>Application context</code>
	 * @return NotificationsDAO <code>singleton instance</code>
	 */
	public static NotificationsDAO getInstance(final Context ctx) {
		if (sInstance == null) {
			sInstance = new NotificationsDAO();
			sInstance.mContext = ctx;
			sInstance.sp = sInstance.mContext.getSharedPreferences(
					"ASPreferences", Context.MODE_PRIVATE);
			sInstance.editor = sInstance.sp.edit();
			sInstance.listeners = new ArrayList<NotificationsDAOListener>();
		}
		return sInstance;
	}

	/**
	 * Add a listener to the DAO
	 * 
	 * @param listener
	 */
	public void addListener(NotificationsDAOListener listener) {
		if (listeners != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Remove a listener to the DAO
	 * 
	 * @param listener
	 */
	public void removeListener(NotificationsDAOListener listener) {
		if (listeners != null) {
			if (sInstance.listeners.contains(listener)) {
				sInstance.listeners.remove(listener);
			}
		}
	}

	/**
	 * Informs listeners about a notification failure
	 */
	private void responseFailureRemoteConfig() {
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureNotification();
			}
		}
	}

	private void responseNotConnection() {
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onFailureNotConnectionNotification();
			}
		}
	}

	public void activeAlert(ArrayList<String> tags, boolean direction) {
		for (String tag : tags) {
			activeAlert(tag, direction);
		}
	}

	/**
	 * Activa o desactiva las notificaciones para un tema determinado, en
	 * remoto y en local
	 * 
	 * @param tag
	 * @param active
	 */
	public void activeAlert(String tag, boolean active) {
		activeAlertRemote(tag, active);
		activeAlertLocal(tag, active);
	}

	public void activeAlertRemote(String tag, boolean active) {
		Set<String> currentTags = PushManager.shared().getTags();
		if (active) {
			// The tag set is sent back only when it changes, so activating a present tag or
			// removing an absent one makes no remote call.
			if (!currentTags.contains(tag)) {
				Log.d(TAG, "activeAlertRemote to true: " + tag);
				currentTags.add(tag);
				PushManager.shared().setTags(currentTags);
			}
		} else {
			if(currentTags.contains(tag)) {
				Log.d(TAG, "activeAlertRemote to false: " + tag);
				currentTags.remove(tag);
				PushManager.shared().setTags(currentTags);
			}
		}
	}
	
	public void activeAlertLocal(String tag, boolean active){
		// Stores the flag under the tag itself, so isActiveAlert(tag) reads it back; tags never
		// written read as false.
		sInstance.editor.putBoolean(tag, active);
		sInstance.editor.commit();
		Log.d(TAG, "activeAlertLocal: " + tag +" :: "+active);
	}

	public boolean isActiveAlert(String tag) {
		return sp.getBoolean(tag, false);
	}
	
	public int getActiveAlert(String tag) {
		return sp.getInt(tag, 0);
	}

	public int getNormalizeIcon(String name) {
		// Names are matched ignoring case, so "GOL" gives the goals icon; an unknown name returns
		// 0 rather than a drawable.
		if (name.equalsIgnoreCase("iniciofin")) {
			return R.drawable.alertas_icn_inicio;
		} else if (name.equalsIgnoreCase("tarjetas")) {
			return R.drawable.alertas_icn_tarjetas;
		} else if (name.equalsIgnoreCase("gol")) {
			return R.drawable.alertas_icn_goles;
		}  else if (name.equalsIgnoreCase("cambio")) {
			return R.drawable.alertas_icn_cambios;
		}else if (name.equalsIgnoreCase("videogoles")) {
			return R.drawable.alertas_icn_videogoles;
		}
		return 0;
	}

	public int getStatusIcon(Entidad entidad) {
		int num = 0;
		// Only the first key of each TagAlert is checked. With three tags and one active the
		// result is campanasmall2. An entity with no tags gives num 0 and so campanasmall1,
		// because the zero test comes first.
		for(TagAlert tag:entidad.getTags()){
			if(isActiveAlert(tag.getTags().get(0)))
				num++;
		}
		if (num == 0)
			return R.drawable.alertas_icn_campanasmall1;
		else if (num == entidad.getTags().size())
			return R.drawable.alertas_icn_campanasmall3;
		else
			return R.drawable.alertas_icn_campanasmall2;
	}
	
	public int getStatusIcon(String name, ArrayList<TagAlert> tags) {
		int num = 0;
		for(TagAlert tag:tags){
			// Keys are built as ALL_ plus the name, an underscore and the tag name: name Liga with
			// tag gol checks ALL_Liga_gol.
			if(isActiveAlert("ALL_"+name+"_"+tag.getName()))
				num++;
		}
		if (num == 0)
			return R.drawable.alertas_icn_campanasmall1;
		else if (num == tags.size())
			return R.drawable.alertas_icn_campanasmall3;
		else
			return R.drawable.alertas_icn_campanasmall2;
	}

	public int getNumTagsActive(Entidad entidad) {
		int num = 0;
		for(TagAlert tagAlerts:entidad.getTags()){
			if(isActiveAlert(tagAlerts.getTags().get(0))){
				num++;
			}
		}
		return num;
	}
	
	public int getNumAgrupacionActive(Agrupacion agrupacion) {
		int num = 0;
		// A simple group reads its stored counter, which is 0 when absent. Any other Agrupacion is
		// cast to AgrupacionComplex, and its children are summed recursively.
		if(agrupacion instanceof AgrupacionSimple){
			num = getActiveAlert("Agrupacion_"+agrupacion.getName());
		}else{
			for(Agrupacion agrup:((AgrupacionComplex)agrupacion).getAgrupaciones()){
				num+=getNumAgrupacionActive(agrup);
			}
		}
		return num;
	}

	public void activeAgrupacion(String nameEntidad, String nameAgrupacion, int sum) {
		String tag = "Agrupacion_"+nameAgrupacion;
		// The counter is adjusted by sum, which may be negative: a stored 2 with sum -1 becomes 1,
		// and a missing key starts at sum.
		if(sp.contains(tag)){
			int num = sInstance.sp.getInt(tag, 0);
			sInstance.editor.putInt(tag, num+sum);
			Log.d(TAG, "activeAlert: " + tag +" :: "+(num+sum));
		}else{
			sInstance.editor.putInt(tag, sum);
			Log.d(TAG, "activeAlert: " + tag +" :: "+sum);
		}
		
		if(sp.contains("Entidades")){
			String ent = sInstance.sp.getString("Entidades", "");
			// A positive sum appends the name even if it is already listed, so "A&&" becomes
			// "A&&A&&". Zero or a negative sum drops every copy, so removing A from "A&&B&&"
			// leaves "B&&".
			if(sum>0){
				sInstance.editor.putString("Entidades", ent+nameEntidad+SEPARATOR);
			}else{
				StringBuilder kept = new StringBuilder();
				for (String e : ent.split(SEPARATOR)) {
					if (e.length() > 0 && !e.equals(nameEntidad)) {
						kept.append(e).append(SEPARATOR);
					}
				}
				sInstance.editor.putString("Entidades", kept.toString());
			}
		}else{
			// With no stored list and a sum of zero or less, the entity list stays unwritten.
			if(sum>0){
				sInstance.editor.putString("Entidades", nameEntidad+SEPARATOR);
			}
		}
		
		// A single commit saves both the counter and the entity list.
		sInstance.editor.commit();
	}
	
	public ArrayList<String> getActiveTeams() {
		// Returns null when no entity list has ever been written. split drops trailing empty
		// strings, so "A&&B&&" gives [A, B].
		ArrayList<String> list = null;
		if(sp.contains("Entidades")){
			String ent = sInstance.sp.getString("Entidades", "");
			return new ArrayList<String>(Arrays.asList(ent.split(SEPARATOR)));
		}
		return list;
	}

}
