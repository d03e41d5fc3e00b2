package es.eltavia.prisacom.as.utils;

import java.util.Comparator;

/**
 * Orders a team's competitions by name, ignoring case.
 */
public class TeamPalmaresComparator implements Comparator<String> {

	@Override
	public int compare(String lhs, String rhs) {
		return lhs.compareToIgnoreCase(rhs);
	}
}
