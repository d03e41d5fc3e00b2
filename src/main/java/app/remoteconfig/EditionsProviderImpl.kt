/*
 * Parses the "editions" remote-config JSON into an EditionConfigDTO and returns its edition list,
 * keeping it in the object. Emptiness is the cache test, so an empty list or a failed parse is
 * read again on every call.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.EditionConfigDTO
import es.braratra.commonremoteconfig.dto.EditionDTO

object EditionsProviderImpl : EditionsProvider {
    private var cachedEditions = emptyList<EditionDTO>()

    override fun getEditions(): List<EditionDTO> {
        if (cachedEditions.isEmpty()) {
            val dto = runCatching {
                val jsonStr = FeatureFlags.config.getString("editions")
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                moshi.adapter(EditionConfigDTO::class.java).fromJson(jsonStr)
            }.getOrNull()
            cachedEditions = dto?.editions ?: emptyList()
        }
        return cachedEditions
    }
}
