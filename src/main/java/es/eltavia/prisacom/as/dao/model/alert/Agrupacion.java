package es.eltavia.prisacom.as.dao.model.alert;

import java.io.Serializable;

/**
 * Agrupación de alertas deportivas: simple (con entidades) o compleja (con otras agrupaciones).
 * Viaja en los extras de los intents de las pantallas de alertas.
 */
public abstract class Agrupacion implements Serializable {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
