/*
 * Reads the "ads" remote-config JSON, parses it with Moshi into an AdsConfigDTO, and serves ad
 * slot settings and timing values from it. Every getter goes through loadAds, so the first
 * successful parse is cached in the object and later calls reuse it. When the DTO or a nested
 * field is missing, getters fall back to fixed numbers, an empty list or an empty string.
 */
package app.remoteconfig

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.AdsConfigDTO
import es.braratra.commonremoteconfig.dto.RectAdsDTO

object AdsConfigProviderImpl : AdsConfigProvider {
    private var cachedAds: AdsConfigDTO? = null

    fun loadAds(): AdsConfigDTO? {
        val cached = cachedAds
        if (cached != null) {
            return cached
        }
        // Si falla la lectura se devuelve null y se reintenta en la siguiente llamada
        val parsed = runCatching {
            val jsonStr = FeatureFlags.config.getString("ads")
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            moshi.adapter(AdsConfigDTO::class.java).fromJson(jsonStr)
        }.getOrNull()
        cachedAds = parsed
        return parsed
    }

    override fun getPhotoAds(): RectAdsDTO? = loadAds()?.photoAds

    override fun getInterInitialTime(): Int = loadAds()?.frequencies?.interInitialTime ?: 45

    override fun getArticleAds(): RectAdsDTO? = loadAds()?.articleAds

    override fun getStickyInterval(): Int = loadAds()?.frequencies?.stickyInterval ?: 12

    override fun getRectAds(): RectAdsDTO? = loadAds()?.rectAds

    override fun getRectAdsFrontpage(): List<RectAdsDTO> = loadAds()?.rectAdsFrontpage ?: emptyList()

    /**
     * An unknown edition id, or a missing prefix map, yields an empty prefix.
     */
    override fun getAdsPrefix(editionId: String): String {
        val prefixMap = loadAds()?.adsPrefix ?: emptyMap<String, String>()
        return prefixMap[editionId] ?: ""
    }

    override fun getInterLapseTime(): Int = loadAds()?.frequencies?.interLapseTime ?: 600
}
