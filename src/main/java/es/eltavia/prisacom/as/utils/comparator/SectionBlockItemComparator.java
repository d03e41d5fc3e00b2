package es.eltavia.prisacom.as.utils.comparator;

import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;

import java.util.Comparator;

/**
 * Ordena los bloques de una pestaña por su posición.
 */
public class SectionBlockItemComparator implements Comparator<SectionBlockItem> {

	@Override
	public int compare(SectionBlockItem a, SectionBlockItem b) {
		return Integer.compare(a.getPosition(), b.getPosition());
	}
}
