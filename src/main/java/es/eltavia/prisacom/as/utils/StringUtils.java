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

	/**
	 * Texto normalizado para estadisticas: en minusculas, sin acentos y sin espacios segun se pida.
	 *
	 * @return null si el texto es null
	 */
	public static String getNormalizeText(String text, boolean toLowerCase, boolean keepAccents, boolean keepSpaces) {
		if (text == null) {
			return null;
		}
		String result = text.trim();
		if (toLowerCase) {
			result = result.toLowerCase(java.util.Locale.ROOT);
		}
		if (!keepAccents) {
			result = removeAccents(result);
		}
		if (!keepSpaces) {
			result = result.replaceAll("\\s+", "");
		}
		return result;
	}

	/** En minusculas, sin acentos y con sus espacios. */
	public static String getNormalizeText(String text) {
		return getNormalizeText(text, true, false, true);
	}

	/** Quita los acentos y diacriticos (la ñ pasa a n). */
	public static String removeAccents(String text) {
		if (text == null) {
			return null;
		}
		return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/**
	 * El texto entre start y el siguiente end (o hasta el final si no hay end).
	 *
	 * @return null si no contiene start o no queda nada entre ambos
	 */
	public static String betwwen2(String text, String start, String end) {
		if (text == null || start == null) {
			return null;
		}
		int from = text.indexOf(start);
		if (from < 0) {
			return null;
		}
		from += start.length();
		int to = end == null ? -1 : text.indexOf(end, from);
		String result = to < 0 ? text.substring(from) : text.substring(from, to);
		return result.isEmpty() ? null : result;
	}

	/** La primera letra en mayuscula; el resto igual. */
	public static String toCapitalizeSentence(String text) {
		if (text == null || text.isEmpty()) {
			return text;
		}
		return text.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + text.substring(1);
	}
}
