/*
 * Plain holder for a news alert: id, name, notification tag and mandatory flag.
 */
package es.eltavia.prisacom.as.dao.model.alert;

/**
 * Alerta informativa: su tag de notificación y si es obligatoria.
 */
public class NotificationNews {

	private String id;
	private String name;
	private String tag;
	private boolean mandatory;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean getMandatory() {
		return mandatory;
	}

	/**
	 * Takes a Boolean so a missing value can be passed: null is stored as false.
	 */
	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory != null && mandatory;
	}
}
