/*
 * Carries two optional strings, value and valueAux, both null unless set.
 */
package app.model.match

data class OnLiveValuesAttributesValueBO(
    val value : String? = null,
    val valueAux : String? = null
)
