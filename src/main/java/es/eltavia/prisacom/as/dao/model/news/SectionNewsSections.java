package es.eltavia.prisacom.as.dao.model.news;

import es.eltavia.prisacom.as.dao.model.home.Item;

import java.util.ArrayList;

/**
 * Noticias de una sección (lista sin bloques).
 */
public class SectionNewsSections extends SectionNews {

	private int numItems;
	private ArrayList<Item> items = new ArrayList<Item>();

	public int getNumItems() {
		return numItems;
	}

	public void setNumItems(int numItems) {
		this.numItems = numItems;
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	/** Añade la noticia y cuenta una más. */
	public void addItem(Item item) {
		items.add(item);
		numItems++;
	}

	/** @return la noticia en esa posición, o null fuera de la lista */
	public Item getItem(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}
}
