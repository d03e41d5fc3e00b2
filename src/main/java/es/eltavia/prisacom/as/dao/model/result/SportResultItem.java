package es.eltavia.prisacom.as.dao.model.result;

/**
 * Resultado de un deporte que reciben los oyentes de resultados.
 */
public class SportResultItem {
}
