/*
 * Wraps a mutable list of news notifications: the getter returns the live list and add appends to
 * it, in insertion order.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;

public class NotificationNewsBloq {

	private ArrayList<NotificationNews> notis = new ArrayList<NotificationNews>();

	/**
	 * @return the notis
	 */
	public ArrayList<NotificationNews> getNotis() {
		return notis;
	}

	/**
	 * @param notis the notis to set
	 */
	public void setNotis(ArrayList<NotificationNews> notis) {
		this.notis = notis;
	}

	public void add(NotificationNews readNewNotif) {
		notis.add(readNewNotif);	
	}
}
