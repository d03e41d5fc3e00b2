package app.article

/**
 * The kind of a chronicle table row. ChronicleTableAdapter uses the ordinal as the view type and
 * maps ordinals 0 to 9 to its holders in this order.
 */
enum class ChronicleRowType {
    SEPARATOR,
    TEAMHEADER_TITLE,
    PLAYER_INFO,
    SEPARATOR_TITLE,
    SWITCHES_DESCRIPTION,
    GOALS_DESCRIPTION,
    CARDS_DESCRIPTION,
    RANKING_HEADER,
    RANKING_TEAM,
    RANKING_SEPARATOR
}
