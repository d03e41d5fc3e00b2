package es.eltavia.prisacom.as.utils.comparator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders the tab titles of a match: summary, live, statistics, line-ups, ratings, classification;
 * titles it does not know go last. While the match is being played (its status label says so),
 * the live tab comes first.
 */
public class MatchComparator implements Comparator<String> {
    private static final List<String> ORDER = Arrays.asList("resumen", "en directo", "estadísticas", "estadísticas jugadores", "plantilla", "las picas de as", "clasificacion");
    private final boolean live;

    public MatchComparator(String status) {
        String s = status == null ? "" : status.toLowerCase();
        this.live = s.contains("juego") || s.contains("directo");
    }

    @Override
    public int compare(String lhs, String rhs) {
        return rank(lhs) - rank(rhs);
    }

    private int rank(String title) {
        String t = title.toLowerCase();
        if (live && t.equals("en directo")) {
            return -1;
        }
        int index = ORDER.indexOf(t);
        return index < 0 ? ORDER.size() : index;
    }
}
