package es.braratra.commonremoteconfig.dto

/**
 * One edition's entry of the remote config's "survey" map.
 */
data class SurveyDTO(
    val survey: SurveyInfoDTO? = null,
)
