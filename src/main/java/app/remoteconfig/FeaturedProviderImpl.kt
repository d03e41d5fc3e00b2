/*
 * Parses the "featured" remote-config JSON as a map from edition to a map from type to tag lists,
 * and answers lookups on it. loadFeatured keeps the parsed map in the object. An empty result is
 * not treated as cached, whether it comes from a parse failure or an empty JSON object, so the
 * next call reads the config again.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags

object FeaturedProviderImpl : FeaturedProvider {
    private var cachedFeatured: Map<String, Map<String, List<String>>> = emptyMap()

    fun loadFeatured(): Map<String, Map<String, List<String>>> {
        val cached = cachedFeatured
        if (cached.isNotEmpty()) {
            return cached
        }
        val parsed = runCatching {
            val jsonStr = FeatureFlags.config.getString("featured")
            val mapType = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
            )
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            moshi.adapter<Map<String, Map<String, List<String>>>>(mapType).fromJson(jsonStr)
        }.getOrNull() ?: emptyMap()
        cachedFeatured = parsed
        return parsed
    }

    override fun getFeatured(edition: String): Map<String, List<String>> =
        loadFeatured()[edition] ?: emptyMap()

    /**
     * Always returns exactly one entry; for example, type "x" with no match in the edition gives
     * {"x" to []}.
     */
    override fun getFeaturedByType(type: String, edition: String): Map<String, List<String>> {
        val tags = loadFeatured()[edition]?.get(type) ?: emptyList()
        return mapOf(type to tags)
    }
}
