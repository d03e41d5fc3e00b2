package es.eltavia.prisacom.as.dao.model.result;

import java.io.Serializable;

/**
 * Resultado de un evento deportivo: su estado.
 */
public class ResultItem implements Serializable {
	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
