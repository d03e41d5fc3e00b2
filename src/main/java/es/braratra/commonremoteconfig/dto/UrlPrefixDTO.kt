/*
 * The two prefixes under CommonDTO's urlPrefix; both nullable.
 */
package es.braratra.commonremoteconfig.dto

data class UrlPrefixDTO(
    val resultsApi: String? = null,
    val data: String? = null,
)
