/*
 * Pairs an optional image string with an optional name. Either may be null, and equality compares
 * both.
 */
package app.sport.model

data class RouteBO(
    val image: String?,
    val name: String?
)
