package app.sports.model

/**
 * The kind of a cover asset, matched case-insensitively by name against the CMS's additional
 * property "type". CoverMapper reads them by position: UNKNOWN, the fifth, is the fallback and
 * HIGHLIGHTED, the seventh, replaces a matched type when the asset is highlighted; from UNKNOWN on
 * the asset's subtype picks its show format.
 */
enum class CoverContentType {
    EN_DIRECTO,
    NOTICIA,
    ALBUM,
    OPINION,
    UNKNOWN,
    VIDEO,
    HIGHLIGHTED
}
