package es.eltavia.prisacom.as.dao.reader.parser;

import org.json.JSONException;

import es.eltavia.prisacom.as.dao.model.calendar.Fase;

/**
 * Parser de los resultados de la jornada en curso (el carrusel): una fase con los partidos de la
 * jornada de cada grupo (el formato de ParseJSONCalendar).
 */
public class ParseJSONCarrusel {

	public Fase parsePlistCarrusel(String strFileContents) throws JSONException {
		return new ParseJSONCalendar().parseFase(strFileContents);
	}
}
