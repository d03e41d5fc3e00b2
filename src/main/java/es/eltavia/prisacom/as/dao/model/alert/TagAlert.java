package es.eltavia.prisacom.as.dao.model.alert;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tipo de alerta de una entidad con los tags de notificación que activa.
 */
public class TagAlert implements Serializable {

	private String name;
	private ArrayList<String> tags = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void addTag(String tag) {
		tags.add(tag);
	}
}
