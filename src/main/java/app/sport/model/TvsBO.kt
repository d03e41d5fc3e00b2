/*
 * Wraps an optional TveBO that defaults to null, so TvsBO() builds an instance with no value.
 */
package app.sport.model

data class TvsBO(
    val tvs: TveBO? = null,
)
