/*
 * Wraps a mutable list of sports notification items that ConfigAlert searches in list order; add
 * appends and the getter returns the live list.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;

public class NotificationSportsBloq {

	private ArrayList<NotificationSportItem> items = new ArrayList<NotificationSportItem>();

	/**
	 * @return the items
	 */
	public ArrayList<NotificationSportItem> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(ArrayList<NotificationSportItem> items) {
		this.items = items;
	}

   
	public void add(NotificationSportItem readSportNotif) {
		items.add(readSportNotif);
	}
}
