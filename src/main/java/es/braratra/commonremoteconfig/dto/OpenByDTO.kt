/*
 * The id and tab under an item's openBy; both nullable.
 */
package es.braratra.commonremoteconfig.dto

data class OpenByDTO(
    val id: String? = null,
    val tab: String? = null,
)
