/*
 * Builds InterstitialManager on a fresh activity, with a session store backed by a plain map. It
 * then lets the main looper run for three seconds and reads what the manager wrote and how often
 * its callback finished. The first test marks the session as a first interstitial, and expects one
 * finish, a stored flag and a positive show time. The second test expects no finish and no flag
 * when the last show time is now.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import app.share.KeyValueStore
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cover's interstitial (CoverFragment.showInterstitial): when it is asked for and what the session keeps. */
@RunWith(RobolectricTestRunner::class)
class InterstitialManagerTest {

    private val stored = HashMap<String, Any>()

    /** The session store, answering from [stored] as the app's preferences do. */
    private val sessionData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeyValueStore::class.java)) { _, method, args ->
        when (method.name) {
            "put" -> stored[args[1] as String] = args[0]
            "getInt" -> stored[args[0] as String]
            "getLastInterstitialShownTime" -> stored["LAST_INTERSTITIAL_SHOWN_TIME"]
            "contains" -> stored.containsKey(args[0] as String)
            else -> null
        }
    } as KeyValueStore

    /**
     * Counts onFinished calls across every ask in one test.
     */
    private var finished = 0

    private fun ask(adUnit: String?) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        InterstitialManager(activity, object : InterstitialCallback {
            override fun onFinished() { finished++ }
        }, "portada", sessionData, adUnit, 0, null, false)
        // Runs the main-looper work due within three seconds, which is all the time each ask gets
        // to reach onFinished.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    }

    @Test
    fun theFirstInterstitialIsAskedForAndItsTimeKept() {
        stored["IS_FIRST_INTERSTITIAL"] = true
        ask(null)
        assertEquals(1, finished)
        assertEquals(true, stored["IS_FROM_INTERSTITIAL_ROBA"])
        assertEquals(true, (stored["LAST_INTERSTITIAL_SHOWN_TIME"] as Long) > 0)
    }

    @Test
    fun noneIsAskedForSoonAfterTheLastOneOrBeforeThreeScreens() {
        stored["LAST_INTERSTITIAL_SHOWN_TIME"] = System.currentTimeMillis()
        ask("https://sportsnews.example/portada")
        // Set only after the first ask, so the second ask sees a first-interstitial flag, a count
        // of 2 and a recent show time together.
        stored["IS_FIRST_INTERSTITIAL"] = true
        stored["InterCount"] = 2
        ask(null)
        assertEquals(0, finished)
        assertEquals(null, stored["IS_FROM_INTERSTITIAL_ROBA"])
    }
}
