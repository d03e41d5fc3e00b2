/*
 * Serializable line-up entry. Its int id is the key GameSystem uses in addEvento and in its checks
 * to find this player's events.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;

/**
 * A player of a line-up.
 */
public class PlayerOnField implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**
	 * dorsal is an int that starts at 0, while height and age are kept as the Strings given, with
	 * no parsing or units.
	 */
	private int dorsal;
	private String urlPhoto;
	private String puesto;
	private String height;
	private String age;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDorsal() {
		return dorsal;
	}

	public void setDorsal(int dorsal) {
		this.dorsal = dorsal;
	}

	public String getUrlPhoto() {
		return urlPhoto;
	}

	public void setUrlPhoto(String urlPhoto) {
		this.urlPhoto = urlPhoto;
	}

	public String getPuesto() {
		return puesto;
	}

	public void setPuesto(String puesto) {
		this.puesto = puesto;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}
}
