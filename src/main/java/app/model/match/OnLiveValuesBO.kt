/*
 * Bundles optional attrs with nullable nom and json strings, and every field defaults to null.
 */
package app.model.match

data class OnLiveValuesBO(
    val attrs : OnLiveValuesAttributesBO? = null,
    val nom : String? = null,
    val json: String? = null
)
