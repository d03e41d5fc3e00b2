/*
 * Starts ad handling once a section is found: it subscribes to the ads view model's consent
 * events, then asks that view model to initialise ads for the section. A first-init event creates
 * the sticky ad holder, saves the ad section and context on the fragment and binds the sticky
 * view. A dismissed event rebinds that view from the saved values.
 */
package results.observers

import ads.config.ConsentState
import app.render2.SectionResult
import com.google.protobuf.c1_2
import com.nordetor.ads.StickyAdView
import es.eltavia.prisacom.`as`.R
import es.braratra.results.ui.fragment.ResultFragment

class ResultEventObserver(private val fragment: ResultFragment) : (SectionResult) -> Unit {

    override fun invoke(sectionResult: SectionResult) {
        // Any other section result skips ad setup entirely.
        if (sectionResult !is SectionResult.SectionFound) return

        // Bound to the view lifecycle, and each event is consumed at most once.
        fragment.adsViewModel.adEvents.observe(fragment.viewLifecycleOwner) { event ->
            when (val state = event.consume()) {
                is ConsentState.FirstInit -> {
                    fragment.stickyAd = c1_2()
                    val adConfig = state.adConfigVo
                    // With no ad section, stickyAd is still set but nothing is bound and the saved
                    // section and context keep their earlier values.
                    adConfig.adSection?.let { adSection ->
                        fragment.adSection = adSection
                        fragment.adContext = adConfig.adContext
                        val stickyView = fragment.requireView().findViewById<StickyAdView>(R.id.stView)
                        c1_2.c(stickyView, fragment.adSection, fragment.adContext, null)
                    }
                }
                is ConsentState.Dismissed -> {
                    // A dismissal binds only if stickyAd was set, as the FirstInit branch does;
                    // otherwise it does nothing.
                    fragment.stickyAd?.let {
                        val stickyView = fragment.requireView().findViewById<StickyAdView>(R.id.stView)
                        c1_2.c(stickyView, fragment.adSection, fragment.adContext, null)
                    }
                }
                else -> Unit
            }
        }

        fragment.adsViewModel.initAds(sectionResult.section)
    }

}
