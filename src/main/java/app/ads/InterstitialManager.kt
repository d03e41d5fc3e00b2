/*
 * Decides at construction whether to request an interstitial. If it does, a main-thread coroutine
 * builds an ad path and targeting from the page name and tags, asks AdManagerLoader to load once
 * its shared throttle window has passed, and two seconds later writes session flags and the time.
 * The decision uses session flags, the process-wide interstitialShown flag and the time since the
 * stored last-shown time. listener.onFinished does not wait for the coroutine.
 */
package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads2.AdManagerLoader
import app.share.KeyValueStore
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Controls interstitial ad display logic (delay, count, session tracking).
 */
class InterstitialManager(
    activity: FragmentActivity,
    val listener: InterstitialCallback,
    val pageName: String?,
    val sessionData: KeyValueStore,
    val adUnit: String?,
    delaySeconds: Int,
    val tags: List<String>?,
    isFromSticky: Boolean
) {
    val activity: Activity

    init {
        this.activity = activity
        // A non-zero delay overwrites the shared lastRequestTime with its milliseconds, so 30
        // gives 30000; zero leaves the previous value.
        if (delaySeconds != 0) {
            AdManagerLoader.lastRequestTime = TimeUnit.SECONDS.toMillis(delaySeconds.toLong())
        }
        val hora = System.currentTimeMillis()
        // With no stored time, -1 makes the difference about the current epoch millis, so the
        // interval check below passes.
        val lastTime = sessionData.getLastInterstitialShownTime() ?: -1L
        val diference = (hora - lastTime)
        val isFirstInterstitial = sessionData.contains("IS_FIRST_INTERSTITIAL")

        // The branches are checked in order: the first-interstitial flag schedules with no time or
        // ad-unit check, a sticky origin only sets interstitialShown once per process, and only
        // after those is the interval tested.
        if (isFirstInterstitial) {
            scheduleInterstitial(hora)
        } else if (isFromSticky && !interstitialShown) {
            interstitialShown = true
        } else if (diference > max(delaySeconds * 1000L, 10000L) && adUnit != null && adUnit.isNotEmpty()) {
            scheduleInterstitial(hora)
        }
    }

    fun scheduleInterstitial(h: Long) {
        var loadAd = true
        val interCount = sessionData.getInt("InterCount")
        // A stored count below 3 skips loading; a missing count, or one of 3 or more, allows it.
        if (interCount != null && interCount < 3) {
            loadAd = false
        }
        if (loadAd) {
            val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
            uiScope.launch {
                var tagString = "" // tags.joinToString(",") if not null
                var finalPath: String? = ""

                if (pageName != null) {
                    // Blank names and actualidad-portada become null here; other names lose
                    // "-portada" and turn dashes into slashes.
                    finalPath = if (pageName.isBlank() || pageName == "actualidad-portada") null else pageName
                    if (finalPath != null) {
                        finalPath = finalPath.replace("-portada", "")
                        finalPath = finalPath.replace("-", "/")
                    }
                }

                // else use human-readable version of pageName if finalPath is still null
                if (finalPath == null && pageName != null) {
                    // So actualidad-portada becomes actualidad/portada.
                    finalPath = pageName.replace("-", "/")
                }

                if (tags != null) {
                    tagString = tags.joinToString(",")
                }

                // Prepare targeting keywords for the ad request
                val interstitialData = mapOf("pos" to "minter", "pbskey" to tagString)

                // Empty values are dropped, so with no tags only pos=minter is sent; LinkedHashMap
                // keeps insertion order.
                val filteredMap: MutableMap<String, String> = LinkedHashMap()
                for ((key, value) in interstitialData) {
                    if (value.isNotEmpty()) {
                        filteredMap[key] = value
                    }
                }
                val adTarget = filteredMap.toMutableMap()

                val hora = Calendar.getInstance().timeInMillis
                // Example: a load at 1000 with a window of 30000 means no new request until the
                // clock passes 31000.
                if (AdManagerLoader.lastLoadTime + AdManagerLoader.lastRequestTime < hora) {
                    adTarget["pos"] = "minter"
                    // Add targeting tags to the ad request

                    AdManagerLoader.addPepUidTargeting(adTarget)
                    AdManagerLoader.loadInterstitial(
                        activity as FragmentActivity,
                        finalPath ?: "",
                        adUnit,
                        adTarget
                    )
                }

                // After triggering the ad (or deciding not to), update session state.
                delay(2000)
                sessionData.put(true, "IS_FROM_INTERSTITIAL_ROBA")
                sessionData.put(true, "IS_FROM_INTERSTITIAL_STICKY")
                // Stores h, the time taken in the constructor, not the time of the request.
                sessionData.put(h, "LAST_INTERSTITIAL_SHOWN_TIME")
            }
            // Runs right after launch without waiting for the load or the session writes.
            listener.onFinished()
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process; here it is only ever set to true,
         * by the sticky branch.
         */
        var interstitialShown = false
    }
}
