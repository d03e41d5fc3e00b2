package es.eltavia.prisacom.as.utils.comparator;

import es.eltavia.prisacom.as.dao.model.calendar.Grupo;

import java.util.Comparator;

/**
 * Orders the groups of a phase by name (A, B, C...); groups without a name go first.
 */
public class GroupComparator implements Comparator<Grupo> {

	@Override
	public int compare(Grupo lhs, Grupo rhs) {
		String l = lhs.getName() == null ? "" : lhs.getName();
		String r = rhs.getName() == null ? "" : rhs.getName();
		return l.compareToIgnoreCase(r);
	}
}
