package app.sports.model

/**
 * The kind of a news item related to a match; the detail's live tabs are keyed by its ordinal
 * (1 the preview, 2 the live text, 3 the chronicle), NONE being no relation.
 */
enum class RelatedNewsType { NONE, PRE, LIVE, POST }
