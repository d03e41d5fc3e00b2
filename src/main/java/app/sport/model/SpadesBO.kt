/*
 * Pairs local and visitor TeamSpades values; both are required and can never be null.
 */
package app.sport.model

data class SpadesBO(
    val local: TeamSpades,
    val visitor: TeamSpades,
)
