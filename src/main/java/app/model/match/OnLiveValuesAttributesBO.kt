/*
 * Pairs a nullable list of value entries with an untyped entBO field, both null by default.
 */
package app.model.match

data class OnLiveValuesAttributesBO(
    val onLiveValues : List<OnLiveValuesAttributesValueBO>? = null,
    val entBO : Any? = null
)
