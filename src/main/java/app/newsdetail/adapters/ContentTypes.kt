package app.newsdetail.adapters

/**
 * The header rows' kinds by the viewType of their HeaderItem; any other viewType is an empty row.
 */
enum class ContentTypes(val type: Int) {
    TITTLE(1),
    IMAGE(2),
    AUDIO(3),
    VIDEO(4),
    AUTHOR(5),
    HEADER_SUBTITLE(6),
    HEADER_OPINION(7),
    VIEW(8),
    POSITION(9),
    SOCCER_SCOREBOARD(10),
    TAB(11),
    BASKET(12),
    TENNIS_SCOREBOARD(13),
    EMPTY_TABOOLA(0)
}
