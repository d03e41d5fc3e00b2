/*
 * Ties each stat event kind to the icon identifier string kept in iconId, which a view can use to
 * pick its icon.
 */
package app.sports.model

enum class StatIcon(val iconId: String) {
    GOAL_ICON_ID("as-icon-futbol-b"),
    CHANGE_ICON_ID("as-icon-cambio"),
    REFEREE_ICON_ID("as-icon-arbitro"),
    YELLOW_CARD_ICON_ID("as-icon-tarjeta-amarilla"),
    RED_CARD_ICON_ID("as-icon-tarjeta-roja"),

    POINT_1_ICON_ID("tiro1"),
    POINTS_2_ICON_ID("tiro2"),
    POINTS_3_ICON_ID("tiro3"),
    BREAKTIME_ICON_ID("tiempo"),
    DEAD_TIME_ICON_ID("as-icon-reloj"),
    TRIPLE_ICON_ID("as-icon-triple"),

    HIGHLIGHT_ICON_ID("as-icon-estrella"),
    STATISTICS_DETAIL_ICON_ID("as-icons-estadisticas"),

    /**
     * UNKNOWN is the only constant whose iconId is an empty string.
     */
    UNKNOWN("")
}
