/*
 * Read-only contract for general remote settings: intervals and limits, API and page URLs, and
 * texts. Five getters take a nullable language.
 */
package app.remoteconfig

/**
 * Proveedor de configuración general extraída del config DTO.
 */
interface GeneralConfigProvider {
    fun getUpdateLiveTimer(): Int
    fun getMaxInterests(): Int
    fun getResultsApi(): String
    fun getRegisterResume(language: String?): String
    fun getTermsUrl(language: String?): String
    /**
     * This is the only getter here that returns a nullable value.
     */
    fun getLogLevel(): Int?
    fun getUserUnsubscribe(): String
    fun getUrlPrefixData(language: String?): String
    fun getPrivacyUrl(language: String?): String
    fun getRegisterTerms(language: String?): String
    fun getUpdateLiveScores(): Int
    fun getCheckVideoUrl(): String
}
