/*
 * Names an alert entity and its alert tags. Tags are appended through addTag or the live list.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Entidad (equipo, competición...) con los tags de sus alertas.
 */
public class Entidad implements Serializable {

	private String name;
	private ArrayList<TagAlert> tags = new ArrayList<TagAlert>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the live list, so changes made by a caller show up in this entity.
	 */
	public ArrayList<TagAlert> getTags() {
		return tags;
	}

	/**
	 * Appends without any duplicate check.
	 */
	public void addTag(TagAlert tag) {
		tags.add(tag);
	}
}
