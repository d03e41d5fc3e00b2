package es.eltavia.prisacom.as.dao.model.alert;

import java.util.ArrayList;

/**
 * Equipo con alertas: su nombre, el nombre del recurso de su escudo y sus alertas activas.
 */
public class TeamAlert {

	private final String name;
	private final String shield;
	private ArrayList<String> alerts = new ArrayList<String>();

	public TeamAlert(String name, String shield) {
		this.name = name;
		this.shield = shield;
	}

	public String getName() {
		return name;
	}

	public void setAlerts(ArrayList<String> alerts) {
		this.alerts = alerts;
	}
}
