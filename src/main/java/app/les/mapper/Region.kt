package app.les.mapper

/**
 * The visual variant of the live-text (LES) views: fonts, colours and icons follow it. The LES
 * view's mode attribute holds its ordinal.
 */
enum class Region {
    GENERIC,
    AS,
    PAIS,
    SER,
    CINCO_DIAS,
    SPORT
}
