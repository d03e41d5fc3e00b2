package es.eltavia.prisacom.as.utils;

/**
 * Utilidades de texto.
 */
public class StringUtils {

	/**
	 * Nombre de fichero a partir de una url o nombre: cada carácter que no sea letra, número, punto,
	 * guion o guion bajo pasa a ser guion bajo.
	 *
	 * @return null si el nombre es null o queda vacío
	 */
	public static String cleanUrlFileName(String name) {
		if (name == null) {
			return null;
		}
		String clean = name.replaceAll("[^A-Za-z0-9._-]", "_");
		return clean.isEmpty() ? null : clean;
	}
}
