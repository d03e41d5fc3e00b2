/*
 * Consumes a one-shot consent event. Only a DidomiAccepted event leads to an InterstitialManager
 * for the fragment's activity, built from the event's ad section, context and time lapse, with
 * SectionLoaderCallback as its callback.
 */
package app.section.callbacks

import app.ads.InterstitialManager
import ads.config.DidomiEvent
import es.braratra.newscover.ui.fragment.SectionFragment
import once.OnceValue

class SectionRssObserver(private val fragment: SectionFragment) : (OnceValue<DidomiEvent>) -> Unit {
    override fun invoke(value: OnceValue<DidomiEvent>) {
        val event = value.consume()
        if (event is DidomiEvent.DidomiAccepted) {
            val adConfig = event.adConfig
            // The manager is not kept in any variable, so its work starts from this constructor
            // call.
            InterstitialManager(
                fragment.requireActivity(),
                SectionLoaderCallback(fragment),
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
