package es.eltavia.prisacom.as.dao.reader.parser;

import org.json.JSONException;

import es.eltavia.prisacom.as.dao.model.calendar.Fase;

/**
 * Parser de la clasificacion de una competicion: una fase con la clasificacion de cada grupo y la
 * leyenda de sus zonas (el formato de ParseJSONCalendar).
 */
public class ParseJSONClasificacion {

	public Fase parsePlistClasificacion(String strFileContents) throws JSONException {
		return new ParseJSONCalendar().parseFase(strFileContents);
	}
}
