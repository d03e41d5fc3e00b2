/*
 * Parses the "survey" remote-config JSON into a map from key to SurveyDTO, caches it once
 * non-empty, and returns the survey for a key.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.SurveyDTO

object SurveyProviderImpl : SurveyProvider {
    private var cachedSurveys: Map<String, SurveyDTO> = emptyMap()

    override fun getSurvey(key: String): SurveyDTO? {
        if (cachedSurveys.isEmpty()) {
            val parsed = runCatching {
                val jsonStr = FeatureFlags.config.getString("survey")
                val mapType = Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    SurveyDTO::class.java,
                )
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                moshi.adapter<Map<String, SurveyDTO>>(mapType).fromJson(jsonStr)
            }.getOrNull() ?: emptyMap()
            cachedSurveys = parsed
        }
        // Returns null both for an unknown key and when the config could not be parsed; after a
        // failed parse, the next call tries again.
        return cachedSurveys[key]
    }
}
