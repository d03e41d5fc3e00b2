package es.eltavia.prisacom.as.dao.model.general;

import java.io.Serializable;

/**
 * An entry of the TV section's channel picker.
 */
public class EndPointItem implements Serializable {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
