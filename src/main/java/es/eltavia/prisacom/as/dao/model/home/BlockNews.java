package es.eltavia.prisacom.as.dao.model.home;

import java.util.ArrayList;

/**
 * Bloque de noticias de la portada.
 */
public class BlockNews extends Block {

	private ArrayList<Item> items = new ArrayList<Item>();

	public ArrayList<Item> getItems() {
		return items;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	/** @return la noticia en esa posición, o null fuera de la lista */
	public Item getItem(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	@Override
	public int getNumItems() {
		return items.size();
	}
}
