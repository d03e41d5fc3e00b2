/*
 * Pairs a card type with its total; both values are nullable.
 */
package app.sport.model

data class CardBO(
    val type: String?,
    val total: Int?
)
