/*
 * Parses the "general" remote-config JSON into a GeneralConfigDTO and exposes its common and
 * localized settings. loadConfig caches the first non-null parse, and a null parse is retried on
 * the next getter call. Common values fall back to 0 or an empty string, except the log level,
 * which stays null. Localized getters return an empty string for a null language. Otherwise they
 * look up the entry keyed by the first two characters of the language.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.GeneralConfigDTO

object GeneralConfigProviderImpl : GeneralConfigProvider {
    private var cachedConfig: GeneralConfigDTO? = null

    fun loadConfig(): GeneralConfigDTO? {
        val cached = cachedConfig
        if (cached != null) {
            return cached
        }
        val parsed = runCatching {
            val jsonStr = FeatureFlags.config.getString("general")
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            moshi.adapter(GeneralConfigDTO::class.java).fromJson(jsonStr)
        }.getOrNull()
        cachedConfig = parsed
        return parsed
    }

    /**
     * Cuts a locale code to at most two characters, so "es-ES" becomes "es". Shorter codes such as
     * "e" and "" are returned whole, which keeps substring within range.
     */
    fun toLanguageKey(language: String): String {
        val length = language.length
        return language.substring(0, if (length > 2) 2 else length)
    }

    override fun getUpdateLiveTimer(): Int = loadConfig()?.common?.updateLiveTimer ?: 0

    override fun getMaxInterests(): Int = loadConfig()?.common?.maxInterests ?: 0

    override fun getResultsApi(): String = loadConfig()?.common?.urlPrefix?.resultsApi ?: ""

    override fun getRegisterResume(language: String?): String {
        if (language == null) return ""
        val localized = loadConfig()?.localized ?: emptyMap()
        return localized[toLanguageKey(language)]?.registerResume ?: ""
    }

    override fun getTermsUrl(language: String?): String {
        if (language == null) return ""
        val localized = loadConfig()?.localized ?: emptyMap()
        return localized[toLanguageKey(language)]?.termsUrl ?: ""
    }

    override fun getLogLevel(): Int? = loadConfig()?.common?.logLevel

    override fun getUserUnsubscribe(): String = loadConfig()?.common?.userUnsubscribe ?: ""

    /**
     * The language is only checked for null. The prefix comes from the common section and is the
     * same for every language.
     */
    override fun getUrlPrefixData(language: String?): String {
        if (language == null) return ""
        return loadConfig()?.common?.urlPrefix?.data ?: ""
    }

    override fun getPrivacyUrl(language: String?): String {
        if (language == null) return ""
        val localized = loadConfig()?.localized ?: emptyMap()
        return localized[toLanguageKey(language)]?.privacyUrl ?: ""
    }

    override fun getRegisterTerms(language: String?): String {
        if (language == null) return ""
        val localized = loadConfig()?.localized ?: emptyMap()
        return localized[toLanguageKey(language)]?.registerTerms ?: ""
    }

    override fun getUpdateLiveScores(): Int = loadConfig()?.common?.updateLiveScores ?: 0

    override fun getCheckVideoUrl(): String = loadConfig()?.common?.checkVideoUrl ?: ""
}
