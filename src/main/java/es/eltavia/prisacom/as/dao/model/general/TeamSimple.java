package es.eltavia.prisacom.as.dao.model.general;

/**
 * Equipo de la configuración: nombre y nombres de sus recursos de escudo e icono de menú.
 */
public class TeamSimple {

	private final String name;
	private final String shield;
	private final String menuIcon;

	public TeamSimple(String name, String shield, String menuIcon) {
		this.name = name;
		this.shield = shield;
		this.menuIcon = menuIcon;
	}

	public String getName() {
		return name;
	}
}
