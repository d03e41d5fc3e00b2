/*
 * Holds an optional list of DasValueBO entries under swap, null by default.
 */
package app.model.match

data class DasBO(
    val swap : List<DasValueBO>? = null
)
