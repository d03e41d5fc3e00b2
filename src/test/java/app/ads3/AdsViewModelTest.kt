/*
 * Starts an AdsViewModel for one section with a map-backed session store and a MatchInfo proxy.
 * The proxy's getElapsed answers 30 and its getAttendance answers 90. Each test reads the value
 * inside the two LiveData events after the main looper idles. Without DidomiIsAcepted stored, the
 * screen gets Unset and Idle, and no first-interstitial flag is written. With it, the first start
 * carries 30 and sets IS_FIRST_INTERSTITIAL to true, and a second start on the same view model
 * carries 90 and sets the flag to false.
 */
package app.ads3

import ads.config.AdConfigVo
import ads.config.ConsentState
import ads.config.DidomiEvent
import app.model2.MatchInfo
import app.share.KeyValueStore
import es.braratra.value.vo.SubSectionVO
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The consent gate of a screen's ads: what AdsViewModel tells the screen when it starts its ads. */
@RunWith(RobolectricTestRunner::class)
class AdsViewModelTest {

    private val stored = HashMap<String, Any>()

    /** The session store, answering from [stored] as the app's preferences do. */
    private val sessionData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeyValueStore::class.java)) { _, method, args ->
        when (method.name) {
            "put", "putObject" -> stored[args[1] as String] = args[0]
            "getObject" -> stored[args[1] as String]
            "contains" -> stored.containsKey(args[0] as String)
            else -> null
        }
    } as KeyValueStore

    /** The ads timings of the edition's config: 30 for the first screen, 90 after it. */
    private val timings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MatchInfo::class.java)) { _, method, _ ->
        when (method.name) {
            "getElapsed" -> 30
            "getAttendance" -> 90
            else -> 0
        }
    } as MatchInfo

    /**
     * Its adSection, adContext and adUnit reappear, in that order, after the timing in the
     * expected AdConfigVo.
     */
    private val section = SubSectionVO(id = "1", title = "Fútbol", adSection = "futbol", adContext = "portada", adUnit = "Fútbol")

    private fun start(viewModel: AdsViewModel) {
        viewModel.initAds(section)
        // Lets any work that initAds posted to the main looper run before the events are read.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun withoutConsentTheScreenShowsNoAds() {
        val viewModel = AdsViewModel(sessionData, timings)
        start(viewModel)
        assertEquals(DidomiEvent.Unset, viewModel.adsContent.value!!.value)
        assertEquals(ConsentState.Idle, viewModel.adEvents.value!!.value)
        assertEquals(false, stored.containsKey("IS_FIRST_INTERSTITIAL"))
    }

    @Test
    fun withConsentTheFirstStartAsksWithTheFirstTimingAndLaterOnesWithTheOther() {
        stored["DidomiIsAcepted"] = true
        val viewModel = AdsViewModel(sessionData, timings)

        start(viewModel)
        val first = AdConfigVo(30, "futbol", "portada", "Fútbol")
        assertEquals(DidomiEvent.DidomiAccepted(first), viewModel.adsContent.value!!.value)
        assertEquals(ConsentState.FirstInit(first), viewModel.adEvents.value!!.value)
        assertEquals(true, stored["IS_FIRST_INTERSTITIAL"])

        // Same view model and same store, so the second start sees the flag the first one left.
        start(viewModel)
        assertEquals(ConsentState.FirstInit(AdConfigVo(90, "futbol", "portada", "Fútbol")), viewModel.adEvents.value!!.value)
        assertEquals(false, stored["IS_FIRST_INTERSTITIAL"])
    }
}
