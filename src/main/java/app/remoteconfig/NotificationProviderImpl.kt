/*
 * Parses the "notifications" remote-config JSON into a map from service name to
 * NotificationConfigDTO. It returns the tags of that service's register entries. The map is cached
 * once it is non-empty, and an empty or failed parse is retried on the next call.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.NotificationConfigDTO

object NotificationProviderImpl : NotificationProvider {
    private var cached: Map<String, NotificationConfigDTO> = emptyMap()

    override fun getNotificationTags(service: String): ArrayList<String> {
        if (cached.isEmpty()) {
            val parsed = runCatching {
                val jsonStr = FeatureFlags.config.getString("notifications")
                val mapType = Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    NotificationConfigDTO::class.java,
                )
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                moshi.adapter<Map<String, NotificationConfigDTO>>(mapType).fromJson(jsonStr)
            }.getOrNull() ?: emptyMap()
            cached = parsed
        }
        val registerTags = cached[service]?.register ?: emptyList()
        // A new list is built on each call, so callers can change it without touching the cache.
        // Null entries and null tags are skipped.
        val tags = ArrayList<String>()
        for (item in registerTags) {
            val tag = item?.tag
            if (tag != null) tags.add(tag)
        }
        return tags
    }
}
