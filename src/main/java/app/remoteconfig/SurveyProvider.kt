package app.remoteconfig

import es.braratra.commonremoteconfig.dto.SurveyDTO

/**
 * Proveedor de encuestas extraído del JSON 'survey'.
 */
interface SurveyProvider {
    /**
     * Returns null when no survey is configured under the key.
     */
    fun getSurvey(key: String): SurveyDTO?
}
