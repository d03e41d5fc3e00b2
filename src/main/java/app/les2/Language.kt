package app.les2

/**
 * The edition language of the LES views: EN picks the English strings, any other the Spanish ones.
 */
enum class Language {
    ES,
    EN
}
