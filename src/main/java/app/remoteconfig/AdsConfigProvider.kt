package app.remoteconfig

import es.braratra.commonremoteconfig.dto.RectAdsDTO

/**
 * Proveedor de configuración de publicidad extraído del config DTO.
 */
interface AdsConfigProvider {
    fun getPhotoAds(): RectAdsDTO?
    fun getInterInitialTime(): Int
    fun getArticleAds(): RectAdsDTO?
    fun getStickyInterval(): Int
    fun getRectAds(): RectAdsDTO?
    fun getRectAdsFrontpage(): List<RectAdsDTO>
    /**
     * The prefix is looked up by edition id. An unknown edition yields an empty string.
     */
    fun getAdsPrefix(editionId: String): String
    fun getInterLapseTime(): Int
}
