/*
 * Holds one optional id string, which defaults to null when omitted.
 */
package app.sport.model

data class CurrentMatchRegularPlayersAttributesBO(
    val id: String? = null
)
