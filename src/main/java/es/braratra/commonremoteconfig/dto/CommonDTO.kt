package es.braratra.commonremoteconfig.dto

/**
 * The settings of the remote config's "general" entry that every edition shares.
 */
data class CommonDTO(
    val updateLiveTimer: Int? = null,
    val maxInterests: Int? = null,
    val urlPrefix: UrlPrefixDTO? = null,
    val logLevel: Int? = null,
    val userUnsubscribe: String? = null,
    val updateLiveScores: Int? = null,
    val checkVideoUrl: String? = null,
)
