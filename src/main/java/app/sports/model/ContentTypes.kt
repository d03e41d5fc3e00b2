package app.sports.model

/**
 * The show format of a cover asset (its layout), by position as CoverMapper picks it; the ordinal
 * is the Int kept in CoverAssetElementBO.showFormat.
 */
enum class ContentTypes {
    LIVE,
    VIDEO,
    GALLERY,
    OPINION,
    NEWS,
    HIGHLIGHTED_NEWS,
    HIGHLIGHTED_OPINION,
    HIGHLIGHTED_VIDEO,
    HIGHLIGHTED_LIVE,
    HIGHLIGHTED_GALLERY
}
