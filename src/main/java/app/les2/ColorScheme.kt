package app.les2

/**
 * The colour set of the LES views: a config's explicit scheme, else the one its region or mode picks.
 */
enum class ColorScheme {
    AS,
    CINCO_DIAS,
    SPORT,
    SER,
    DAY
}
