package androidx.concurrent.futures;

/** Stand-in for an R8-outlined string helper that the shipped build placed in this package. */
public final class b_2 {
    private b_2() {
    }

    /** Appends text to sb and returns the whole text. */
    public static String i(StringBuilder sb, String text) {
        sb.append(text);
        return sb.toString();
    }

    /** The drawable of a basketball live-text icon, or -1: no icon has artwork of its own. */
    public static int b(app.sports.model.StatIcon icon) {
        return -1;
    }

    /** The text that stands for a basketball live-text icon (the points of a shot), or -1. */
    public static int c(app.sports.model.StatIcon icon) {
        switch (icon) {
            case POINT_1_ICON_ID:
                return es.eltavia.prisacom.as.R.string.bradato_basket_points_1;
            case POINTS_2_ICON_ID:
                return es.eltavia.prisacom.as.R.string.bradato_basket_points_2;
            case POINTS_3_ICON_ID:
                return es.eltavia.prisacom.as.R.string.bradato_basket_points_3;
            default:
                return -1;
        }
    }
}
