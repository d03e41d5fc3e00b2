/*
 * Consumes a one-shot consent event. Only a DidomiAccepted event leads to an InterstitialManager
 * for the fragment's activity, built from the event's ad section, context and time lapse, with
 * SmallCoverRetryListener as its callback.
 */
package app.section.callbacks

import ads.config.DidomiEvent
import app.ads.InterstitialManager
import es.braratra.newscover.ui.fragment.SmallCoverFragment
import once.OnceValue

class SmallCoverRssObserver(private val fragment: SmallCoverFragment) : (OnceValue<DidomiEvent>) -> Unit {
    override fun invoke(value: OnceValue<DidomiEvent>) {
        val event = value.consume()
        if (event is DidomiEvent.DidomiAccepted) {
            val adConfig = event.adConfig
            // The manager is not kept in any variable, so its work starts from this constructor
            // call.
            InterstitialManager(
                fragment.requireActivity(),
                SmallCoverRetryListener(fragment),
                adConfig.adSection,
                fragment.sessionData,
                adConfig.adContext,
                adConfig.interTimeLapse,
                null,
                false
            )
        }
    }
}
