package es.braratra.commonremoteconfig.dto

/**
 * The settings of the remote config's "general" entry for one language.
 */
data class LocalGeneralConfigDTO(
    val registerResume: String? = null,
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val registerTerms: String? = null,
)
