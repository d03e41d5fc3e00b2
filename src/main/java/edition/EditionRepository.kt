/*
 * Serves app settings from the general and ads remote config providers, some of them tied to the
 * edition saved in the store. Edition-specific URLs read selected_edition_id on every call, so
 * they follow whatever selectEdition last stored. The MatchInfo overrides expose the same getters
 * under other names, and setNote feeds the app's edition choice into selectEdition.
 */
package edition

import app.data.AdsPositions
import app.model2.MatchInfo
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.GeneralConfigProvider
import app.share.KeyValueStore
import es.braratra.commonremoteconfig.dto.RectAdsDTO

class EditionRepository(
    val store: KeyValueStore,
    val generalConfig: GeneralConfigProvider,
    val adsConfig: AdsConfigProvider,
) : MatchInfo {

    /**
     * A null DTO from the provider gives AdsPositions(0, 0, 0, 0) rather than an error; the same
     * holds for the article and rect ads.
     */
    fun getPhotoAd(): AdsPositions = toAdsPositions(adsConfig.getPhotoAds())

    fun getUpdateLiveTimer(): Int = generalConfig.getUpdateLiveTimer()

    fun getFrontpageRectAds(): ArrayList<AdsPositions> {
        val iterable: Iterable<RectAdsDTO> = adsConfig.getRectAdsFrontpage()
        // Sized like a mapped collection: the source size when known, else 10
        val list = ArrayList<AdsPositions>(if (iterable is Collection<*>) iterable.size else 10)
        // DTOs are converted in the provider's order, one AdsPositions each.
        for (dto in iterable) {
            list.add(toAdsPositions(dto))
        }
        return list
    }

    fun getUpdateLiveScores(): Int = generalConfig.getUpdateLiveScores()

    fun getStickyInterval(): Int = adsConfig.getStickyInterval()

    fun getArticleAd(): AdsPositions = toAdsPositions(adsConfig.getArticleAds())

    fun getUserUnsubscribeUrl(): String = generalConfig.getUserUnsubscribe()

    fun getInterstitialInterval(): Int = adsConfig.getInterLapseTime()

    fun getRectAd(): AdsPositions = toAdsPositions(adsConfig.getRectAds())

    fun getUrlPrefix(): String {
        // store.getString may return null, as setNote's safe call shows, and that null reaches the
        // provider unchanged.
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getUrlPrefixData(editionId)
    }

    fun getAdRefreshInterval(): Int = adsConfig.getInterInitialTime()

    /**
     * setNote passes either the saved id or the note: with "es-MX" saved and note "ESMX", dropping
     * dashes and ignoring case gives a match, so "es-MX" is kept; any other note is stored as the
     * new id.
     */
    fun selectEdition(editionId: String) {
        // put takes the value first and the key second; the id is saved before the ads prefix is
        // fetched for it, and LOG_LEVEL is true only when the log level equals 1.
        store.put(editionId, "selected_edition_id")
        store.put(generalConfig.getLogLevel() == 1, "LOG_LEVEL")
        store.put(adsConfig.getAdsPrefix(editionId), "ADS_EDITION_PREFIX")
    }

    fun getRegisterTermsUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getRegisterTerms(editionId)
    }

    fun getCheckVideoUrl(): String = generalConfig.getCheckVideoUrl()

    fun getLegalUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getTermsUrl(editionId)
    }

    fun getResultsApi(): String = generalConfig.getResultsApi()

    fun getContactUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getRegisterResume(editionId)
    }

    fun getCookiesUrl(): String {
        val editionId = store.getString("selected_edition_id")
        return generalConfig.getPrivacyUrl(editionId)
    }

    fun getMaxInterests(): Int = generalConfig.getMaxInterests()

    // As com.cyratra.android.utils.d.toAdsPositions (AppUtils2.kt, left out until CORE's InfoMatchBo and the others come in).
    private fun toAdsPositions(dto: RectAdsDTO?) =
        if (dto != null) AdsPositions(dto.block, dto.firstRectAd, dto.intervalRectAd, dto.maxRectAd) else AdsPositions(0, 0, 0, 0)

    // The same settings under the names the app reads them by (app.model2.MatchInfo).
    override val date get() = getUrlPrefix()
    /**
     * Each property calls its getter on every read, so the URLs track the current edition and
     * events builds a fresh list each time.
     */
    override val time get() = getContactUrl()
    override val awayTeam get() = getArticleAd()
    override val homeTeam get() = getPhotoAd()
    override val homeScore get() = getUpdateLiveScores()
    override val awayScore get() = getMaxInterests()
    override val elapsed get() = getAdRefreshInterval()
    override val label get() = getRegisterTermsUrl()
    override val status get() = getResultsApi()
    override val country get() = getUserUnsubscribeUrl()
    override val stadium get() = getCheckVideoUrl()
    override val city get() = getLegalUrl()
    override val duration get() = getUpdateLiveTimer()
    override val referee get() = getCookiesUrl()
    override val attendance get() = getInterstitialInterval()
    override val round get() = getStickyInterval()
    override val venue get() = getRectAd()
    /**
     * The unchecked cast changes only the static type; the list still holds AdsPositions.
     */
    @Suppress("UNCHECKED_CAST")
    override val events get() = getFrontpageRectAds() as ArrayList<Any>
    // The splash hands the saved edition on in the form "esMX", which keeps the saved edition; a picked id is selected.
    override fun setNote(note: String) =
        selectEdition(store.getString("selected_edition_id")?.takeIf { it.replace("-", "").equals(note, true) } ?: note)
}
