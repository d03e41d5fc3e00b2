package es.eltavia.prisacom.as.utils;

/**
 * Claves compartidas.
 */
public class Defines {

	/** Clave de preferencias del tag de alertas que da el servidor. */
	public static final String NOTIFICATIONS_TAG_FROM_SERVER = "notificationsTagFromServer";

	/** Unidad de negocio de los vídeos con bloqueo geográfico. */
	public static final String GEOBLOCK_BU = "geoblock";
}
