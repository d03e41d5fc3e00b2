/*
 * Loads navigation items from the remote-config key "navigation_" followed by the language, parsed
 * with Moshi as a list. Only one language is cached at a time, so switching language replaces the
 * cache. An empty list is re-read on each call.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.NavigationItemDTO

object NavigationProviderImpl : NavigationProvider {
    private var cachedLanguage: String = ""
    private var cachedItems: List<NavigationItemDTO> = emptyList()

    override fun getNavigationItems(language: String): List<NavigationItemDTO> {
        if (language == cachedLanguage && cachedItems.isNotEmpty()) {
            return cachedItems
        }
        val items = runCatching {
            val jsonStr = FeatureFlags.config.getString("navigation_$language")
            val listType = Types.newParameterizedType(List::class.java, NavigationItemDTO::class.java)
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            moshi.adapter<List<NavigationItemDTO>>(listType).fromJson(jsonStr) ?: emptyList()
        }.getOrNull() ?: emptyList()
        // Both fields are updated together, so the cached list always belongs to cachedLanguage.
        cachedLanguage = language
        cachedItems = items
        return items
    }
}
