/*
 * A titled feed URL from an item's feeds; both fields nullable.
 */
package es.braratra.commonremoteconfig.dto

data class FeedDTO(
    val title: String? = null,
    val url: String? = null,
)
