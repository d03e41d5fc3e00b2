/*
 * Carries nullable time, playerIn and playerOut strings, all defaulting to null.
 */
package app.model.match

data class DasValueBO(
    val time : String? = null,
    val playerIn : String? = null,
    val playerOut: String? = null
)
