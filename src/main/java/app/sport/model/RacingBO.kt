/*
 * Plain value holder of three nullable strings: venue, image and name.
 */
package app.sport.model

data class RacingBO(
    val venue: String?,
    val image: String?,
    val name: String?
)
