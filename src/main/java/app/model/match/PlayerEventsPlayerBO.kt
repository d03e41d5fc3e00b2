/*
 * Wraps an optional list of DasBO entries, null when not given.
 */
package app.model.match

data class PlayerEventsPlayerBO(
    val das : List<DasBO>? = null
)
