package app.remoteconfig

import com.google.gson.Gson
import config.FeatureFlags
import es.braratra.commonremoteconfig.dto.RectAdsDTO
import es.braratra.splash.remote.dto.ConfigDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ads settings the app reads from the "ads" entry of its config file. */
class AdsConfigProviderImplTest {

    private val configFile = """
        {"general": {"comments_active": 1},
         "ads": {"adsprefix": {"es": "/1234/app_es", "mx": "/1234/app_mx"},
                 "rectAdsFrontpage": [{"block": 1, "firstRectAd": 2, "intervalRectAd": 5, "maxRectAd": 4},
                                      {"block": 2, "firstRectAd": 3}],
                 "articleAds": {"block": 0, "firstRectAd": 4, "intervalRectAd": 6, "maxRectAd": 3},
                 "frecuencies": {"interInitialTime": 30, "stickyInterval": 20}}}
    """

    /** The provider caches the first config it reads, so the one test goes from none to one. */
    @Test
    fun defaultsUntilTheConfigArrivesThenItsValues() {
        FeatureFlags.config.setValues(emptyMap())
        assertEquals(45, AdsConfigProviderImpl.getInterInitialTime())
        assertEquals(12, AdsConfigProviderImpl.getStickyInterval())
        assertEquals(600, AdsConfigProviderImpl.getInterLapseTime())
        assertEquals("", AdsConfigProviderImpl.getAdsPrefix("es"))
        assertEquals(emptyList<RectAdsDTO>(), AdsConfigProviderImpl.getRectAdsFrontpage())
        assertNull(AdsConfigProviderImpl.getRectAds())

        // As the splash hands the config file over to the remote config.
        FeatureFlags.config.setValues(Gson().fromJson(configFile, ConfigDTO::class.java).toValues())

        assertEquals(listOf(RectAdsDTO(1, 2, 5, 4), RectAdsDTO(2, 3, 0, 0)), AdsConfigProviderImpl.getRectAdsFrontpage())
        assertEquals(RectAdsDTO(0, 4, 6, 3), AdsConfigProviderImpl.getArticleAds())
        // A block the file lacks is all zeros, a frequency it lacks keeps its default.
        assertEquals(RectAdsDTO(), AdsConfigProviderImpl.getPhotoAds())
        assertEquals(30, AdsConfigProviderImpl.getInterInitialTime())
        assertEquals(20, AdsConfigProviderImpl.getStickyInterval())
        assertEquals(600, AdsConfigProviderImpl.getInterLapseTime())
        assertEquals("/1234/app_mx", AdsConfigProviderImpl.getAdsPrefix("mx"))
        assertEquals("", AdsConfigProviderImpl.getAdsPrefix("ar"))
    }
}
