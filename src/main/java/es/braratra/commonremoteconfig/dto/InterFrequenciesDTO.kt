package es.braratra.commonremoteconfig.dto

/**
 * The "frecuencies" block of the "ads" remote config, in seconds. Null when the key is missing, so
 * that AdsConfigProviderImpl's defaults apply.
 */
data class InterFrequenciesDTO(
    val interInitialTime: Int? = null,
    val stickyInterval: Int? = null,
    val interLapseTime: Int? = null
)
