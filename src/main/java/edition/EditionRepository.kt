package edition

import app.data.AdsPositions
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.GeneralConfigProvider
import app.settings.EditionSettings
import app.share.KeyValueStore
import com.cyratra.android.utils.d
import es.braratra.commonremoteconfig.dto.RectAdsDTO

/**
 * The edition-specific URLs use the id that selectEdition saved under "selected_edition_id".
 */
class EditionRepository(
    val store: KeyValueStore,
    val generalConfig: GeneralConfigProvider,
    val adsConfig: AdsConfigProvider,
) : EditionSettings {

    override fun getPhotoAd(): AdsPositions = d.r(adsConfig.getPhotoAds())

    override fun getUpdateLiveTimer(): Int = generalConfig.getUpdateLiveTimer()

    override fun getFrontpageRectAds(): ArrayList<AdsPositions> {
        val iterable: Iterable<RectAdsDTO> = adsConfig.getRectAdsFrontpage()
        // Sized like a mapped collection: the source size when known, else 10
        val list = ArrayList<AdsPositions>(if (iterable is Collection<*>) iterable.size else 10)
        for (dto in iterable) {
            list.add(d.r(dto))
        }
        return list
    }

    override fun getUpdateLiveScores(): Int = generalConfig.getUpdateLiveScores()

    override fun getStickyInterval(): Int = adsConfig.getStickyInterval()

    override fun getArticleAd(): AdsPositions = d.r(adsConfig.getArticleAds())

    override fun getUserUnsubscribeUrl(): String = generalConfig.getUserUnsubscribeUrl()

    override fun getInterstitialInterval(): Int = adsConfig.getInterstitialInterval()

    override fun getRectAd(): AdsPositions = d.r(adsConfig.getRectAds())

    /**
     * Until selectEdition has run, whatever the store returns for the missing key is passed to the
     * config.
     */
    override fun getUrlPrefix(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getUrlPrefix(editionId)
    }

    override fun getAdRefreshInterval(): Int = adsConfig.getAdRefreshInterval()

    /**
     * put takes the value first and the key second. The log flag is true only when the configured
     * level is 1, and the ads prefix is stored for the chosen edition.
     */
    override fun selectEdition(editionId: String) {
        store.put(editionId, "selected_edition_id")
        store.put(generalConfig.getLogLevel() == 1, "LOG_LEVEL")
        store.put(adsConfig.getAdsPrefix(editionId), "ADS_EDITION_PREFIX")
    }

    override fun getRegisterTermsUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getRegisterTermsUrl(editionId)
    }

    override fun getCheckVideoUrl(): String = generalConfig.getCheckVideoUrl()

    override fun getLegalUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getLegalUrl(editionId)
    }

    override fun getResultsApi(): String = generalConfig.getResultsApi()

    override fun getContactUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getContactUrl(editionId)
    }

    override fun getCookiesUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getCookiesUrl(editionId)
    }

    override fun getMaxInterests(): Int = generalConfig.getMaxInterests()
}
